/*
 * Keeps a non-blocking TCP connection to a device's passthrough port and exchanges framed text
 * messages with it. connect starts this HandlerThread, whose looper opens the channel, registers
 * it with a selector and hands read to a pooled thread. read finishes the connect and splits
 * incoming bytes into frames of a 20-byte header plus a declared-length payload, passing each
 * decoded payload to the listener. write builds such a frame and posts the send to the handler
 * thread. disConnect posts the shutdown there as well: it clears the running flag, which ends the
 * read loop, and closes the selector and channel.
 */
package com.zentalia.passthrough;

import android.os.Handler;
import android.os.HandlerThread;

import com.zentalia.core.device.LPDevice;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * passthrough 通道管理工具类
 */
public class LPPassthrough extends HandlerThread {
    public static final String TAG = "LPPassthrough";

    /**
     * Upper bound on a whole frame, header included, for both the receive buffer and the send
     * buffer; it leaves 236 bytes for payload.
     */
    public static final int MAX_BUFFER_LENGTH = 256;

    private Selector selector;

    private SocketChannel socketChannel;

    private String IP = "";
    /**
     * Default only; the constructor replaces it with the device's passthrough port.
     */
    private int PORT = 8899;

    /**
     * These codes are the second argument of the listener's onException and identify which step
     * failed.
     */
    private static final int ERROR_INIT = 1; // 初始化异常
    private static final int ERROR_FINISH_CONNECT = 2; // finishConnect异常
    private static final int ERROR_READ = 3; // 读取异常

    /**
     * Pause passed to ThreadUtils.sleep after an idle select or a disconnect, so the read loop
     * does not spin.
     */
    private static final int SLEEP_TIME = 6;
    /**
     * Receives connection state, exceptions and decoded messages; it may be null, and every call
     * site checks for that.
     */
    LPPassthroughListener iUartPresenter = null;

    /**
     * Bound to this thread's looper in onLooperPrepared; until then disConnect and sendCommand
     * return without doing anything.
     */
    private Handler mHandler;

    /** Bytes read but not yet parsed: at most one frame, which is never longer than this. */
    private final ByteBuffer received = ByteBuffer.allocate(MAX_BUFFER_LENGTH);

    /**
     * Static, so it is shared by every instance; each connection occupies one pool thread for its
     * read loop.
     */
    private static ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    public LPPassthrough(LPDevice device, LPPassthroughListener iUartPresenter) {
        super("1111");
        this.IP = device.getIp();
        this.PORT = device.getDeviceStatus().getUartPassPort();
        this.iUartPresenter = iUartPresenter;
    }

    /** The thread starts once; a later connect, after disConnect, opens the link again on it. */
    public void connect() {
        if (getState() == State.NEW) {
            start();
        } else {
            // The looper already exists, so calling the hook directly replaces mHandler and posts
            // a fresh setup on the running thread.
            onLooperPrepared();
        }
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();
        mHandler = new Handler(getLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Set before the read loop starts, because an earlier disConnect left the flag
                // false and the loop would exit at once.
                setRunning(true);
                try {
                    socketChannel = SocketChannel.open();
                    socketChannel.configureBlocking(false);
                    // A non-blocking connect returns immediately; completion is reported later as
                    // OP_CONNECT and handled in read.
                    socketChannel.connect(new InetSocketAddress(IP, PORT));
                    selector = Selector.open();
                    socketChannel.register(selector, SelectionKey.OP_READ | SelectionKey.OP_CONNECT);
                } catch (IOException e) {
                    e.printStackTrace();
                    if (iUartPresenter != null) {
                        iUartPresenter.onException(e, ERROR_INIT);
                    }
                    LPUartLogUtil.log(LPUartLogUtil.ERROR, TAG, getUrl() + "initialization IOException: " + e.getLocalizedMessage());
                    // Returning here means no read loop is started for a failed setup.
                    return;
                }
                // Discards any partial frame left over from an earlier connection.
                received.clear();

                // read blocks in select for up to two seconds at a time, so it runs on a pool
                // thread and leaves the handler thread free for writes and disconnects.
                cachedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        read();
                    }
                });
            }
        });
    }

    private String getUrl() {
        return "[Thread ID " + Thread.currentThread().getId() + "] " + IP + ":" + PORT + "  ";
    }

    private boolean isRunning() {
        return isRunning;
    }

    /**
     * Written on the handler thread and read by the read loop; false ends the loop and makes
     * sendCommand skip the write.
     */
    private boolean isRunning = true;

    private void setRunning(boolean running) {
        isRunning = running;
    }


    /**
     * Loops until the running flag is cleared, completing the connect on OP_CONNECT and collecting
     * frames on OP_READ. On errors or end of stream it calls disConnect, whose posted close clears
     * the flag and so ends this loop.
     */
    private void read() {
        while (isRunning()) {
            try {
                // Waits at most 2000 ms; when no key is ready the loop sleeps briefly and selects
                // again.
                if (selector.select(2000) > 0) {
                    Set<SelectionKey> selectionKeys = selector.selectedKeys();
                    if (isRunning() && selectionKeys != null) {
                        Iterator<SelectionKey> it = selectionKeys.iterator();
                        while (isRunning() && it.hasNext()) {
                            SelectionKey selectionKey = it.next();
                            // The selector never clears its selected-key set, so a key that is not
                            // removed here would be handled again on the next pass.
                            it.remove();
                            SocketChannel socketChannel = (SocketChannel) selectionKey.channel();
                            if (isRunning() && (selectionKey.isConnectable())) {
                                if (socketChannel.isConnectionPending()) {
                                    try {
                                        socketChannel.finishConnect();
                                    } catch (IOException e) {
                                        LPUartLogUtil.log(LPUartLogUtil.ERROR, TAG, getUrl() + "finishConnect IOException:" + e.getLocalizedMessage());
                                        if (iUartPresenter != null) {
                                            iUartPresenter.onException(e, ERROR_FINISH_CONNECT);
                                        }
                                        // The close is only posted, so continue moves on; the
                                        // outer loop stops once the handler thread clears the
                                        // flag.
                                        disConnect();
                                        continue;
                                    }
                                    LPUartLogUtil.log(LPUartLogUtil.INFO, TAG, getUrl() + "connectionSuccessful");
                                    if (iUartPresenter != null) {
                                        iUartPresenter.connectionStateChanged(true);
                                    }
                                } else {
                                    LPUartLogUtil.log(LPUartLogUtil.INFO, TAG, getUrl() + "isConnectionPending = false");
                                    disConnect();
                                    ThreadUtils.sleep(SLEEP_TIME);
                                }
                            } else if (isRunning() && (selectionKey.isReadable())) {
                                // Bytes gather across reads: each whole frame is parsed, and the
                                // start of the next one waits for the rest.
                                int count = socketChannel.read(received);
                                // A count of -1 means end of stream; 0 means nothing was read and
                                // the buffer is left as it is.
                                if (count < 0) {
                                    // The device closed the connection.
                                    disConnect();
                                    if (iUartPresenter != null) {
                                        iUartPresenter.connectionStateChanged(false);
                                    }
                                    ThreadUtils.sleep(SLEEP_TIME);
                                } else if (count > 0) {
                                    // Switches the buffer from filling to parsing, starting at the
                                    // oldest unparsed byte.
                                    received.flip();
                                    // The 20-byte check guarantees the length field at offset 4 is
                                    // present before frameLength reads it. For example, with 30
                                    // bytes buffered and a declared length of 16, the frame needs
                                    // 36 bytes, so parsing waits; after 6 more bytes arrive, the
                                    // frame is extracted.
                                    while (received.remaining() >= 20 && received.remaining() >= frameLength(received)) {
                                        byte[] frame = new byte[frameLength(received)];
                                        received.get(frame);
                                        if (iUartPresenter != null) {
                                            iUartPresenter.passThroughMessageCome(parseMCUMsg(frame));
                                        }
                                    }
                                    // Moves the unparsed tail to the front so the next read
                                    // appends to it; since a frame never exceeds the capacity, a
                                    // partial frame always has room to complete.
                                    received.compact();
                                }
                            }
                        }
                    } else {
                        ThreadUtils.sleep(SLEEP_TIME);
                    }
                } else {
                    ThreadUtils.sleep(SLEEP_TIME);
                }
            } catch (IOException e) {
                e.printStackTrace();
                LPUartLogUtil.log(LPUartLogUtil.INFO, TAG, getUrl() + "read IOException:" + e.getLocalizedMessage());
                if (iUartPresenter != null) {
                    iUartPresenter.onException(e, ERROR_READ);
                }
                disConnect();
                ThreadUtils.sleep(SLEEP_TIME);
            } catch (Exception e) {
                e.printStackTrace();
                LPUartLogUtil.log(LPUartLogUtil.ERROR, TAG, getUrl() + "read Exception:" + e.getLocalizedMessage());
                disConnect();
                ThreadUtils.sleep(SLEEP_TIME);
            }
        }
        LPUartLogUtil.log(LPUartLogUtil.INFO, TAG, getUrl() + "finished");
    }

    /**
     * The size of the frame starting at the buffer's position: the 20-byte header and the payload
     * length it declares, at most MAX_BUFFER_LENGTH in all (a negative length counts as 0).
     */
    private static int frameLength(ByteBuffer buffer) {
        // Array indices are absolute, so the buffer's position is added to reach the length field
        // of the current frame.
        int len = ConvertUtil.convertByteArray2Int(buffer.array(), buffer.position() + 4);
        // Example: a declared length of 300 gives 20 + 236 = 256, and -5 gives 20, so every frame
        // consumes between 20 and 256 bytes.
        return 20 + Math.min(Math.max(len, 0), MAX_BUFFER_LENGTH - 20);
    }

    /**
     * Decodes the payload as UTF-8 and returns an empty string when the declared length is outside
     * 0..256. With a declared length of 240 the frame is clipped to 256 bytes, so the copy stops
     * at index 236 and the last 4 bytes stay zero.
     */
    private String parseMCUMsg(byte[] data) {
        int len = ConvertUtil.convertByteArray2Int(data, 4);
        if (len > MAX_BUFFER_LENGTH || len < 0) {
            return "";
        }
        byte[] msgBuf = new byte[len];
        for (int i = 0; i < len; i++) {
            if ((20 + i) >= MAX_BUFFER_LENGTH) break;
            msgBuf[i] = data[20 + i];
        }
        String msg = null;
        try {
            msg = new String(msgBuf, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return msg;
    }


    /**
     * Does nothing before the first connect; the close runs later on the handler thread, so this
     * returns before the socket is closed.
     */
    public synchronized void disConnect() {
        if (mHandler == null) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                setRunning(false);
                closeSocket();
            }
        });
    }

    /**
     * Encodes msg with the platform default charset. The header holds a fixed constant in bytes
     * 0-3, the payload length in bytes 4-7, a type of 0 in bytes 8-11 and zeros in bytes 12-19.
     */
    public synchronized void write(final String msg) {
        int len_content = msg.getBytes().length;
        byte[] buf = new byte[MAX_BUFFER_LENGTH];
        int magic_value = (int) ConvertUtil.getUnsignedInt(538482200);
        int len_int = (int) ConvertUtil.getUnsignedInt(len_content);
        int type_int = (int) ConvertUtil.getUnsignedInt(0);
        ConvertUtil.convertInt2ByteArray(buf, 0, magic_value);
        ConvertUtil.convertInt2ByteArray(buf, 4, len_int);
        ConvertUtil.convertInt2ByteArray(buf, 8, type_int);
        // A new array is already zero-filled; this loop only spells out the reserved header bytes.
        for (int i = 12; i < 20; i++) {
            buf[i] = 0x00;
        }
        byte[] ms = msg.getBytes();
        // A frame holds at most 256 bytes, so a message over 236 encoded bytes is not sent.
        if (20 + ms.length > MAX_BUFFER_LENGTH) {
            LPUartLogUtil.log(LPUartLogUtil.ERROR, TAG, getUrl() + "message too long: " + ms.length + " bytes");
            return;
        }
        for (int i = 0; i < ms.length; i++) {
            buf[20 + i] = ms[i];
        }
        char[] newBuff = new char[20 + ms.length];
        for (int i = 0; i < newBuff.length; i++) {
            newBuff[i] = (char) buf[i];
        }
        // Sends only the header plus payload, e.g. a 5-byte message goes out as 25 bytes and not
        // the full 256-byte array.
        sendCommand(ByteBuffer.wrap(buf, 0, newBuff.length));
    }

    /**
     * Posting to the handler thread orders each write with the setup and close steps; the write is
     * skipped when the link is not running or not yet connected.
     */
    private void sendCommand(final ByteBuffer buffer) {
        if (mHandler == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isRunning() && null != selector && null != socketChannel && socketChannel.isConnected()) {
                    try {
                        socketChannel.write(buffer);
                    } catch (IOException e) {
                        e.printStackTrace();
                        LPUartLogUtil.log(LPUartLogUtil.ERROR, TAG, getUrl() + "SocketChannel.write() IOException:" + e.getLocalizedMessage());
                    } finally {
                        buffer.clear();
                    }
                }
            }
        });
    }

    /**
     * 关闭socketChannel，同时关闭socket，并且设置为null，并调用System.gc()
     */
    private void closeSocket() {
        // Closes the selector first, then shuts down both socket halves before closing the
        // channel. Each field is set to null so sendCommand and later closes skip it. The finally
        // block repeats the same steps for any field an exception left non-null.
        try {
            try {
                if (null != selector) {
                    LPUartLogUtil.log(LPUartLogUtil.INFO, TAG, getUrl() + "closeSocket");
                    selector.close();
                    selector = null;
                }
                if (socketChannel != null) {

                    Socket socket = socketChannel.socket();
                    // Shutting down a socket that is closed or not connected throws, so the halves
                    // are shut down only on an open, connected socket.
                    if(socket != null && !socket.isClosed() && socket.isConnected()){
                        if (!socket.isInputShutdown()) {
                            socket.shutdownInput();
                        }
                        if (!socket.isOutputShutdown()) {
                            socket.shutdownOutput();
                        }
                        socket.close();
                    }
                    socketChannel.close();
                    socketChannel = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
                LPUartLogUtil.log(LPUartLogUtil.ERROR, TAG, getUrl() + "closeSocket IOException:" + e.getLocalizedMessage());
            }
        } finally {
            // 使用finally，在抛出异常时也能调用System.gc()
            System.gc();
            try {
                if (null != selector) {
                    selector.close();
                    selector = null;
                }
                if (socketChannel != null) {

                    Socket socket = socketChannel.socket();
                    if(socket != null && !socket.isClosed() && socket.isConnected()){
                        if (!socket.isInputShutdown()) {
                            socket.shutdownInput();
                        }
                        if (!socket.isOutputShutdown()) {
                            socket.shutdownOutput();
                        }
                        if(!socket.isClosed()){
                            socket.close();
                        }
                    }
                    socketChannel.close();
                    socketChannel = null;
                }
            } catch (IOException e) {
                LPUartLogUtil.log(LPUartLogUtil.ERROR, TAG, getUrl() + "finally closeSocket IOException:" + e.getLocalizedMessage());
            }
        }
    }
}
