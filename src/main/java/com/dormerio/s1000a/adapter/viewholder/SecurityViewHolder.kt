/*
 * Row holder for SecurityData items with no fields or overrides, so binding and selection follow
 * the base holder unchanged.
 */
package com.dormerio.s1000a.adapter.viewholder

import android.view.View

import com.dormerio.s1000a.adapter.base.BaseRecyclerViewHolder
import com.dormerio.s1000a.databinding.ItemSeBinding
import com.dormerio.s1000a.model.SecurityData

class SecurityViewHolder(itemView: View) :
    BaseRecyclerViewHolder<SecurityData, ItemSeBinding>(itemView)
