/*
 * Wraps android.util.Log so each line is prefixed with the calling class, line number and method,
 * read from the current thread's stack trace. Every public method returns at once when needLog is
 * false, and needLog is a compile-time true, so all calls log. Single-argument forms use TAG and
 * two-argument forms use the given tag. fullD also passes the text through formatContent, which
 * puts a line separator after each 3072-character chunk but still sends one Log.d call.
 */
package com.dormerio.product_connect.utile

import android.util.Log

/**
 * @Description: log日志
 */
object EDLog {
    const val TAG = "--DormerioConnect--"
    private val LINE_SEP = System.getProperty("line.separator")
    private const val MAX_LOG_LENGTH = 3072 * 1
    const val needLog = true

    fun i(content: String) {
        if (!needLog) return
        Log.i(TAG, logInfo + content)
    }

    fun i(tag: String?, content: String) {
        if (!needLog) return
        Log.i(tag, logInfo + content)
    }

    fun d(content: String) {
        if (!needLog) return
        Log.d(TAG, logInfo + content)
    }

    fun d(tag: String?, content: String) {
        if (!needLog) return
        Log.d(tag, logInfo + content)
    }

    fun e(content: String) {
        if (!needLog) return
        Log.e(TAG, logInfo + content)
    }

    fun e(tag: String?, content: String) {
        if (!needLog) return
        Log.e(tag, logInfo + content)
    }

    fun v(content: String) {
        if (!needLog) return
        Log.v(TAG, logInfo + content)
    }

    fun v(tag: String?, content: String) {
        if (!needLog) return
        Log.v(tag, logInfo + content)
    }

    fun w(content: String) {
        if (!needLog) return
        Log.w(TAG, logInfo + content)
    }

    fun w(tag: String?, content: String) {
        if (!needLog) return
        Log.w(tag, logInfo + content)
    }


    //fullD 需要完整性Log打印时使用
    fun fullD(tag: String? = TAG, content: String) {
        if (!needLog) return
        Log.d(tag, logInfo + formatContent(content))
    }

    private val logInfo: String
     get(){
        // Recomputed on every log call; gives text such as Foo(42)$bar: in front of the message.
        return "${className}($lineNumber)$$methodName: "
     }

    /**
     * @return String className
     * 得到当前类的名称
     */
    private val className: String?
        get() {
            var className: String? = null
            try {
                // Frame 5 is taken as the call site, so the result depends on how many calls sit
                // between that site and this getter, and an extra wrapper shifts it; on failure
                // className stays null.
                val className1: String = Thread.currentThread().stackTrace[5].className
                // Keeps only the part after the last dot, so a.b.Foo becomes Foo and an inner
                // class keeps its $ suffix.
                className = className1.substring(className1.lastIndexOf(".") + 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return className
        }

    /**
     * @return String methodName
     * 获得当前方法名称
     */
    private val methodName: String?
        get() {
            var methodName: String? = null
            try {
                // Uses the same frame index as className so all three parts describe one call
                // site; stays null if the read fails.
                methodName = Thread.currentThread().stackTrace[5].methodName
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return methodName
        }

    private val lineNumber: Int
        get() {
            var lineNumber = 0
            try {
                // Stays 0 when the frame cannot be read.
                lineNumber = Thread.currentThread().stackTrace[5].lineNumber
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return lineNumber
        }

    /**
     * 格式化文本日志：超过设定的最大长度，进行分段打印
     */
    private fun formatContent(content: String): String {
        var content = content

        val sb = StringBuffer("")

        // Example: 7000 characters become 3072, separator, 3072, separator, 856.
        if (content.length <= MAX_LOG_LENGTH) {
            sb.append(content)
        } else {
            while (content.length > MAX_LOG_LENGTH) {
                val logContent = content.substring(0, MAX_LOG_LENGTH)
                sb.append("$logContent$LINE_SEP")
                content = content.substring(MAX_LOG_LENGTH)
            }
            sb.append(content)
        }
        return sb.toString()
    }

}
