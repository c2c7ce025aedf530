/*
 * Lists products in a two-column grid, loading them from the local ProductLite table on an IO
 * thread and binding them on the main thread. What a tap does depends on the code getAudiosForm
 * returns for this activity. With 312 the tapped product goes to DeviceGuideActivity as JSON, and
 * with 7124 it goes to FAQsActivity; both paths finish this screen. Any other code opens the
 * product's manual link in ManualActivity, or shows a toast when the link is empty.
 */
package com.dormerio.s1000a.ui

import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.ProductAdapter
import com.dormerio.s1000a.compat.subscribeWithDisposable
import com.dormerio.s1000a.compat.toJson
import com.dormerio.s1000a.constant.getAudiosForm
import com.dormerio.s1000a.constant.getToolBarSubTitle
import com.dormerio.s1000a.constant.getToolBarTitle
import com.dormerio.s1000a.databinding.ActivityAudiosBinding
import com.dormerio.s1000a.model.Product
import com.dormerio.s1000a.model.ProductLite
import com.dormerio.s1000a.ui.base.BaseActivity
import com.selvavia.dblite.DbLiteFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AudiosActivity : BaseActivity<ActivityAudiosBinding>() {
    val adapter = ProductAdapter()
    /**
     * Both toolbar strings are computed lazily, on first read by the base activity.
     */
    override val titleStr: String by lazy { getToolBarTitle(this) }
    override val subTitleStr: String by lazy { getToolBarSubTitle(this) }
    override val layoutRes: Int = R.layout.activity_audios

    override fun onReady() {
        binding.rcView.adapter = adapter
        binding.rcView.layoutManager = GridLayoutManager(this, 2)
        // Every branch ignores a null product, so such a tap does nothing.
        adapter.setOnItemClickListener { it: Product? ->
            if (getAudiosForm(this) == 312) {
                if (it != null) {
                    startActivity(DeviceGuideActivity::class.java, "BUNDLE_PRODUCT", toJson(it))
                    finish()
                }
            } else if (getAudiosForm(this) == 7124) {
                if (it != null) {
                    startActivity(FAQsActivity::class.java, "BUNDLE_PRODUCT", toJson(it))
                    finish()
                }
            } else {
                if (it != null) {
                    val manualStr = it.productManualLink
                    // A null link does nothing, while an empty one shows the toast instead.
                    if (manualStr != null) {
                        if (manualStr.isNotEmpty()) {
                            startActivity(
                                ManualActivity::class.java,
                                "BUNDLE_WEB_URL", manualStr,
                                "BUNDLE_TOOLBAR_TITLE", getString(R.string.user_manual),
                                "BUNDLE_TOOLBAR_SUB_TITLE", getString(R.string.support_devices)
                            )
                        } else {
                            toast(R.string.there_is_no_manual_for_this_product)
                        }
                    }
                }
            }
        }
        // Only exceptions thrown while building the chain land here; errors raised inside select
        // travel down the stream instead.
        try {
            // Observable.just evaluates its argument immediately, so the factory call runs on the
            // calling thread, and only select runs on the IO scheduler.
            Observable.just(DbLiteFactory.create(ProductLite::class.java)).map { it.select() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDisposable(disposable) { adapter.bindData(it) }
        } catch (e: Exception) {
            Log.e(TAG, "onReady: ", e)
        }
    }
}
