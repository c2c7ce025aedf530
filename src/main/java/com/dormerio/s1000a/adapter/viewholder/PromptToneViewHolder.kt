/*
 * Binds a prompt tone row after the base binding by copying the source's name into the label and
 * its selected flag into the switch's checked state.
 */
package com.dormerio.s1000a.adapter.viewholder

import android.view.View
import android.widget.TextView

import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewHolder
import com.dormerio.s1000a.databinding.ItemPromptToneBinding
import com.dormerio.s1000a.model.PromptToneSource
import com.kyleduo.switchbutton.SwitchButton

class PromptToneViewHolder(itemView: View) :
    BaseRecyclerViewHolder<PromptToneSource, ItemPromptToneBinding>(itemView) {

    private val tvPromptTone : TextView = itemView.findViewById(R.id.tvPromptTone)
    private val sbPromptTone : SwitchButton = itemView.findViewById(R.id.sbPromptTone)

    override fun bindData(entity: PromptToneSource?) {
        super.bindData(entity)
        // A null entity skips both writes, so a recycled row keeps the label text and switch state
        // from its previous item.
        entity?.let {
            tvPromptTone.text = it.name
            sbPromptTone.isChecked = it.selected
        }
    }
}
