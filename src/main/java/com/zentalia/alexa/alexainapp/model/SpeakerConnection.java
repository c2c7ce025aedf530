/*
 * Holds one blocking TCP socket to a speaker on port 18100 plus a connection state: 0 not yet
 * connected, 1 connected, 2 failed. connect reuses a socket that is still open and waits up to 15
 * seconds, and reset puts the state back to 0 and empties status.
 */
package com.zentalia.alexa.alexainapp.model;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class SpeakerConnection {
    public int connectState = 0;
    public Socket socket = null;
    String ip = "";
    public boolean running = true;
    public String status = "FREE";

    public SpeakerConnection(String ip) {
        this.ip = ip;
    }

    public void reset(){
        connectState = 0;
        status = "";
    }
    public void connect()
    {
        try {
            if(socket == null || socket.isClosed()){
                socket = new Socket();
            }

            if(!socket.isConnected()){
                socket.connect(new InetSocketAddress(ip, 18100), 15000);
            }

            if(socket.isConnected()){
                connectState = 1;
            }
            return;
        } catch (SocketTimeoutException e) {

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception: a timeout ends in state 2 like any other failure, just
        // without a stack trace.
        connectState = 2;
    }
}
