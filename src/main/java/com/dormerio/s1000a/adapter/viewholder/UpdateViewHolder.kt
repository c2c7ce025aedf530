/*
 * Row holder for Audio items with no fields or overrides, so binding and selection follow the base
 * holder unchanged.
 */
package com.dormerio.s1000a.adapter.viewholder

import android.view.View

import com.dormerio.s1000a.adapter.base.BaseRecyclerViewHolder
import com.dormerio.s1000a.databinding.ItemUpdateBinding
import com.dormerio.s1000a.model.Audio

class UpdateViewHolder(itemView: View) :
    BaseRecyclerViewHolder<Audio, ItemUpdateBinding>(itemView)
