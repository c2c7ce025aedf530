/*
 * Binds a pairing record to its row after the base binding has run: the name text and the switch
 * state come from the entity. A null entity leaves both views as they were.
 */
package com.dormerio.s1000a.adapter.viewholder

import android.view.View
import android.widget.TextView
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewHolder
import com.dormerio.s1000a.databinding.ItemCurrentPairingRecordBinding
import com.dormerio.s1000a.model.CurrentPairingRecordData
import com.kyleduo.switchbutton.SwitchButton

class CurrentPairingRecordViewHolder(
    itemView: View,
) : BaseRecyclerViewHolder<CurrentPairingRecordData, ItemCurrentPairingRecordBinding>(itemView) {
    private val tvName: TextView = itemView.findViewById(R.id.tvCurrentParingRecordName)
    private val sbStatus: SwitchButton = itemView.findViewById(R.id.sbCurrentParingRecordStatus)

    override fun bindData(entity: CurrentPairingRecordData?) {
        super.bindData(entity)
        entity?.let {
            // strip Unicode replacement characters left by undecodable names
            tvName.text = it.name.replace("\ufffd", "")
            // The switch is set from selected on every bind, so a recycled row shows this record's
            // state and not the state of the record it held before.
            sbStatus.isChecked = it.selected
        }
    }

}
