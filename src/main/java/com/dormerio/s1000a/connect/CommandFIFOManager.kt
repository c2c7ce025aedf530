package com.dormerio.s1000a.connect

import android.content.Context
import com.dormerio.lib_common.utils.toFormattedTime
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.table.CommandTable
import com.dormerio.product_connect.base.globalLaunch
import com.dormerio.product_connect.command.CommandBean
import com.dormerio.product_connect.connect.ConnectionStatusCode
import com.dormerio.product_connect.edbus.EDBus
import com.dormerio.product_connect.utile.SystemUtil
import com.dormerio.product_connect.utile.logBtD
import com.dormerio.s1000a.connect.looper.ResendLooperImpl
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CommandFIFOManager {

    // 协程Job
    private var mResendCommandJob: Job? = null

    // 协程锁
    private val mMutex = Mutex()

    // 是否启用重发
    var isEnable: AtomicBoolean = AtomicBoolean(true)

    /**
     * The resend loop starts as soon as the singleton is first used.
     */
    init {
        startResendCommandChannel()
    }

    /**
     * 单例
     */
    private object SingletonHolder {
        val mInstance = CommandFIFOManager()
    }

    companion object {
        @JvmStatic
        fun getInstance(): CommandFIFOManager {
            return SingletonHolder.mInstance
        }
        @get:JvmName("instance")
        val instance: CommandFIFOManager get() = getInstance()
    }

    fun addCommand(context: Context, commandBean: CommandBean) {
        commandBean.apply {
            globalLaunch {
                // During a phone or audio call the command is neither stored nor sent; only
                // CALLING is posted.
                if (SystemUtil.isTelephonyCalling(context) || SystemUtil.isAudioCallActive(context)) {
                    logBtD("commandBean  isEnable=${isEnable.get()} ConnectionStatusCode.CALLING")
                    EDBus.getInstance().post(ConnectionStatusCode.CALLING)
                    return@globalLaunch
                }

                // A record is stored only while a product is connected, with an empty string when
                // searchUUID is null.
                ProductManager.getInstance().connectedProduct?.let {
                    AppDatabase.getInstance()?.commandDao?.insertOrUpdate(
                        CommandTable(
                            0,
                            it.searchUUID ?: "",
                            header,
                            appCode,
                            commandIndex,
                            length,
                            payload,
                            crc,
                            rawData,
                            packageSize,
                            System.currentTimeMillis().toLong().toFormattedTime()
                        )
                    )
                }
                logBtD("commandBean isEnable=${isEnable} ${if (isEnable.get()) "启用FIFO" else "透传数据"},commandIndex:${Integer.toHexString(commandIndex)}")
                // Indexes listed by isSupportCommandIndex skip the resend queue and go out once,
                // as every command does while resending is disabled.
                if (isEnable.get() && !isSupportCommandIndex(commandIndex)) {
                    if (isNeedResend) {
                        // The command is queued before its send is launched, so a reply reaching
                        // removeCommandByCommandIndex can already find it.
                        ResendLooperImpl.putNotDeliveredMsg(commandBean)
                    }
                    launch {
                        ResendLooperImpl.sendData(commandBean)
                        sendCommand(commandBean)
                    }
                } else {
                    sendCommand(commandBean)
                }
            }
        }
    }

    /**
     * 重发指令通道
     */
    private fun startResendCommandChannel() {
        mResendCommandJob = globalLaunch {
            // 循环重发数据
            ResendLooperImpl.loopSend(sendCall = { commandBean, totalResend, resendCount ->
                run {
                    sendCommand(commandBean)
                    logBtD("重发数据：最多${totalResend}次（当前第${resendCount}次）\n${Integer.toHexString(commandBean.commandIndex)}")
                }
            }, resendTimeOutCall = { commandBean ->
                logBtD("重发数据已完成:commandIndex=${Integer.toHexString((commandBean.commandIndex))}")
            })
        }
    }

    fun removeCommandByCommandIndex(commandIndex: Int) {
        // With resending disabled nothing was queued, so replies are ignored.
        if (!isEnable.get()) return

        logBtD("removeCommand-start:commandIndex=${Integer.toHexString(commandIndex)},isDelivered=${
            ResendLooperImpl.isDelivered(
                commandIndex
            )
        }")
        // An index of 0x16 removes the command currently being resent (resendCmdIndex), not a
        // queued entry under 0x16 itself.
        if (commandIndex == 0x16) {
            ResendLooperImpl.removeNotDeliveredMsg(ResendLooperImpl.getResendCmdIndex())
            logBtD("removeCommand-ex-end:resendingCmdIndex=${ResendLooperImpl.getResendCmdIndex()},isDelivered=${
                ResendLooperImpl.isDelivered(
                    ResendLooperImpl.getResendCmdIndex()
                )
            }")
        } else {
            ResendLooperImpl.removeNotDeliveredMsg(commandIndex)
            logBtD("removeCommand-end:commandIndex=${Integer.toHexString((commandIndex))},isDelivered=${
                ResendLooperImpl.isDelivered(
                    commandIndex
                )
            }")
        }
    }

    fun clearCommand() {
        // The queue is emptied and the loop restarted, so commands added afterwards are still
        // resent.
        ResendLooperImpl.clearChannel()
        mResendCommandJob?.cancel()
        mResendCommandJob = null
        startResendCommandChannel()
    }

    private suspend fun sendCommand(commandBean: CommandBean) {
        // Every send goes through this lock, so first sends and loop resends never call
        // sendData2Device at the same time.
        mMutex.withLock {
            ConnectManager.getInstance().sendData2Device(commandBean)
        }
    }

    /**
     * 指令重发白名单，不再使用
     */
    @Deprecated("指令重发白名单，不再使用")
    private fun isSupportCommandIndex(commandIndex: Int): Boolean {
        return commandIndex == 0x6B ||
                commandIndex == 0x09 ||
                commandIndex == 0x11 ||
                commandIndex == 0x10 ||
                commandIndex == 0xC2
                || commandIndex == 0x79
                || commandIndex == 0x7A
                || commandIndex == 0x7B

    }
}
