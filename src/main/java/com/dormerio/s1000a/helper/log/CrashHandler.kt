/*
 * Once init runs, this becomes the process's default handler and keeps the one it replaced. On a
 * crash, uncaughtException writes the text from report to a file named by fileName, then defers to
 * the saved handler. init also sends reports left by earlier runs and deletes them. It relies on
 * ExternalFileManager.onCreate having run first; otherwise crashDir is null and nothing is written
 * or sent.
 */
package com.dormerio.s1000a.helper.log

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.dormerio.s1000a.helper.log.UploadLogHelper.uploadCrashLog
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Catches exceptions no thread handled: writes a report (time, app and phone versions, thread,
 * stack trace) through ExternalFileManager, then hands the exception on to the handler that was
 * installed before, which ends the process as usual. Reports left by an earlier run are uploaded
 * (UploadLogHelper) when the handler is installed, then removed.
 */
class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    companion object {
        private const val TAG = "CrashHandler"

        /**
         * lazy is synchronized by default, so one instance exists however many threads call
         * getInstance.
         */
        private val handler: CrashHandler by lazy { CrashHandler() }

        @JvmStatic
        fun getInstance(): CrashHandler = handler
    }

    /**
     * Holds only the application context, which lives as long as the process.
     */
    private var context: Context? = null
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    fun init(context: Context) {
        this.context = context.applicationContext
        val current = Thread.getDefaultUncaughtExceptionHandler()
        // Installed once: a second init keeps the handler saved the first time.
        if (current !== this) {
            defaultHandler = current
            Thread.setDefaultUncaughtExceptionHandler(this)
        }
        // Runs on the thread that calls init and reads every report in full.
        uploadEarlierReports()
    }

    private fun uploadEarlierReports() {
        val ctx = context ?: return
        // listFiles returns null when the folder is missing, and either null ends the upload step.
        val reports = ExternalFileManager.get().crashDir()?.listFiles()?.filter { it.isFile } ?: return
        // ANDROID_ID identifies the phone in the upload; it is empty when the platform returns
        // null.
        val phone = Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        reports.forEach { file ->
            ctx.uploadCrashLog(phone, file.readText())
            // Each report is deleted right after its text is handed to uploadCrashLog.
            file.delete()
        }
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Catching Throwable means a failure while writing still lets the saved handler below run.
        try {
            val file = ExternalFileManager.get().writeCrashLog(fileName(), report(thread, throwable))
            Log.e(TAG, "uncaught exception in ${thread.name}, report: ${file?.absolutePath}", throwable)
        } catch (e: Throwable) {
            Log.e(TAG, "uncaughtException: report failed", e)
        }
        defaultHandler?.uncaughtException(thread, throwable)
    }

    private fun fileName(): String =
        "crash-" + SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(Date()) + ".log"

    private fun report(thread: Thread, throwable: Throwable): String {
        val stack = StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }.toString()
        return buildString {
            append("time=").append(SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())).append('\n')
            appVersion()?.let { append("app=").append(it).append('\n') }
            append("device=").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n')
            append("android=").append(Build.VERSION.RELEASE).append(" (").append(Build.VERSION.SDK_INT).append(")\n")
            append("thread=").append(thread.name).append('\n')
            append('\n').append(stack)
        }
    }

    /**
     * Returns "<package> <versionName>", or just the package name when the lookup throws.
     */
    private fun appVersion(): String? {
        val ctx = context ?: return null
        return try {
            val info = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
            "${ctx.packageName} ${info.versionName}"
        } catch (e: Exception) {
            ctx.packageName
        }
    }
}
