/*
 * Wraps PermissionX so an activity can request a set of runtime permissions in one call and learn
 * from a single Boolean callback whether all of them were granted. Both entry points build the
 * same chain. The rationale dialog is shown before the system request, and a settings dialog is
 * offered for permissions the system will no longer prompt for. When the caller passes no text,
 * each dialog's message falls back to showPermissionTips for the first denied permission. The two
 * functions differ only in taking an array or a list.
 */
package com.dormerio.s1000a.helper

import android.Manifest
import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.dormerio.s1000a.R
import com.permissionx.guolindev.PermissionX

/**
 * btnRightText becomes the positive button and btnLeftText the negative button of both dialogs.
 * The callback gets true only when PermissionX reports every requested permission granted,
 * otherwise false, and it may be null.
 */
fun AppCompatActivity.registerPermissions(
    permissions: Array<String>,
    btnLeftText: String = getString(R.string.cancel_),
    btnRightText: String = getString(R.string.ok),
    requestReasonTip: String? = null,
    toSettingTip: String? = null,
    callback: ((Boolean) -> Unit)? = null
) {
    PermissionX.init(this)
        .permissions(*permissions)
        .explainReasonBeforeRequest()
        .onExplainRequestReason { scope, deniedList ->
            if (deniedList.isNotEmpty()) {
                // A null tip and an empty tip are treated alike: both are replaced by the text for
                // deniedList[0] alone, even when several permissions were denied.
                val tip: String =
                    if (requestReasonTip.isNullOrEmpty()) showPermissionTips(applicationContext, deniedList[0])
                    else requestReasonTip
                scope.showRequestReasonDialog(deniedList, tip, btnRightText, btnLeftText)
            }
        }
        .onForwardToSettings { scope, deniedList ->
            Log.d("PermissionExt", "onForwardToSettings $deniedList")
            if (deniedList.isNotEmpty()) {
                // Same fallback as the reason dialog, but it checks toSettingTip instead.
                val tip: String =
                    if (toSettingTip.isNullOrEmpty()) showPermissionTips(applicationContext, deniedList[0])
                    else toSettingTip
                scope.showForwardToSettingsDialog(deniedList, tip, btnRightText, btnLeftText)
            }
        }
        .request { allGranted, grantedList, deniedList ->
            if (allGranted) {
                callback?.invoke(true)
            } else {
                callback?.invoke(false)
                Log.d(
                    "PermissionExt",
                    "You haven't granted ${deniedList.toJson()} Permission, can not get the information of ${deniedList.toJson()}!"
                )
            }
        }
}

/**
 * Same flow as registerPermissions for a List input, so a change to one must be copied to the
 * other to keep their behavior identical.
 */
fun AppCompatActivity.registerPermissionList(
    permissions: List<String>,
    btnLeftText: String = getString(R.string.cancel_),
    btnRightText: String = getString(R.string.ok),
    requestReasonTip: String? = null,
    toSettingTip: String? = null,
    callback: ((Boolean) -> Unit)? = null
) {
    PermissionX.init(this)
        .permissions(permissions)
        .explainReasonBeforeRequest()
        .onExplainRequestReason { scope, deniedList ->
            if (deniedList.isNotEmpty()) {
                val tip: String =
                    if (requestReasonTip.isNullOrEmpty()) showPermissionTips(applicationContext, deniedList[0])
                    else requestReasonTip
                scope.showRequestReasonDialog(deniedList, tip, btnRightText, btnLeftText)
            }
        }
        .onForwardToSettings { scope, deniedList ->
            Log.d("PermissionExt", "onForwardToSettings $deniedList")
            if (deniedList.isNotEmpty()) {
                val tip: String =
                    if (toSettingTip.isNullOrEmpty()) showPermissionTips(applicationContext, deniedList[0])
                    else toSettingTip
                scope.showForwardToSettingsDialog(deniedList, tip, btnRightText, btnLeftText)
            }
        }
        .request { allGranted, grantedList, deniedList ->
            if (allGranted) {
                callback?.invoke(true)
            } else {
                callback?.invoke(false)
                Log.d(
                    "PermissionExt",
                    "You haven't granted ${deniedList.toJson()} Permission, can not get the information of ${deniedList.toJson()}!"
                )
            }
        }
}

/**
 * Returns an empty string for a null context and for every permission except ACCESS_FINE_LOCATION,
 * so callers then pass an empty message to the dialog.
 */
private fun showPermissionTips(context: Context?, permission: String): String {
    if (context == null) return ""
    return when (permission) {
        Manifest.permission.ACCESS_FINE_LOCATION -> {
            context.getString(R.string.weather_location)
        }
        else -> ""
    }
}
