/*
 * A lazily built singleton that holds one root folder. onCreate picks it and creates the crash
 * folder, crashDir derives that folder from it, and writeCrashLog puts one report file there.
 * Before onCreate every path is null and writes return null, so reports are only written once
 * onCreate has run.
 */
package com.dormerio.s1000a.helper.log

import android.content.Context
import android.util.Log
import java.io.File

/**
 * The app's own folders on external storage (Android/data/<package>/files, no permission needed),
 * or in internal storage when external storage is not mounted. HomeApplication sets it up first
 * thing, so the crash handler can write its reports there.
 */
class ExternalFileManager private constructor() {

    companion object {
        private const val TAG = "ExternalFileManager"
        private const val CRASH_DIR = "crash"

        private val instance: ExternalFileManager by lazy { ExternalFileManager() }

        @JvmStatic
        fun get(): ExternalFileManager = instance
    }

    private var rootDir: File? = null

    fun onCreate(context: Context) {
        // getExternalFilesDir gives null when external storage is not available, and the internal
        // filesDir is used instead.
        rootDir = context.getExternalFilesDir(null) ?: context.filesDir
        crashDir()?.mkdirs()
    }

    /**
     * Null until onCreate has run.
     */
    fun crashDir(): File? = rootDir?.let { File(it, CRASH_DIR) }

    /**
     * Writes one report into the crash folder. Returns the file, or null when the folder is not
     * set up yet or the write fails.
     */
    fun writeCrashLog(fileName: String, content: String): File? {
        val dir = crashDir() ?: return null
        return try {
            // Recreated in case the folder was removed since onCreate; a file with the same name
            // already there is overwritten.
            dir.mkdirs()
            File(dir, fileName).apply { writeText(content) }
        } catch (e: Exception) {
            Log.e(TAG, "writeCrashLog: ", e)
            null
        }
    }
}
