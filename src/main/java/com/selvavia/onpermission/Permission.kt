/*
 * Implemented by callers of OnPermission.grant; onGranted gets every wanted permission, onDenied
 * only the refused ones.
 */
package com.selvavia.onpermission

/**
 * A request for runtime permissions: which ones, and what to do once they are all granted or some
 * are denied.
 */
interface Permission {
    fun permissions(): Array<String>

    fun onGranted(permission: Array<String>)

    fun onDenied(permission: Array<String>)
}
