/*
 * Sends a CommandBean from a globalLaunch coroutine, either queued on CommandFIFOManager after
 * delayTime milliseconds or handed straight to ConnectManager. Both drop the command unless
 * isReceiveD8 is true or commandIndex is 216.
 */
package com.dormerio.s1000a.helper

import com.dormerio.product_connect.base.globalLaunch
import com.dormerio.product_connect.command.CommandBean
import com.dormerio.s1000a.connect.CommandFIFOManager
import com.dormerio.s1000a.connect.ConnectManager
import kotlinx.coroutines.delay

inline fun CommandBean.sendCmd(isResend: Boolean = false, delayTime:Long = 100L) {
    globalLaunch {
        if (ConnectManager.instance.isReceiveD8 || commandIndex == 216) {
            // The flag is only set here and never cleared, so a bean that is already flagged stays
            // flagged.
            if (isNeedResend || isResend) {
                isNeedResend = true
            }
            delay(delayTime)
            CommandFIFOManager.instance.addCommand(appContext, this@sendCmd)
        }
    }
}

fun CommandBean.sendCommandImmediately() {
    globalLaunch {
        if (ConnectManager.instance.isReceiveD8 || commandIndex == 216) {
            ConnectManager.instance.sendData2Device(this@sendCommandImmediately)
        }
    }
}
