/*
 * Reports progress only when the user lifts their finger. It does not report each step of a drag,
 * or progress set from code.
 */
package com.dormerio.s1000a.compat

import android.widget.SeekBar

fun SeekBar.onChange(callback: (progress: Int) -> Unit) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            callback(seekBar.progress)
        }

    })
}
