/*
 * Requests runtime permissions and reports back through a Permission callback. grant checks each
 * wanted permission and answers at once if all are held. Otherwise it adds a RequestFragment with
 * no view that carries the request; the fragment launches the system dialog from onCreate and
 * removes itself once the result arrives. The fragment's fields are set before it is added,
 * because onCreate reads them.
 */
package com.selvavia.onpermission

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks the user for the permissions a [Permission] names. When all are already granted the answer
 * comes at once; otherwise a headless fragment asks the system and answers when the user has chosen.
 */
class OnPermission(private val activity: FragmentActivity) {

    fun grant(permission: Permission) {
        val wanted = permission.permissions()
        // Example: wanting CAMERA and RECORD_AUDIO with CAMERA already held leaves only
        // RECORD_AUDIO to ask for, yet onGranted still receives both.
        val missing = wanted.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            permission.onGranted(wanted)
            return
        }
        val fragment = RequestFragment()
        fragment.wanted = wanted
        fragment.missing = missing.toTypedArray()
        fragment.permission = permission
        // Committed now so the request starts within this call; the state-loss variant lets it go
        // through even after the activity's state has been saved.
        activity.supportFragmentManager.beginTransaction()
            .add(fragment, RequestFragment.TAG)
            .commitNowAllowingStateLoss()
    }

    class RequestFragment : Fragment() {
        var wanted: Array<String> = arrayOf()
        var missing: Array<String> = arrayOf()
        var permission: Permission? = null

        /**
         * Registered during construction, before the fragment is created, as the result API
         * requires. In the result, a permission missing from the map counts as denied, just like a
         * false one.
         */
        private val launcher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                val denied = missing.filter { result[it] != true }
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                if (denied.isEmpty()) {
                    permission?.onGranted(wanted)
                } else {
                    permission?.onDenied(denied.toTypedArray())
                }
            }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (permission == null) {
                // Recreated by the system without its request: nothing left to ask.
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            launcher.launch(missing)
        }

        companion object {
            const val TAG = "OnPermission"
        }
    }
}
