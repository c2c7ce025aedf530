/*
 * Makes the play button act on the Audio currently bound to the row by calling changeState with
 * this holder's CompositeDisposable and an empty callback. A click while no entity is bound does
 * nothing.
 */
package com.dormerio.s1000a.adapter.viewholder

import android.view.View
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewHolder
import com.dormerio.s1000a.compat.changeState
import com.dormerio.s1000a.databinding.ItemDevicePlayingBinding
import com.dormerio.s1000a.model.Audio
import io.reactivex.disposables.CompositeDisposable

class DevicePlayingViewHolder(
    itemView: View,
) : BaseRecyclerViewHolder<Audio, ItemDevicePlayingBinding>(itemView) {
    init {
        itemView.findViewById<View>(R.id.play).setOnClickListener {
            entity?.let {
                it.changeState(disposable) {

                }
            }
        }
    }

    /**
     * The click listener reads this only when clicked, after construction, so declaring it below
     * the init block is harmless.
     */
    val disposable by lazy { CompositeDisposable() }
}
