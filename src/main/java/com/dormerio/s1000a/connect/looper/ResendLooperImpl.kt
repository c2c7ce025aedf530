/*
 * Runs one shared resend queue. sendData feeds a channel that loopSend drains one command at a
 * time, resending while the command's index stays in the undelivered map. handleDeliverChat
 * removes that index, so isDelivered turns true and retries stop.
 */
package com.dormerio.s1000a.connect.looper

import com.dormerio.product_connect.command.CommandBean
import com.dormerio.product_connect.utile.logBtD
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object ResendLooperImpl :
        IResendLooper {

    /**
     * Holds up to 50 queued commands, and sendData suspends when it is full. clearChannel replaces
     * it, and a loopSend suspended on the old channel then ends with the cancellation.
     */
    private var mResendCommandChannel: Channel<CommandBean> = Channel(50)

    //未被送达的消息
    private val mMsgNotDeliverMap = ConcurrentHashMap<Int, CommandBean>()

    /**
     * Index of the command being retried, or 0 when none is.
     */
    private var mResendCmdIndex: AtomicInteger =
            AtomicInteger(0)

    override suspend fun sendData(data: CommandBean) {
        mResendCommandChannel.send(data)
    }

    override suspend fun loopSend(sendCall: suspend (CommandBean, retryTime: Int, retriedTimes: Int) -> Unit,
                                  resendTimeOutCall: suspend (sendData: CommandBean) -> Unit) {
        while (true) {
            val data = mResendCommandChannel.receive()
            val cmdIndex = data.commandIndex
            val maxRetryTimes = 3
            var retriedTimes = 0
            // If the command is never confirmed, there are three 500 ms waits and sendCall gets
            // retriedTimes 1, 2 and 3. If the confirmation arrives during the second wait, the
            // loop breaks after one resend.
            while ((retriedTimes < maxRetryTimes) && !isDelivered(cmdIndex)) {
                mResendCmdIndex.set(cmdIndex)
                delay(500)
                if (isDelivered(cmdIndex)) {
                    logBtD("loopSend(重发消息已到达) cmdIndex=${Integer.toHexString(cmdIndex)} 重发了${retriedTimes}次")
                    break
                } else {
                    logBtD("loopSend(重发消息) cmdIndex=${Integer.toHexString(cmdIndex)} 重发次数${retriedTimes}次")
                }
                ++retriedTimes
                // Passes the maximum and the count including this attempt, so the callback can
                // spot the last try (3 of 3).
                sendCall.invoke(data, maxRetryTimes, retriedTimes)
            }
            // The timeout callback runs when at least one wait finished without delivery and the
            // command is still not confirmed delivered.
            if (retriedTimes > 0 && !isDelivered(cmdIndex)) {
                resendTimeOutCall.invoke(data)
            }
            // Untracks the command whether it was delivered or timed out, so a late confirmation
            // changes nothing and the map does not grow.
            mResendCmdIndex.set(0)
            removeNotDeliveredMsg(cmdIndex)
        }
    }

    override fun getResendCmdIndex() = mResendCmdIndex.get()

    override fun clearChannel() {
        try {
            mResendCmdIndex.set(0)
            clearNotDeliverMsg()
            // Wakes any sender or receiver on the old channel with this exception and discards the
            // buffered commands.
            mResendCommandChannel.cancel(object : CancellationException("clearChannel") {})
        } catch (e: Exception) {

        } finally {
            // Runs even if cancel throws, so later sendData calls reach a new empty channel, and
            // loopSend must be started again to drain it.
            mResendCommandChannel = Channel(50)
        }

    }

    override fun clearNotDeliverMsg() {
        mMsgNotDeliverMap.clear()
    }

    override fun putNotDeliveredMsg(sendData: CommandBean) {
        // A command with an index already present replaces the earlier one.
        mMsgNotDeliverMap[sendData.commandIndex] = sendData
    }

    override fun removeNotDeliveredMsg(cmdIndex: Int) {
        mMsgNotDeliverMap.remove(cmdIndex)
    }

    /**
     * Also true for an index that was never put, so an untracked command is treated as delivered
     * and gets no resends.
     */
    override fun isDelivered(cmdIndex: Int) = mMsgNotDeliverMap[cmdIndex] == null


    override fun handleDeliverChat(cmdIndex: Int) {
        //cmdIndex是已送达的指令，从未被送达的队列中移除这个指令
        removeNotDeliveredMsg(cmdIndex)
    }

}
