/*
 * Lists a fixed set of found devices in a vertical RecyclerView. Nothing is scanned, and tapping
 * an item only consumes the click. The list is built once when the activity instance is created
 * and is bound in onReady.
 */
package com.dormerio.s1000a.ui

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.FoundSearchDevicesAdapter
import com.dormerio.s1000a.databinding.ActivitySearchDevicesBinding
import com.dormerio.s1000a.model.FoundSearchDevicesSource
import com.dormerio.s1000a.ui.base.BaseActivity

class SearchDevicesActivity : BaseActivity<ActivitySearchDevicesBinding>() {
    private var adapter: FoundSearchDevicesAdapter? = null
    /**
     * Set during construction, before onReady binds it. The builder reads no other field, so
     * declaration order does not matter.
     */
    private var source = foundSearchDevicesSource()
    override fun getTitleRes(): Int = R.string.search_device

    override fun getLayoutRes(): Int = R.layout.activity_search_devices

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, SearchDevicesActivity::class.java))
    }

    override fun onReady() {
        super.onReady()

        adapter = FoundSearchDevicesAdapter()
        binding.rvFoundedDevice.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvFoundedDevice.adapter = adapter
        adapter?.bindData(source)
        // The empty body returning true marks the click as handled without any navigation or state
        // change.
        adapter?.setOnItemClickListener { _, _, _, _ ->

            true
        }

    }

    /**
     * Returns six entries that share one drawable and one label, so every row looks identical.
     */
    private fun foundSearchDevicesSource(): MutableList<FoundSearchDevicesSource> {
        val source = mutableListOf<FoundSearchDevicesSource>()
        source.add(FoundSearchDevicesSource(R.drawable.networking_tip_s1000w, "DORMERIO S300"))
        source.add(FoundSearchDevicesSource(R.drawable.networking_tip_s1000w, "DORMERIO S300"))
        source.add(FoundSearchDevicesSource(R.drawable.networking_tip_s1000w, "DORMERIO S300"))
        source.add(FoundSearchDevicesSource(R.drawable.networking_tip_s1000w, "DORMERIO S300"))
        source.add(FoundSearchDevicesSource(R.drawable.networking_tip_s1000w, "DORMERIO S300"))
        source.add(FoundSearchDevicesSource(R.drawable.networking_tip_s1000w, "DORMERIO S300"))
        return source
    }
}
