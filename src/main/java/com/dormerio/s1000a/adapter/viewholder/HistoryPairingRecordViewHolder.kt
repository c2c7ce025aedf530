/*
 * Binds one history pairing record row: the name goes into the label with replacement characters
 * stripped, and the connected flag chooses between a progress spinner and a disconnect area. The
 * base holder binds first; a null entity leaves every view as a previous binding set it.
 */
package com.dormerio.s1000a.adapter.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewHolder
import com.dormerio.s1000a.databinding.ItemHistoryPairingRecordBinding
import com.dormerio.s1000a.model.HistoryPairingRecordData

class HistoryPairingRecordViewHolder(itemView: View) :
    BaseRecyclerViewHolder<HistoryPairingRecordData, ItemHistoryPairingRecordBinding>(
        itemView
    ) {

    private val tvName: TextView = itemView.findViewById(R.id.tvHistoryParingRecordName)
    private val pbConnecting: ProgressBar = itemView.findViewById(R.id.pbConnecting)
    private val llDisConnect: LinearLayout = itemView.findViewById(R.id.llDisconnect)

    override fun bindData(entity: HistoryPairingRecordData?) {
        super.bindData(entity)
        entity?.let {
            // 去除小白块
            tvName.text = it.name.replace("\uFFFD", "")
            // Exactly one view is visible: connected shows the disconnect area, otherwise the
            // spinner.
            if (it.connected) {
                pbConnecting.visibility = View.GONE
                llDisConnect.visibility = View.VISIBLE
            } else {
                pbConnecting.visibility = View.VISIBLE
                llDisConnect.visibility = View.GONE
            }
        }

    }

}
