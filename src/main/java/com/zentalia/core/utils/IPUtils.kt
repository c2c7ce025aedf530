/*
 * Checks whether a host is reachable in one of two ways: opening a TCP connection to port 443 with
 * five-second timeouts, or running a two-packet shell ping and logging its reply or error. The two
 * checks share no state and can be called in any order.
 */
package com.zentalia.core.utils

import android.text.TextUtils
import com.blankj.utilcode.util.ShellUtils
import com.zentalia.log.ZentaliaLog
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketAddress

/**
 * IPUtils is use to judge the available of ip address
 */
object IPUtils {
    /**
     * Returns true only if the connect finishes within 5000 ms. Any exception from setup or
     * connect is swallowed and gives false, and the socket is closed in every case.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun connectTCP(ip: String): Boolean {
        var connect = false
        val socket = Socket()
        try {
            socket.soTimeout = 5000
            val socketAddress: SocketAddress = InetSocketAddress(ip, 443)
            socket.connect(socketAddress, 5000)
            connect = socket.isConnected
        } catch (e: Exception) {
            // just catch exception
        } finally {
            socket.close()
        }
        return connect
    }

    /**
     * 通过ping判断设备是否可用
     *
     * @return true表示可以使用 false表示不可用
     */
    fun isAvailableByPing(ip: String): Boolean {
        var ipAddress = ip
        if (TextUtils.isEmpty(ipAddress)) {
            ipAddress = "223.5.5.5" //ping的地址，可以换成任意一种可靠的外网
        }
        val command =
            String.format("ping -c 2 -t 4 %s", shellQuote(ipAddress)) // -c 2代表ping二次，-t 4代表TTL为4
        val shellUtilsCommandResult = ShellUtils.execCmd(command, false)
        // Reachability is judged only by the ping command's exit status being 0.
        val ret = shellUtilsCommandResult.result == 0
        if (ret) {
            ZentaliaLog.d(
                "ZENTALIA_SDK",
                """
     PingUtil:pingIP:host=$ip,REPLY>
     ${shellUtilsCommandResult.successMsg}
     """.trimIndent()
            )
        } else {
            ZentaliaLog.w(
                "ZENTALIA_SDK",
                "PingUtil:pingIP:host=$ip,FAIL> ${shellUtilsCommandResult.errorMsg}"
            )
        }
        return ret
    }

    /**
     * Wraps the value in single quotes and turns each embedded quote into '\'' so the shell reads
     * it as literal text. For example, a'b becomes 'a'\''b'.
     */
    private fun shellQuote(value: String): String {
        return "'" + value.replace("'", "'\\''") + "'"
    }
}
