/*
 * Shows a two-column grid of device models from a hard-coded list, bound to the adapter once in
 * onReady. The source list is created with the activity instance, before onReady runs. Item clicks
 * are consumed without any further action.
 */
package com.dormerio.s1000a.ui

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.SelectConnectDeviceModelAdapter
import com.dormerio.s1000a.databinding.ActivitySelectConnectDeviceModelBinding
import com.dormerio.s1000a.model.SelectConnectDeviceModelSource
import com.dormerio.s1000a.ui.base.BaseActivity

class SelectConnectDeviceModelActivity : BaseActivity<ActivitySelectConnectDeviceModelBinding>() {
    private var adapter: SelectConnectDeviceModelAdapter? = null
    /**
     * Built at construction time. The reference is read-only, but the list itself is mutable.
     */
    private val source = selectConnectDeviceModelSource()
    override fun getTitleRes(): Int = R.string.select_network_connect_device_model

    override fun getLayoutRes(): Int = R.layout.activity_select_connect_device_model

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, SelectConnectDeviceModelActivity::class.java))
    }

    override fun onReady() {
        super.onReady()

        adapter = SelectConnectDeviceModelAdapter()
        // Span count 2 fills each row left to right, so the 16 entries form 8 rows. Each group of
        // four names takes two rows in a row.
        binding.rvContent.layoutManager = GridLayoutManager(this, 2)
        binding.rvContent.adapter = adapter
        adapter?.bindData(source)
        // The listener body is empty and returns true, so a tap is reported as handled but selects
        // nothing.
        adapter?.setOnItemClickListener { _, _, _, _ ->

            true
        }

    }

    /**
     * Adds the same four model names four times in the same order, all with one shared drawable,
     * giving 16 entries. Index 4 repeats index 0, index 5 repeats index 1, and so on.
     */
    private fun selectConnectDeviceModelSource(): MutableList<SelectConnectDeviceModelSource> {
        val source = mutableListOf<SelectConnectDeviceModelSource>()
        source.add(SelectConnectDeviceModelSource(R.drawable.networking_tip_s1000w, "Dormerio S100"))
        source.add(SelectConnectDeviceModelSource(R.drawable.networking_tip_s1000w, "Dormerio 600s"))
        source.add(SelectConnectDeviceModelSource(R.drawable.networking_tip_s1000w, "Dormerio Clip"))
        source.add(SelectConnectDeviceModelSource(R.drawable.networking_tip_s1000w, "Dormerio Clip Pro"))
        source.add(SelectConnectDeviceModelSource(R.drawable.networking_tip_s1000w, "Dormerio S100"))
        source.add(SelectConnectDeviceModelSource(R.drawable.networking_tip_s1000w, "Dormerio 600s"))
        source.add(SelectConnectDeviceModelSource(R.drawable.networking_tip_s1000w, "Dormerio Clip"))
        source.add(SelectConnectDeviceModelSource(R.drawable.networking_tip_s1000w, "Dormerio Clip Pro"))
        source.add(SelectConnectDeviceModelSource(R.drawable.networking_tip_s1000w, "Dormerio S100"))
        source.add(SelectConnectDeviceModelSource(R.drawable.networking_tip_s1000w, "Dormerio 600s"))
        source.add(SelectConnectDeviceModelSource(R.drawable.networking_tip_s1000w, "Dormerio Clip"))
        source.add(SelectConnectDeviceModelSource(R.drawable.networking_tip_s1000w, "Dormerio Clip Pro"))
        source.add(SelectConnectDeviceModelSource(R.drawable.networking_tip_s1000w, "Dormerio S100"))
        source.add(SelectConnectDeviceModelSource(R.drawable.networking_tip_s1000w, "Dormerio 600s"))
        source.add(SelectConnectDeviceModelSource(R.drawable.networking_tip_s1000w, "Dormerio Clip"))
        source.add(SelectConnectDeviceModelSource(R.drawable.networking_tip_s1000w, "Dormerio Clip Pro"))
        return source
    }
}
