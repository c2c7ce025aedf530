/*
 * requestPermission filters out the permissions already granted, stores the rest with both
 * callbacks under a fresh request code and shows the system dialog. The activity must forward
 * onRequestPermissionsResult. That call takes the stored request back by its code and reports
 * success, or reports failure followed by the permissions the system will no longer ask for. The
 * pending map and the code counter are the only state, shared by all requests of this manager.
 */
package com.dormerio.product_connect.permission

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dormerio.product_connect.utile.EDLog

/**
 * Runtime permission requests of one activity. Each request gets its own request code, and the
 * activity hands its onRequestPermissionsResult here to complete it.
 */
class PermissionManager(private val activity: Activity) {

    private class Request(
        val permissions: Array<String>,
        val onResult: (Boolean) -> Unit,
        val onNeverAskAgain: (Array<String>) -> Unit
    )

    /**
     * An entry lives from the request until its result arrives; a code never stored here belongs
     * to someone else and is ignored.
     */
    private val pending = HashMap<Int, Request>()
    /**
     * Grows by one per request, so the second request gets REQUEST_CODE_BASE + 1.
     */
    private var nextRequestCode = REQUEST_CODE_BASE

    fun checkPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Asks for the permissions not yet granted. onResult gets true once all are granted (at once
     * when nothing is missing). onNeverAskAgain gets the denied ones the system will no longer
     * ask for, so the caller can send the user to the settings.
     */
    fun requestPermission(
        permissions: Array<String>,
        onResult: (Boolean) -> Unit,
        onNeverAskAgain: (Array<String>) -> Unit = {}
    ) {
        // Asking for camera and microphone while camera is already granted asks the system for
        // microphone only.
        val missing = permissions.filterNot { checkPermission(it) }.toTypedArray()
        if (missing.isEmpty()) {
            onResult(true)
            return
        }
        val requestCode = nextRequestCode++
        pending[requestCode] = Request(missing, onResult, onNeverAskAgain)
        EDLog.i("requestPermission code=$requestCode ${missing.joinToString()}")
        ActivityCompat.requestPermissions(activity, missing, requestCode)
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val request = pending.remove(requestCode) ?: return
        val denied = request.permissions.filter { permission ->
            val index = permissions.indexOf(permission)
            // A permission absent from the result counts as denied, as when the dialog is
            // dismissed and the arrays come back empty.
            index < 0 || index >= grantResults.size || grantResults[index] != PackageManager.PERMISSION_GRANTED
        }
        if (denied.isEmpty()) {
            request.onResult(true)
            return
        }
        request.onResult(false)
        // Denied permissions for which the system would show no rationale are treated as no longer
        // askable.
        val neverAskAgain = denied.filterNot {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
        if (neverAskAgain.isNotEmpty()) {
            request.onNeverAskAgain(neverAskAgain.toTypedArray())
        }
    }

    companion object {
        private const val REQUEST_CODE_BASE = 0x5E00

        /**
         * Opens this app's page in the system settings, where the permissions can be switched on.
         */
        @JvmStatic
        fun startPermissionSetting(activity: Activity) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", activity.packageName, null)
            }
            try {
                activity.startActivity(intent)
            } catch (e: Exception) {
                activity.startActivity(Intent(Settings.ACTION_SETTINGS))
            }
        }
    }
}
