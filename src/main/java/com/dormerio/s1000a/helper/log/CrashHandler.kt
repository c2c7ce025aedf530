package com.dormerio.s1000a.helper.log

import android.content.Context
import android.os.Build
import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Catches exceptions no thread handled: writes a report (time, app and phone versions, thread,
 * stack trace) through ExternalFileManager, then hands the exception on to the handler that was
 * installed before, which ends the process as usual.
 */
class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    companion object {
        private const val TAG = "CrashHandler"

        private val handler: CrashHandler by lazy { CrashHandler() }

        @JvmStatic
        fun getInstance(): CrashHandler = handler
    }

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
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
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
