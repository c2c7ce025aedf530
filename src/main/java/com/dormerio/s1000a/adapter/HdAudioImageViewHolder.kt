/*
 * Row holder for HD audio logo items, inheriting all binding behaviour from BaseRecyclerViewHolder
 * with ItemHdAudioLogoBinding.
 */
package com.dormerio.s1000a.adapter

import android.view.View

import com.dormerio.s1000a.adapter.base.BaseRecyclerViewHolder
import com.dormerio.s1000a.databinding.ItemHdAudioLogoBinding
import com.dormerio.s1000a.model.v2Model.HdAudioLogo

class HdAudioImageViewHolder(itemView: View) :
    BaseRecyclerViewHolder<HdAudioLogo, ItemHdAudioLogoBinding>(itemView)
