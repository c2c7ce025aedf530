/*
 * Companion-object entry points init and install, neither of which performs any work.
 */
package com.selvavia.install

import android.content.Context

class Install {
    companion object {
        fun init(context: Context, _api_key: String, appKey: String, versionName: String) {

        }

        fun install() {

        }
    }
}
