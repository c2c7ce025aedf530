/*
 * Row holder for ApItem entries with no fields or overrides, so all behaviour comes from the base
 * holder.
 */
package com.dormerio.s1000a.adapter.viewholder

import android.view.View

import com.dormerio.s1000a.adapter.base.BaseRecyclerViewHolder
import com.dormerio.s1000a.databinding.ItemPasserBinding
import com.lp.ble.manager.ApItem

class PasserViewHolder(itemView: View) :
    BaseRecyclerViewHolder<ApItem, ItemPasserBinding>(itemView)
