/*
 * Shows the FAQ list for the current product in a vertical list. Clicking an entry toggles its
 * selected flag.
 */
package com.dormerio.s1000a.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.FAQsAdapter
import com.dormerio.s1000a.constant.getProduct
import com.dormerio.s1000a.databinding.ActivityFaqsBinding
import com.dormerio.s1000a.model.FAQs
import com.dormerio.s1000a.ui.base.BaseActivity

class FAQsActivity : BaseActivity<ActivityFaqsBinding>() {

    val adapter = FAQsAdapter()

    override val titleRes = R.string.faqs

    override val layoutRes = R.layout.activity_faqs

    override fun onReady() {
        binding?.rcView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding?.rcView?.adapter = adapter
        // Uses the product's search UUID, or an empty string when there is no product or no UUID.
        adapter.bindData(FAQs.create(if (getProduct(this) != null) getProduct(this)!!.searchUUID?:"" else ""))
        adapter.setOnItemClickListener { data ->
            if (data != null) {
                // A null flag counts as false, so the first click sets it to true.
                data.selected.set(!(data.selected.get() ?: false))
            }
        }
    }
}
