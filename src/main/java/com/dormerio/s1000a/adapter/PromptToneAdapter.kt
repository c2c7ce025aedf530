/*
 * Binds prompt-tone rows through the base adapter and reports each row's switch toggles to
 * itemSwitchButtonListener as (position, isChecked). The base bind fills the row first. The switch
 * listener is then attached on every bind, replacing whatever listener a recycled holder carried.
 */
package com.dormerio.s1000a.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioGroup
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.s1000a.adapter.viewholder.PromptToneViewHolder
import com.dormerio.s1000a.model.PromptToneSource
import com.kyleduo.switchbutton.SwitchButton

class PromptToneAdapter : BaseRecyclerViewAdapter<PromptToneSource, PromptToneViewHolder>() {

    var itemSwitchButtonListener: ((position: Int, isChecked: Boolean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromptToneViewHolder {
        return PromptToneViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_prompt_tone, null)
        )
    }

    override fun onBindViewHolder(holder: PromptToneViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        class CheckListener(private val holder: PromptToneViewHolder) : CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // Reads bindingAdapterPosition when the toggle happens instead of capturing the
                // bind-time position, so the reported index follows the row if items shift.
                itemSwitchButtonListener?.invoke(holder.bindingAdapterPosition, isChecked)
            }
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {}
        }
        holder.itemView.findViewById<SwitchButton>(R.id.sbPromptTone)
            .setOnCheckedChangeListener(CheckListener(holder))
    }
}
