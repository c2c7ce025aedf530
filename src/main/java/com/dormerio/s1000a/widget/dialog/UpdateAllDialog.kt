/*
 * Lists Audio items in a vertical RecyclerView backed by UpdateAdapter. Done emits each listed
 * item on a new thread, marks it as upgrading and starts its OTA. Once all items have been
 * emitted, it switches to the main thread to close this dialog and open UpdateAllTipDialog. The
 * companion field holds one shared instance, which display and showingDialog use to avoid stacking
 * several of these dialogs.
 */
package com.dormerio.s1000a.widget.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.UpdateAdapter
import com.dormerio.s1000a.compat.startOTA
import com.dormerio.s1000a.compat.subscribeWithDisposable
import com.dormerio.s1000a.databinding.DialogUpdateAllBinding
import com.dormerio.s1000a.model.Audio
import com.dormerio.s1000a.widget.dialog.base.BaseDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UpdateAllDialog(context: Context) : BaseDialog<DialogUpdateAllBinding>(context) {
    private val adapter = UpdateAdapter()

    override fun onDismiss() {
    }

    override fun attachLayoutRes(): Int = R.layout.dialog_update_all

    override fun onReady() {
        binding.rcView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rcView.adapter = adapter
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tbDone.setOnClickListener {
            // The adapter's list is read once at click time, and each item is emitted separately.
            // Both doOnNext steps run on the new thread because of subscribeOn. doOnComplete comes
            // after observeOn, so the dismiss and the new dialog run on the main thread. The
            // subscription is added to disposable.
            Observable.just(adapter.data())
                .flatMap { list -> Observable.fromArray(*list.toTypedArray()) }
                .doOnNext { it.upgrading.set(true) }
                .doOnNext { it.startOTA() }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    dismiss()
                    UpdateAllTipDialog(context).display()
                }
                .subscribeWithDisposable(disposable) { }
        }
    }

    /**
     * If no instance is recorded, this one is shown, recorded and returned. If the recorded one is
     * showing, it is returned and this one is not shown. If the recorded one exists but is not
     * showing, nothing is shown and null is returned.
     */
    fun display(): UpdateAllDialog? {
        return if (dialog == null) {
            super.show()
            dialog = this
            dialog
        } else if (dialog!!.isShowing) {
            dialog
        } else {
            null
        }
    }

    /**
     * Returns the shared instance only while it is on screen, otherwise null.
     */
    fun showingDialog(): UpdateAllDialog? {
        return if (dialog != null && dialog!!.isShowing) {
            dialog
        } else {
            null
        }
    }

    fun setAudio(list: List<Audio>) {
        adapter.bindData(list)
    }

    fun removeAudio(audio: Audio) {
        // Removes the item for the given Audio from the adapter, going through UpdateAdapter's
        // notifyItemRemoved overload that takes an Audio.
        adapter.notifyItemRemoved(audio)
    }

    companion object {
        /**
         * Shared by all UpdateAllDialog instances. The shown code sets it only in display.
         */
        var dialog: UpdateAllDialog? = null
    }
}
