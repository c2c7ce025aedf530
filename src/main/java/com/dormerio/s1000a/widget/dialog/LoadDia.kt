/*
 * Shows a loading dialog in LoadDiaStyle whose tvModel label holds the given name. Its content is
 * set in onCreate, and it closes on back press or on a touch outside it.
 */
package com.dormerio.s1000a.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import com.dormerio.s1000a.R

class LoadDia @JvmOverloads constructor(
    context: Context,
    private val name: String,
    cancelable: Boolean = true,
    cancelListener: DialogInterface.OnCancelListener? = null
) : Dialog(context, R.style.LoadDiaStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.load_view_common)
        findViewById<TextView>(R.id.tvModel).text = name
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }
}
