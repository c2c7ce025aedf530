/*
 * Lists an Audio's input sources and switches between them. onReady fills the adapter from
 * audio.inputSource(), and a click marks the item selected and asks switchInputSource to switch,
 * toasting on failure. The final selection comes from AudioUpdateEvent through busEvent: for this
 * audio only, one source matched against inputSourceCore() becomes the only selected item and the
 * adapter's current position.
 */
package com.dormerio.s1000a.widget.dialog

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.InputSourceAdapter
import com.dormerio.s1000a.adapter.manager.LinearLayoutManager
import com.dormerio.s1000a.compat.inputSource
import com.dormerio.s1000a.compat.inputSourceCore
import com.dormerio.s1000a.compat.switchInputSource
import com.dormerio.s1000a.databinding.DialogInputSourceBinding
import com.dormerio.s1000a.eventbus.Event
import com.dormerio.s1000a.eventbus.event.AudioUpdateEvent
import com.dormerio.s1000a.model.Audio
import com.dormerio.s1000a.model.InputSource
import com.dormerio.s1000a.widget.dialog.base.BaseDialog

@Suppress("DuplicatedCode")
class InputSourceDialog(context: Context, val audio: Audio) :
    BaseDialog<DialogInputSourceBinding>(context) {

    val adapter = InputSourceAdapter()

    override val busEvent: Event<AudioUpdateEvent>? =
        Event(AudioUpdateEvent::class.java) {
            // Events for any other Audio are ignored, compared with equals.
            if (it.audio != audio) {
                return@Event
            }
            val core = it.audio.inputSourceCore()
            // The search walks backwards from the end, so when several sources match, the last one
            // in the list wins. For example, with data [A, B, C] and a core containing A and C, C
            // is selected.
            val inputSource = adapter.data().listIterator(adapter.data().size).run {
                var selected: InputSource? = null
                while (hasPrevious()) {
                    val pre = previous()
                    if (core.contains(pre.source)) {
                        selected = pre
                        break
                    }
                }
                selected
            }
            // When no source matches, the existing selection flags are left unchanged.
            inputSource ?: return@Event
            adapter.data().forEach { source ->
                source.selected.set(false)
            }
            inputSource.selected.set(true)
            adapter.current(adapter.data().indexOf(inputSource))
        }

    override fun onReady() {
        // setup rcView
        binding.rcView.adapter = adapter
        binding.rcView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // init inputSource for data
        adapter.bindData(audio.inputSource())
        // change data,when switch input source
        adapter.setOnItemClickListener { inputSource, position, _, _ ->
            if (position != -1) {
                adapter.data(position).selected.set(false)
            }
            inputSource?.selected?.set(true)
            // The selected flag is set before the switch result is known; the next
            // AudioUpdateEvent for this audio recomputes all flags from the core.
            audio.switchInputSource(disposable, inputSource!!.source) { success ->
                if (!success) {
                    toast(R.string.switch_fail)
                }
            }
            true
        }
    }

    override fun attachLayoutRes(): Int = R.layout.dialog_input_source
}
