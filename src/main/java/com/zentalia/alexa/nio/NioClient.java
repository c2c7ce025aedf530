/*
 * Connects with a non-blocking SocketChannel and a Selector, then polls about once a second on a
 * thread started by start. Each read takes up to 256 bytes and parses a 20-byte little-endian
 * header whose second int is the payload length. The payload text is matched against four
 * visual-state codes. If the channel does not finish connecting, reconnect waits one second and
 * starts a fresh thread. A read of zero or fewer bytes closes the selector, which ends listen
 * without reconnecting. The closed flag, set only by stop, blocks any later start.
 */
package com.zentalia.alexa.nio;

import android.util.Log;

import com.zentalia.alexa.alexainapp.model.AlexaStatusMessage;
import com.zentalia.alexa.alexainapp.presenter.IAlexaInApp;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.Set;
import java.util.Timer;

/**
 * Keeps one non-blocking TCP connection to a speaker and turns the status strings it pushes into
 * updateAlexaStatus calls; it runs on its own thread started by start.
 */
public class NioClient {

    private final int clientKey = 0x20189618;
    private Selector selector;
    private SocketChannel channel;
    private String host;
    private int port;
    private String label;
    private Timer timer;
    public String tag = "NIOClient";
    /**
     * Set only by stop; start and reconnect check it and return at once when true.
     */
    private boolean closed = false;

    /**
     * Keeps listen looping; set by connect and cleared by closeSelector and reconnect.
     */
    private boolean running = false;

    IAlexaInApp alexaInAppListener;

    /**
     * Without a listener, status codes are still logged but never reported.
     */
    NioClient(String label, String host, int port) {
        this.host = host;
        this.port = port;
        this.label = label;
        this.running = true;
    }

    public NioClient(String label, String host, int port, IAlexaInApp alexaInAppListener) {
        this(label, host, port);
        this.alexaInAppListener = alexaInAppListener;
    }

    /**
     *  Convert 4 bytes of a byte array to an int, as if they were in Little Endian
     *  byte order.
     */
    private int readIntLE (byte[] arr, int i) {
        // bytes shifted up, backfilled with zeros
        return    ((arr[i]   & 0xFF))
                + ((arr[i+1] << 8)  & 0xFF00)
                + ((arr[i+2] << 16) & 0xFF0000)
                + ((arr[i+3] << 24) & 0xFF000000);
    }

    /**
     * Header layout: bytes 0-3 flag, 4-7 payload length, 8-11 source, payload from byte 20. For
     * example, bytes 4-7 of 0C 00 00 00 give a length of 12, so the payload is data[20..31].
     */
    private void readResponse (SelectionKey selKey) throws IOException {
        SocketChannel  channel = (SocketChannel) selKey.channel();

        byte[] data = new byte[256];
        ByteBuffer buf = ByteBuffer.wrap (data);

        try {
            // Each readable event is handled by one read of at most 256 bytes, which is parsed as
            // a single message.
            int numRead = channel.read(buf);
            if (numRead > 0) {

                int flag = readIntLE(data, 0);
                int response = readIntLE(data, 4);
                int fromAddr = readIntLE(data, 8);

                // The payload must fit after the header: at most 256 - 20 = 236 bytes, and never
                // negative.
                if (response < 0 || response > data.length - 20) return;
                byte[] resBuf = new byte[response];

                // payload starts after the 20-byte header
                for (int i = 0; i < response; i++) {
                    resBuf[i] = data[i+20];
                }

                String str = new String(resBuf, "utf-8");
                // Codes are checked in the order TTS, IDL, THK, LSN and the first match wins;
                // other AXX+VIS+ text gives no update.
                if(str.contains("AXX+VIS+") && this.alexaInAppListener != null) {
                    if(str.contains("AXX+VIS+TTS"))
                        this.alexaInAppListener.updateAlexaStatus(new AlexaStatusMessage("AXX+VIS+TTS", label));
                    else if(str.contains("AXX+VIS+IDL"))
                        this.alexaInAppListener.updateAlexaStatus(new AlexaStatusMessage("AXX+VIS+IDL", label));
                    else if(str.contains("AXX+VIS+THK"))
                        this.alexaInAppListener.updateAlexaStatus(new AlexaStatusMessage("AXX+VIS+THK", label));
                    else if(str.contains("AXX+VIS+LSN"))
                        this.alexaInAppListener.updateAlexaStatus(new AlexaStatusMessage("AXX+VIS+LSN", label));
                }
                Log.i("MCU", "MCU Response data: " + str);
            } else {
                // -1 at end of stream, or 0 bytes, clears running and closes the selector; nothing
                // calls reconnect from here.
                closeSelector();
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        buf.clear();
    }

    private void listen() throws IOException {

        while (running) {

            if (selector == null) {
                break;
            }

            if (!selector.isOpen())
                break;

            // The one-second timeout lets the loop recheck running and the selector even when no
            // traffic arrives.
            int readyCount = selector.select(1000);
            if (readyCount < 1) {
                continue;
            }

            Set<SelectionKey> selectedKeys = selector.selectedKeys();
            Iterator<SelectionKey> keyIterator = selectedKeys.iterator();
            while (keyIterator.hasNext()) {
                SelectionKey key = keyIterator.next();
                // Selected keys must be removed by hand, or the same key would be reported again
                // after the next select.
                keyIterator.remove();
                if (key.isConnectable()) {
                    SocketChannel channel = (SocketChannel) key.channel();
                    if (channel.isConnectionPending()) {
                        channel.finishConnect();
                    }
                    channel.configureBlocking(false);
                    channel.register(selector, SelectionKey.OP_READ);
                } else if (key.isReadable()) {
                    readResponse(key);
                }
            }
        }
    }

    /**
     * Only the selector is closed here; the channel stays open until stop or the next connect.
     */
    private void closeSelector() {
        running = false;
        if (selector != null) {
            if (selector.isOpen()) {
                try {
                    selector.close();
                    selector = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void closeChannel() {
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called from connect when the channel did not finish connecting; it runs on that connect
     * thread, and the new thread from start sets running true again in its own connect.
     */
    private void reconnect() {
        if (closed) {
            return;
        }
        running = false;


        if (selector != null) {
            if (selector.isOpen()) {
                try {
                    selector.close();
                    selector = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /* wait a second */
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        start();
    }

    /**
     * Setting closed first stops reconnect and start from starting another thread once this
     * returns.
     */
    public void stop() {
        closed = true;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // running is not cleared here; a listen loop ends when it finds the selector null or
        // closed, or when select throws on the closed selector, which start's thread catches.
        closeChannel();
        if (selector != null) {
            if (selector.isOpen()) {
                try {
                    selector.close();
                    selector = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    void connect(String host, int port) {
        running = true;
        try {

            // Any previous channel is closed before a new one is opened, so only one channel is
            // held.
            closeChannel();
            channel = SocketChannel.open();
            channel.configureBlocking(false);
            selector = Selector.open();

            channel.socket().setSoTimeout(10000);
            channel.connect(new InetSocketAddress(host, port));

            boolean connected = false;
            int cnt = 0;
            // finishConnect is tried at most twice, one second apart: it fails at t=0, cnt becomes
            // 1, the thread sleeps, it fails again near t=1, cnt becomes 2, and the loop breaks
            // unconnected.
            while (true) {
                try {
                    if (channel.finishConnect()) {
                        connected = true;
                        break;
                    }
                    cnt++;
                    if (cnt >= 2) break;

                    Thread.sleep(1000);
                    // If the pending attempt was dropped, a fresh connect is issued before the
                    // next finishConnect.
                    if(!channel.isConnectionPending()) {
                        channel.connect(new InetSocketAddress(host, port));
                    }
                } catch (AssertionError e) {
                    e.printStackTrace();
                    // Returns without reconnecting, so a connect error leaves the client idle
                    // until start is called again.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            if (connected) {
                // Registered only for reads on the new selector, which listen then waits on.
                channel.register(selector, SelectionKey.OP_READ);
                Log.i(tag, host + " " + label + "Connect Success");

            } else {
                /* failed connection */
                Log.i(tag, host + " " + label + " Disconnect");
                reconnect();
            }

        } catch (AssertionError e) {
            e.printStackTrace();
            Log.e(tag, "initClient AssertionError " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(tag, "initClient Exception " + e.getMessage());
        }
    }

    /**
     * Each call starts a new connect-and-listen thread; the only guard is the closed flag.
     */
    public void start() {
        if(closed){
            return;
        }
        new Thread() {
            public void run() {
                try {
                    connect(host, port);
                    listen();
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
