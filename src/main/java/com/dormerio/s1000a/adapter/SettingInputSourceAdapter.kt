package com.dormerio.s1000a.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.s1000a.adapter.viewholder.SettingInputSourceViewHolder
import com.dormerio.s1000a.model.InputSourceNew

/**
 * Input sources on the input-source settings page; the row whose source is selected becomes the adapter's current one.
 */
class SettingInputSourceAdapter : BaseRecyclerViewAdapter<InputSourceNew, SettingInputSourceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingInputSourceViewHolder {
        return SettingInputSourceViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_setting_input_source, parent, false)
        )
    }
}
