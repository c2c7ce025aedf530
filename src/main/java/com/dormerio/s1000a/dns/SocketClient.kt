/*
 * Keeps one Netty TCP connection to a host and port, transforming outgoing text through the shared
 * CommandManager payload routine and splitting incoming bytes into length-prefixed frames.
 * connect() builds the pipeline and blocks until connected, and sendMessage() writes on the live
 * channel. ClientHandler buffers reads, decodes each complete frame and hands the text to
 * getMessage on the Android main thread. Unexpected closes and errors reach onConnectionLost, and
 * reportConnectionLost lets the close and exception paths report at most once per connect().
 * close() marks the disconnect as intentional, closes the channel and shuts down the event loop
 * group.
 */
package com.dormerio.s1000a.dns

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.dormerio.product_connect.command.CommandManager
import io.netty.bootstrap.Bootstrap
import io.netty.buffer.ByteBuf
import io.netty.buffer.Unpooled
import io.netty.channel.Channel
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInitializer
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.handler.timeout.IdleStateHandler
import java.io.ByteArrayOutputStream
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

class SocketClient(
    val host: String,
    val port: Int,
    val encryption: Int
) {
    private val TAG = "SocketClient"
    /**
     * Event loop group backing every channel this client opens; close() shuts it down.
     */
    private val group = NioEventLoopGroup()
    private var channel: Channel? = null
    /**
     * Receives each decoded frame's text, always invoked through mainHandler on the main thread.
     */
    var getMessage: ((String) -> Unit)? = null
    val mainHandler = Handler(Looper.getMainLooper())
    var onConnectionLost: ((Throwable) -> Unit)? = null
    /**
     * close() sets this so the close listener and channelInactive treat the resulting close as
     * intentional; channelInactive clears it again.
     */
    private var isDisconnecting = false  // 标志主动断开状态
    /**
     * Once-only latch for reportConnectionLost, cleared at the start of each connect().
     */
    private var connectionLostReported = false

    /**
     * Suppresses repeated reports when the close listener, channelInactive and exceptionCaught all
     * see the same failed channel.
     */
    private fun reportConnectionLost(e: Throwable) {
        if (connectionLostReported) return
        connectionLostReported = true
        onConnectionLost?.invoke(e)
    }

    /**
     * True only while a channel exists and Netty reports it active; false before connect() and
     * after close(), which nulls the channel.
     */
    val isConnected: Boolean
        get() = channel != null && channel?.isActive ?: false

    fun connect() {
        // CommandManager is a shared singleton, so its mode is set from this client's value (0
        // stays 0, anything else becomes 16) before connecting and again before every send.
        CommandManager.getInstance().encryption = if (encryption == 0) 0 else 16
        connectionLostReported = false
        try {
            val bootstrap = Bootstrap()
            bootstrap.group(group)
                .channel(NioSocketChannel::class.java)
                .handler(object : ChannelInitializer<SocketChannel>() {
                    override fun initChannel(ch: SocketChannel) {
                        ch.pipeline().apply {
                            // Fires an all-idle event after 100 seconds with no reads or writes;
                            // ClientHandler does not override the user-event hook.
                            addLast(IdleStateHandler(0, 0, 100, TimeUnit.SECONDS))
                            addLast(ClientHandler())
                        }
                    }
                })

            // sync() blocks the calling thread until the attempt completes and rethrows its
            // failure, which the catch below hands to onConnectionLost directly.
            val channelFuture = bootstrap.connect(host, port).sync()
            channel = channelFuture.channel()

            Log.i(TAG, "Connected to $host:$port")

            // Fires when the channel closes for any reason; closes started by close() are skipped
            // through isDisconnecting.
            channel?.closeFuture()?.addListener {
                if (!isDisconnecting) {
                    Log.i(TAG, "Connection lost.")
                    reportConnectionLost(Exception("Connection lost"))

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            onConnectionLost?.invoke(e)
        }
    }

    /**
     * 重置 SocketClient 的状态
     */
    private fun resetSocketClient() {
        Log.i(TAG, "Resetting SocketClient...")
        // 关闭当前连接
        close()
    }


    fun sendMessage(message: String) {

        CommandManager.getInstance().encryption = if (encryption == 0) 0 else 16

        try {
            if (channel?.isActive == true) {
                Log.i(TAG, "sendMessage:${CommandManager.getInstance().encryption} ")
                // The same CommandManager routine transforms outgoing bytes here and incoming
                // header and body bytes in ClientHandler.
                val encryptedData = CommandManager.getInstance().encryptionPayload(message.toByteArray())
                val messageBuffer: ByteBuf = Unpooled.wrappedBuffer(encryptedData)
                // The write completes asynchronously, so its outcome is only logged in this
                // listener; the "Sent" log below runs before the outcome is known.
                channel?.writeAndFlush(messageBuffer)?.addListener(ChannelFutureListener { future ->
                    if (future != null && future.isSuccess()) {
                        Log.i(TAG, "Message sent successfully.")
                    } else {
                        Log.e(TAG, "Failed to send message: ${future?.cause()}")
                    }
                })
                Log.i(TAG, "Sent: $message")
            } else {
                // Messages sent while disconnected are dropped after this log, not queued.
                Log.i(TAG, "Connection is not active.")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onConnectionLost?.invoke(e)
        }
    }



    /**
     * Reassembles frames from TCP reads: a 6-byte header (4-byte fixed prefix plus 16-bit
     * big-endian length, both read after the CommandManager transform) followed by that many body
     * bytes.
     */
    inner class ClientHandler : SimpleChannelInboundHandler<ByteBuf>() {
        /**
         * Holds bytes received but not yet consumed as a complete frame, kept across calls.
         */
        private val buffer = ByteArrayOutputStream()

        override fun channelRead0(ctx: ChannelHandlerContext, msg: ByteBuf) {
            try {
                val data = ByteArray(msg.readableBytes())
                msg.readBytes(data)
                buffer.write(data)

                // Loops so that one read holding several frames delivers all of them; a partial
                // frame breaks out and waits for more data.
                while (buffer.size() >= 6) {
                    val headerAndLength = buffer.toByteArray().copyOfRange(0, 6)
                    // The header is transformed afresh from the first 6 buffered bytes on every
                    // pass, since the body length is unknown until then.
                    val fullHeader = CommandManager.getInstance().encryptionPayload(headerAndLength)

                    val prefix = fullHeader.copyOfRange(0, 4)
                    if (!prefix.contentEquals(byteArrayOf(0xee.toByte(), 0xdd.toByte(), 0xff.toByte(), 0xee.toByte()))) {
                        Log.i(TAG, "Invalid header: ${prefix.joinToString()}")
                        // A bad prefix discards everything buffered, including any later frames in
                        // the same data.
                        buffer.reset()
                        return
                    }

                    // Example: transformed header bytes 4 and 5 of 0x01 and 0x02 give (1 shl 8) or
                    // 2 = 258, so the frame needs 264 buffered bytes.
                    val messageLength = ((fullHeader[4].toInt() and 0xFF) shl 8) or (fullHeader[5].toInt() and 0xFF)
                    if (messageLength < 0) {
                        Log.i(TAG, "Invalid length: $messageLength")
                        return
                    }

                    if (buffer.size() < 6 + messageLength) break

                    val bufferedBytes = buffer.toByteArray()
                    // The body runs from byte 6 up to 6 + length; the header bytes are not part of
                    // it.
                    val messageData = bufferedBytes.copyOfRange(6, 6 + messageLength)
                    // Clears the buffer and keeps any bytes past this frame for the next pass.
                    buffer.reset()
                    buffer.write(bufferedBytes, 6 + messageLength, bufferedBytes.size - 6 - messageLength)

                    val decryptedMessage = String(CommandManager.getInstance().encryptionPayload(messageData))
                    Log.i(TAG, "Decoded message: $decryptedMessage")

                    // channelRead0 runs on a Netty event-loop thread, so the callback is posted to
                    // the Android main looper.
                    mainHandler.post {
                        getMessage?.invoke(decryptedMessage)
                    }
                }
            } catch (e: Exception) {
                Log.i(TAG, "Error processing message: $e")
                // Reports straight to onConnectionLost, outside the once-only latch.
                onConnectionLost?.invoke(e)
            }
        }

        override fun exceptionCaught(ctx: ChannelHandlerContext, cause: Throwable) {
            Log.i(TAG, "Connection lost: ${cause.message}")
            reportConnectionLost(cause as Exception)
            // Closing here triggers channelInactive and the close listener, whose reports the
            // latch then suppresses.
            ctx.close()
        }

        override fun channelInactive(ctx: ChannelHandlerContext) {
            // Tells a close() call apart from a drop by the peer or network.
            if (isDisconnecting) {
                Log.i(TAG, "Channel inactive due to active disconnection.")
                isDisconnecting = false  // 断开完成，重置标志
            } else {
                Log.i(TAG, "Channel inactive.")
                reportConnectionLost(Exception("Connection lost"))
            }
            // Forwards the event to the rest of the pipeline.
            super.channelInactive(ctx)
        }
    }

    /**
     * Returns the group's shutdown future, or null if closing throws; the channel close itself
     * completes asynchronously and is only logged.
     */
    fun close(): Future<*>? {
        isDisconnecting = true  // 开始断开连接
        return try {
            channel?.close()?.addListener { future ->
                if (future.isSuccess) {
                    println("Channel closed successfully")
                } else {
                    println("Failed to close channel")
                }
            }
            group.shutdownGracefully()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            // Runs before the asynchronous close has finished; isDisconnecting is cleared in
            // channelInactive once the channel has closed.
            channel = null
        }
    }

}
