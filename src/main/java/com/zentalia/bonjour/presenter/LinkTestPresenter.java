/*
 * Each connectDevice call starts a new thread that connects a socket to ip and port with a
 * timeout, tells the callback the outcome on that thread, and then closes the socket. The fields
 * never change, so the same presenter can be run again.
 */
package com.zentalia.bonjour.presenter;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Tests that a speaker's service port accepts a TCP connection, on a thread of its own; the
 * connection is closed again at once.
 */
public class LinkTestPresenter {
    /**
     * The only error code this class passes to onException.
     */
    public static final int ERROR_CONNECT = 1;
    /**
     * Connect timeout in milliseconds: a port that neither accepts nor refuses within 5 s fails
     * with a timeout IOException and ERROR_CONNECT.
     */
    private static final int CONNECT_TIMEOUT = 5000;

    private final String ip;
    private final int port;
    private final ILinkTest callback;

    public LinkTestPresenter(String ip, int port, ILinkTest callback) {
        this.ip = ip;
        this.port = port;
        this.callback = callback;
    }

    public void connectDevice() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Socket socket = new Socket();
                try {
                    socket.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT);
                    if (callback != null) {
                        // Called on the worker thread before the socket is closed; the presenter
                        // is passed rather than the socket, so the caller never holds the
                        // connection.
                        callback.connectionSuccessful(LinkTestPresenter.this);
                    }
                } catch (IOException e) {
                    // A refused connection, an unreachable address, an unresolvable host and a
                    // timeout all end here as IOException with the same code.
                    if (callback != null) {
                        callback.onException(e, ERROR_CONNECT);
                    }
                } finally {
                    try {
                        // Being in finally, the close runs only after either callback has
                        // returned.
                        socket.close();
                    } catch (IOException e) {
                        // closed already
                    }
                }
            }
        }).start();
    }
}
