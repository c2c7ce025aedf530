/*
 * Extension helpers for activities: they resolve a string resource with a fallback, launch another
 * activity bare or with extras, and show a warning popup. startActivityWithParameters reads its
 * varargs as key/value pairs. It sends each value to the matching Intent.putExtra overload, falls
 * back to Gson JSON for any other type, and only then starts the activity. showWarningDialog fills
 * a CommonWarningDialog, shows it through XPopup, and forwards its confirm and cancel callbacks.
 */
package com.dormerio.s1000a.ext

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.dormerio.s1000a.ui.base.BaseActivity
import com.dormerio.s1000a.ui.dialog.CommonWarningDialog
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

fun Activity.getStringWithDefault(res : Int?, defaultValue : String = "") : String {
    // A null id skips the lookup, and an id that getString rejects also yields defaultValue.
    return res?.let {
        try {
            getString(res)
        } catch (e : Exception) {
            defaultValue
        }
    } ?: defaultValue
}

fun Activity.startActivity(activityClass: Class<*>) {
    startActivity(Intent(this, activityClass))
}

// ans holds alternating key/value pairs; keys must be strings
fun Activity.startActivityWithParameters(activityClass: Class<*>, vararg ans : Any) {
    val intent = Intent(this, activityClass)
    // With an odd argument count, the final ans.get(i + 1) throws before any activity starts.
    for (i in 0..ans.lastIndex step 2) {
        val key = ans.get(i)
        val value = ans.get(i + 1)
        if (key !is String) {
            throw Exception("startActivityWithParameters key($key) is error")
        }
        // String is matched before CharSequence, so plain strings use the String overload.
        when (value) {
            is Boolean -> intent.putExtra(key, value)
            is Byte -> intent.putExtra(key, value)
            is Char -> intent.putExtra(key, value)
            is Short -> intent.putExtra(key, value)
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is Double -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            is CharSequence -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
            else -> {
                // Other types travel as a JSON string, so the receiver must read a String extra
                // and parse it.
                intent.putExtra(key, Gson().toJson(value))
            }
        }
    }
    startActivity(intent)
}

fun BaseActivity<*>.showWarningDialog(
    title : String = "",
    content : String = "",
    confirm : String = "",
    cancel : String = "",
    confirmListener : () -> Unit = {},
    cancelListener : () -> Unit = {},
) : BasePopupView {
    // Returns the popup already shown, so callers can dismiss it later.
    return XPopup.Builder(this)
        .asCustom(
            CommonWarningDialog(this).apply {
                setTitle(title)
                setDesc(content)
                setConfirm(confirm)
                setCancel(cancel)
                setConfirmListener { confirmListener() }
                setCancelListener { cancelListener() }
            }
        ).show()
}
