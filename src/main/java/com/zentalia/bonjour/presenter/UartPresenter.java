/*
 * Keeps one non-blocking TCP connection to a device at a given IP and port and reports its events
 * to an IUartPresenter callback. connectDevice hands a worker to a shared cached thread pool; the
 * worker opens the channel, registers it with a selector and loops on select until its running
 * flag is cleared or the selector is gone. Once the connection completes, a Timer watches the time
 * of the last received text. Each received chunk refreshes that time, is echoed back and is passed
 * to the callback. close clears the flag, stops the timer and closes the selector and channel, and
 * the loop ends on its next check.
 */
package com.zentalia.bonjour.presenter;

import com.zentalia.bonjour.model.HeartBeat;
import com.zentalia.bonjour.utils.BonjourLog;
import com.zentalia.bonjour.utils.ThreadUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class UartPresenter {
    private static final String TAG = "UartPresenter";
    private Selector selector;
    private SocketChannel socketChannel;
    /**
     * Replaced with a fresh flag on each connectDevice call. The worker keeps the reference it was
     * given, so the public close() stops only the most recently started worker.
     */
    private AtomicBoolean running;
    private String IP= "";
    private int PORT = 8899;
    /**
     * Receives connection, message, error and timeout events; every use is guarded against null.
     */
    IUartPresenter iUartPresenter = null;


    private static final int HEART_DELAY = 500;
    /**
     * Timer period in milliseconds. The first check runs HEART_DELAY ms after the connection
     * completes.
     */
    private static final int HEART_PRIOD = 2000;
    /**
     * If the last message arrived at t=0, the checks at 2000, 4000 … 14000 ms pass and the check
     * at 16000 ms fires, because 16000 - 0 > 15000.
     */
    private static final int HEART_TIMEOUT = 15000;
    Timer heartbeatTimer = null;
    HeartBeat heartBeat = new HeartBeat();

    /**
     * Static, so all instances share one pool; it is created by the first constructor call.
     */
    private static ExecutorService mCachedThreadPool = null;

    public UartPresenter(String ip, int port, IUartPresenter iUartPresenter){
        this.IP = ip;
        this.PORT = port;
        this.iUartPresenter = iUartPresenter;

        if (mCachedThreadPool == null){
            mCachedThreadPool = Executors.newCachedThreadPool();
        }
    }

    private String getUrl(){
        return IP+":"+PORT;
    }

    /**
     * Synchronized on the same monitor as the selector methods. A call from another thread
     * therefore waits while select() is blocking, for up to 2 s. Text is encoded with the platform
     * default charset and written once.
     */
    public synchronized void sendCommand(String cmd){
        byte[] sendBuff = cmd.getBytes();
        ByteBuffer buffer = ByteBuffer.wrap(sendBuff, 0, sendBuff.length);
        if (this.socketChannel == null)
            return;
        // running is assigned only inside the worker, and the worker assigns it before it opens
        // socketChannel. Together with the null check above, this keeps running from being
        // dereferenced before connectDevice has run.
        if (!this.running.get())
            return;
        if (this.socketChannel != null && this.socketChannel.isOpen()
                && this.socketChannel.isConnected()) {
            try {
                this.socketChannel.write(buffer);
            } catch (IOException e)
            {
                e.printStackTrace();
                BonjourLog.i(TAG,"sendCommand IOException:"+e.getLocalizedMessage());
            }
            buffer.clear();
        }
    }

    /**
     * Returns at once; the connection is made on a pool thread, and the outcome arrives through
     * the callback.
     */
    public void connectDevice(){
        if(this.IP==null || this.IP.length()<=0){
            BonjourLog.i(TAG,"IP不正确:"+null);
            return;
        }
        mCachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                running = new AtomicBoolean(true);
                initClient(running);
            }
        });

    }

    /**
     * Runs on a pool thread for the life of one connection. Connecting in non-blocking mode
     * returns before the handshake finishes, so OP_CONNECT is registered to complete it inside the
     * loop.
     */
    private void initClient(AtomicBoolean running){
        try {
            this.socketChannel = SocketChannel.open();
            this.socketChannel.configureBlocking(false);
            this.socketChannel.connect(new InetSocketAddress(this.IP,this.PORT));
            this.selector = Selector.open();
            this.socketChannel.register(this.selector, SelectionKey.OP_CONNECT | SelectionKey.OP_READ);
        }catch (IOException e){
            e.printStackTrace();
            BonjourLog.i(TAG,getUrl()+"  "+"initClient IOException: "+e.getLocalizedMessage());
            if(iUartPresenter!=null){
                iUartPresenter.onException(e, ERROR_INIT);
            }
            reConnectDevice(running);
            return;
        }
        boolean isRunning = true;
        while (isRunning) {
            if (!running.get()) {
                isRunning = false;
                break;
            }
            if (selector !=null && selector.isOpen()) {
                int select = select(running);
                // Zero means the 2 s select timed out or was skipped because the flag was cleared.
                // The short sleep and retry then reach the running check at the top of the loop.
                if (select <= 0) {
                    ThreadUtils.sleep(SLEEP_TIME);
                    continue;
                }

                Set<SelectionKey> selectionKeys = selectionKeys(running);
                if (null == selectionKeys) {
                    ThreadUtils.sleep(SLEEP_TIME);
                    continue;
                }

                selectedKeys(running, selectionKeys);
            } else{
                BonjourLog.i(TAG,getUrl()+"  1111111111111111111, break.");
                isRunning = false;
                break;
            }
        }
        BonjourLog.i(TAG,getUrl()+"  TCP finished."+" "+running.get());
    }

    /**
     * Returns null once the flag is cleared or close() has nulled the selector, and the loop
     * treats that the same as an empty select.
     */
    private synchronized Set<SelectionKey> selectionKeys(AtomicBoolean running){
        if (!running.get() || selector == null) {return null;}
        return selector.selectedKeys();
    }

    private synchronized int select(AtomicBoolean running){
        int ret = 0;
        try {
            if (!running.get() || selector == null) {return ret;}
            // Blocks for at most 2000 ms, so a cleared flag is noticed within about two seconds
            // even when no traffic arrives.
            ret = selector.select(2000);
        } catch (IOException e){
            e.printStackTrace();
            BonjourLog.i(TAG,getUrl()+"  "+"select() IOException:"+e.getLocalizedMessage());
            if(iUartPresenter!=null){
                iUartPresenter.onException(e, ERROR_SELECT);
            }
            reConnectDevice(running);
        }
        return ret;
    }

    /**
     * Handles each ready key once. It checks the flag before each key, so a close during
     * processing, such as a failed connect, stops the remaining keys.
     */
    private synchronized void selectedKeys(AtomicBoolean running, Set<SelectionKey> selectedKeys){
        Iterator<SelectionKey> iterator = selectedKeys.iterator();
        while (running.get() && iterator.hasNext()) {
            SelectionKey selectionKey = iterator.next();
            // The selector never empties its selected set on its own. Without this removal, the
            // same key would be handled again on every pass.
            iterator.remove();
            SocketChannel client = (SocketChannel) selectionKey.channel();
            if(!running.get())
                return;
            if (selectionKey.isConnectable()) {
                if (client.isConnectionPending()) {
                    try {
                        client.finishConnect();
                        BonjourLog.i(TAG,getUrl()+"  "+"connectionSuccessful");
                        if(iUartPresenter!=null){
                            iUartPresenter.connectionSuccessful(this);
                        }
                        // The watchdog starts only after a completed connection, and it restarts
                        // on each new one.
                        startTimer(running);
                    } catch (IOException e) {
                        if(iUartPresenter!=null){
                            iUartPresenter.onException(e, ERROR_FINISH_CONNECT);
                        }
                        BonjourLog.i(TAG,getUrl()+"  "+"finishConnect IOException:"+e.getLocalizedMessage());
                        close(running);
                    }
                } else {
                    ThreadUtils.sleep(SLEEP_TIME);
                }
            } else if (selectionKey.isReadable()){
                if(!running.get())
                    return;
                // At most 256 bytes are read per readiness event. Longer data stays in the socket
                // and arrives as further separate messages on later passes.
                byte[] bytes = new byte[256];
                ByteBuffer buffer = ByteBuffer.wrap(bytes);
                int ret;
                try {
                    ret = client.read(buffer);
                } catch (IOException e) {
                    e.printStackTrace();
                    BonjourLog.i(TAG,getUrl()+"  "+"read() IOException:"+e.getLocalizedMessage());
                    if(iUartPresenter!=null){
                        iUartPresenter.onException(e, ERROR_READ);
                    }
                    reConnectDevice(running);
                    close(running);
                    return;
                }

                // A negative count means the peer closed the stream. It is reported through
                // heartbeatTimeout after the connection is closed.
                if(ret<0){
                    close(running);
                    if(iUartPresenter!=null){
                        iUartPresenter.heartbeatTimeout();
                    }
                    return;
                }
                if(ret>0){
                    // Decoded with the platform default charset, using only the bytes actually
                    // read.
                    String message = new String(bytes,0,ret);
                    setHeartBeat(message, System.currentTimeMillis());
                    // echo every received message back to the device
                    sendCommand(message);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
                    String curTime = dateFormat.format(System.currentTimeMillis());
                    BonjourLog.i(TAG,getUrl()+"  "+message+"  "+curTime );
                    if(iUartPresenter!=null){
                        iUartPresenter.receivedMessage(message);
                    }
                }
                buffer.clear();
            }
        }
    }

    /**
     * Records the text and arrival time that the timer task compares against. It recreates the
     * record when startTimer has nulled it.
     */
    private void setHeartBeat(String heart,long time) {
        if (heartBeat == null) {
            heartBeat = new HeartBeat().setHeart(heart).setTime(time);
        }
        heartBeat.setHeart(heart).setTime(time);
    }

    private HeartBeat getHeartBeat() {
        return heartBeat;
    }

    private void startTimer(final AtomicBoolean running){
        if(this.heartbeatTimer!=null){
            this.heartbeatTimer.cancel();
            this.heartbeatTimer = null;
        }
        // Clearing the record makes the timer skip every check until the first message arrives, so
        // the timeout is measured only from received data.
        this.heartBeat = null;
        this.heartbeatTimer = new Timer();
        this.heartbeatTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                HeartBeat temp = getHeartBeat();
                // A missing record or empty text means nothing has been received yet, and that is
                // not treated as a timeout.
                if(temp == null || temp.getHeart().length()<=0){
                    return;
                }
                long currentTime = System.currentTimeMillis();
                if(currentTime - temp.getTime()>HEART_TIMEOUT){
                    BonjourLog.i(TAG,getUrl()+"  "+"heartbeatTimeout");
                    // Runs on the Timer's own thread. close(running) stops the same loop this
                    // timer was started for and cancels this timer as well.
                    close(running);
                    if(iUartPresenter!=null){
                        iUartPresenter.heartbeatTimeout();
                    }
                }
            }
        },HEART_DELAY,HEART_PRIOD);
    }

    private void cancelTimer(){
        if(this.heartbeatTimer!=null){
            this.heartbeatTimer.cancel();
            this.heartbeatTimer = null;
        }
    }

    private void reConnectDevice(AtomicBoolean running){

    }

    /**
     * Closes the selector first, then shuts down each half of the socket before closing it. Fields
     * are nulled only after a successful close.
     */
    private void closeSocket() {
        BonjourLog.i(TAG,getUrl()+"  "+"closeSocket");
        try {

            if (selector != null) {
                selector.close();
                selector = null;
            }

            if (socketChannel != null) {
                Socket socket = socketChannel.socket();
                if (socket!=null && !socket.isClosed()) {
                    if (!socket.isInputShutdown()) {    //Shut down half of this socket connection, for input.
                        socket.shutdownInput();
                    }
                    if (!socket.isOutputShutdown()) {   //Shut down half of this socket connection, for output.
                        socket.shutdownOutput();
                    }
                    socket.close();
                }
                socketChannel.close();
                socketChannel = null;
            }
        } catch (IOException e) {
            BonjourLog.i(TAG,getUrl()+"  "+"closeSocket IOException:"+e.getLocalizedMessage());
        } finally {
            System.gc();
            if (selector!= null) {
                try {
                    selector.close();
                    selector = null;
                } catch (IOException e) {
                    e.printStackTrace();
                    BonjourLog.i(TAG,getUrl()+"  "+"finally selector.close() IOException:"+e.getLocalizedMessage());
                }
            }
            if (socketChannel != null) {
                try {

                    Socket socket = socketChannel.socket();
                    if (socket != null && !socket.isClosed()) {
                        if (!socket.isInputShutdown()) {    //Shut down half of this socket connection, for input.
                            socket.shutdownInput();
                        }
                        if (!socket.isOutputShutdown()) {   //Shut down half of this socket connection, for output.
                            socket.shutdownOutput();
                        }
                        if (!socket.isClosed()) {
                            socket.close();
                        }
                    }
                    socketChannel.close();
                    socketChannel = null;
                } catch (IOException e) {
                    BonjourLog.i(TAG,getUrl()+"  "+"finally socketChannel.close() IOException:"+e.getLocalizedMessage());
                }
            }
        }
    }

    /**
     * compareAndSet clears the flag only if it is still set, so repeated closes are harmless. A
     * null flag, from close() before any connectDevice, is skipped.
     */
    private synchronized void close(AtomicBoolean running){
        if (running != null){
            running.compareAndSet(true, false);
        }
        cancelTimer();
        closeSocket();
    }

    public synchronized void close(){
        close(this.running);
    }

    /**
     * Passed to onException so the callback can tell which step failed: opening the channel,
     * select, finishing the connect or reading.
     */
    private static final int ERROR_INIT = 1;
    private static final int ERROR_SELECT = 2;
    private static final int ERROR_FINISH_CONNECT = 3;
    private static final int ERROR_READ = 4;
    /**
     * Milliseconds the loop sleeps after an empty or skipped select before trying again.
     */
    private static final int SLEEP_TIME = 50;
}
