/*
 * Defines how commands are queued for resending, how commands not yet confirmed are tracked by
 * command index, and how delivery confirmations are reported, so that a send loop can resend,
 * stop, or report a timeout.
 */
package com.dormerio.s1000a.connect.looper

import com.dormerio.product_connect.command.CommandBean

interface IResendLooper {

    /**
     * 消息发送协程，从通道中读取数据发送，未送达时重发
     */
    suspend fun loopSend(
        sendCall: suspend (CommandBean, retryTime: Int, retriedTimes: Int) -> Unit,
        resendTimeOutCall: suspend (sendData: CommandBean) -> Unit,
    )

    //发送数据到重发通道
    suspend fun sendData(data: CommandBean)

    //获取重发循环中的消息cmd
    fun getResendCmdIndex(): Int

    /**
     * 清除所有重发指令的缓存数据
     */
    fun clearChannel()

    //清空未被送达的消息
    fun clearNotDeliverMsg()

    //加入到未被送达的队列当中
    fun putNotDeliveredMsg(sendData: CommandBean)

    //从未被送达的队列中移除
    fun removeNotDeliveredMsg(cmdIndex: Int)

    //查询该msg已被对端收到
    fun isDelivered(cmdIndex: Int): Boolean

    //处理送达确认
    fun handleDeliverChat(cmdIndex: Int)

}
