/*
 * Shows a non-empty string as a toast on the main dispatcher. The last tracked toast is kept in
 * mToast, so the next call or isCancelToast cancels it first. showToast and showToastLong differ
 * only in their default duration.
 */
package com.dormerio.s1000a.helper

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import com.dormerio.product_connect.base.globalLaunch
import kotlinx.coroutines.Dispatchers

/**
 * Null when no toast is tracked; only toasts shown with the cancel flag true stay here.
 */
private var mToast: Toast? = null
fun isCancelToast() {
    mToast?.cancel()
    mToast=null
}

fun String?.showToast(context: Context? = appContext, isCenter: Boolean = true, toastTime: Int = Toast.LENGTH_SHORT,
                     cancelByViewModel: Boolean = true) {
    if (!isNullOrEmpty()) {
        globalLaunch(Dispatchers.Main) {
            isCancelToast()
            // A null context falls back to appContext, and the application context is used either
            // way.
            mToast = Toast.makeText(context?.applicationContext ?: appContext, this@showToast, toastTime)
            if (isCenter) {
                mToast?.setGravity(Gravity.CENTER, 0, 0)
            }
            mToast?.show()
            // A toast dropped here is not cancelled by later toasts or by isCancelToast.
            if (!cancelByViewModel) {
                mToast = null
            }
        }
    }
}

fun String?.showToastLong(context: Context? = appContext, isCenter: Boolean = true, toastTime: Int = Toast.LENGTH_LONG,
                     cancleByViewmodel: Boolean = true) {
    if (!isNullOrEmpty()) {
        globalLaunch(Dispatchers.Main) {
            isCancelToast()
            mToast = Toast.makeText(context?.applicationContext ?: appContext, this@showToastLong, toastTime)
            if (isCenter) {
                mToast?.setGravity(Gravity.CENTER, 0, 0)
            }
            mToast?.show()
            if (!cancleByViewmodel) {
                mToast = null
            }
        }
    }
}
