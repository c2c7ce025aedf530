/*
 * Creates HistoryPairingRecordViewHolder rows on item_history_pairing_record for
 * HistoryPairingRecordData entries; creating the holder is its only override.
 */
package com.dormerio.s1000a.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.s1000a.adapter.viewholder.HistoryPairingRecordViewHolder
import com.dormerio.s1000a.model.HistoryPairingRecordData

/**
 * Bluetooth devices paired before (not connected now); a tap goes to the base click listeners.
 */
class HistoryPairingRecordAdapter : BaseRecyclerViewAdapter<HistoryPairingRecordData, HistoryPairingRecordViewHolder>() {

    /**
     * The parent supplies layout params so that the root size attributes in the XML take effect;
     * attachToRoot false leaves adding the view to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryPairingRecordViewHolder {
        return HistoryPairingRecordViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_history_pairing_record, parent, false)
        )
    }
}
