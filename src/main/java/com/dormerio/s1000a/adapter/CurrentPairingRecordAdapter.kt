/*
 * Shows the current pairing records, each with a switch. A change to a switch is passed to
 * switchListener together with the row position and its record, rather than being kept by the
 * switch itself.
 */
package com.dormerio.s1000a.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.s1000a.adapter.viewholder.CurrentPairingRecordViewHolder
import com.dormerio.s1000a.databinding.ItemCurrentPairingRecordBinding
import com.dormerio.s1000a.model.CurrentPairingRecordData

class CurrentPairingRecordAdapter :
    BaseRecyclerViewAdapter<CurrentPairingRecordData, CurrentPairingRecordViewHolder>() {

    private var switchListener: ((isChecked: Boolean, position: Int, data: CurrentPairingRecordData?) -> Unit)?= null

    fun setSwitchListener(switchListener: ((isChecked: Boolean, position: Int, data: CurrentPairingRecordData?) -> Unit)?) {
        this.switchListener = switchListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CurrentPairingRecordViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_current_pairing_record, null)
        return CurrentPairingRecordViewHolder(view)
    }

    override fun onBindViewHolder(holder: CurrentPairingRecordViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // A position past the end of the data gives a null record, which is passed on to the
        // listener as is.
        val data: CurrentPairingRecordData? = if(position < data().size) {
            data().get(position)
        } else {
            null
        }

        val binding = holder.binding
        // The cast throws ClassCastException if the holder's binding is not an
        // ItemCurrentPairingRecordBinding.
        val itemBinding: ItemCurrentPairingRecordBinding = binding as ItemCurrentPairingRecordBinding
        itemBinding.sbCurrentParingRecordStatus.setOnCheckedChangeListener { buttonView, isChecked ->
            run {
                // Turns the switch back to its previous state. switchListener receives the
                // requested state in isChecked, while the view still shows the old one.
                buttonView.isChecked = !isChecked
                switchListener?.invoke(isChecked, position, data)
            }
        }
    }
}
