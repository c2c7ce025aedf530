/*
 * Drives the TCP session with one SpeakerConnection. startSending connects on a new thread and
 * reads the speaker's first reply, reporting FREE, BUSY or NO MEMORY through a SenderCallback.
 * sendStart then writes a start marker, sendAudio streams raw chunks, and stopSending writes an
 * end marker and closes the socket. Each step returns early when the speaker is missing, not
 * running, or has no socket. The speaker's socket, connectState and status fields are read and
 * changed from the connect, recording and caller threads.
 */
package com.zentalia.alexa.alexainapp.presenter;

import android.util.Log;

import com.zentalia.alexa.alexainapp.model.SpeakerConnection;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class AlexaSender {
    SpeakerConnection speaker;

    void stopSending(){

        if(this.speaker == null || !this.speaker.running){
            return;
        }

        if(speaker.socket == null){
            return;
        }

        // If the connection never reached state 1, the socket is only dropped and no end marker is
        // sent.
        if(speaker.connectState != 1){
            speaker.socket = null;
            return;
        }

        try{
            if(speaker.socket.isConnected()){
                // A fresh buffered stream wraps the socket output on each call, so flush is what
                // actually pushes the bytes out.
                DataOutputStream outStream = new DataOutputStream(new BufferedOutputStream(speaker.socket.getOutputStream()));
                byte[] endData = "seq=END&".getBytes();
                outStream.write(endData, 0, endData.length);
                outStream.flush();
                // shutdownOutput signals end of stream to the speaker before close; reset then
                // empties status, so any later sendAudio writes nothing.
                speaker.socket.shutdownOutput();
                speaker.socket.close();
                speaker.socket = null;
                speaker.reset();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    void setSpeaker(SpeakerConnection speakerFree){
        this.speaker = speakerFree;
    }

    void startSending(SenderCallback senderCallback){
        final SpeakerConnection speaker = this.speaker;
        if(speaker == null || !speaker.running){
            return;
        }
        // Starting from state 0 with an empty status makes the loop below connect and keeps
        // sendAudio silent until FREE is read.
        speaker.reset();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // connect leaves state 1 on success or 2 on failure, so this normally runs once
                // and a failed attempt is not retried.
                while (speaker.connectState == 0 && speaker.running) {
                    speaker.connect();
                }

                // After a failed connect the socket exists but is not connected, so nothing is
                // read and no callback fires.
                if(speaker.socket != null){
                    if(speaker.socket.isConnected() && !speaker.socket.isClosed()){
                        try {
                            DataInputStream inStream = new DataInputStream(speaker.socket.getInputStream());
                            byte[] buff = new byte[100];
                            // A single read of up to 100 bytes; no read timeout is set on this
                            // socket, so it blocks until the speaker replies or closes.
                            int len = inStream.read(buff);
                            // -1 (speaker closed) or 0 bytes is treated as busy, and the socket is
                            // closed.
                            if(len <= 0){
                                Log.i("ALEXA_IN_APP", "read count <= 0, state busy");
                                speaker.status = "BUSY";
                                senderCallback.onBusy(speaker);
                                closeSpeaker();
                                return;
                            }
                            String strBuff = new String(buff, 0, len);
                            // Replies are matched by substring in this order, so "STATUS=BUSY"
                            // gives onBusy; a reply containing none of the three words fires no
                            // callback and leaves the socket open.
                            if(strBuff.contains("FREE")){
                                Log.i("ALEXA_IN_APP", "strBuff.contains(FREE)");
                                speaker.status = "FREE";
                                // FREE keeps the socket open for the start marker and the audio
                                // that follows.
                                senderCallback.onFree(speaker);

                            }
                            else if(strBuff.contains("BUSY")){
                                Log.i("ALEXA_IN_APP", "strBuff.contains(BUSY)");

                                speaker.status = "BUSY";
                                senderCallback.onBusy(speaker);
                                closeSpeaker();
                            }
                            else if(strBuff.contains("NO MEMORY")){
                                Log.i("ALEXA_IN_APP", "strBuff.contains(NOMEMORY)");

                                speaker.status = "NO MEMORY";
                                senderCallback.onNoMemory(speaker);
                                closeSpeaker();
                            }

                        } catch (Exception e) {
                            Log.i("ALEXA_IN_APP", "");
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

    void sendAudio(byte[] buffer, int len, int progress){
        if(this.speaker == null || !this.speaker.running){
            return;
        }
        if(speaker.socket == null){
            return;
        }

        if(!speaker.socket.isConnected() || !speaker.running){
            speaker.socket = null;
            return;
        }

        // sending data stream
        try{
            if(!speaker.socket.isConnected()){
                return;
            }
            // Audio is dropped unless status contains FREE, that is, only between a FREE reply and
            // the next reset.
            if(!speaker.status.contains("FREE")){
                return;
            }
            DataOutputStream outStream = new DataOutputStream(new BufferedOutputStream(speaker.socket.getOutputStream()));
            outStream.write(buffer, 0, len);
            outStream.flush();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    void closeSpeaker()
    {
        if(this.speaker == null || !this.speaker.running){
            return;
        }
        if(speaker.socket == null){
            return;
        }
        if(!speaker.socket.isConnected()){
            speaker.socket = null;
            return;
        }

        try{
            // Called on the connect thread right after a BUSY or NO MEMORY callback; the 50 ms
            // pause precedes shutting the socket down.
            Thread.sleep(50);
            speaker.socket.shutdownOutput();
            speaker.socket.close();
            speaker.socket = null;
            speaker.reset();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    void sendStart(SpeakerConnection speaker){
        if(speaker == null || !speaker.running){
            return;
        }
        if(speaker.socket == null){
            return;
        }
        if(!speaker.socket.isConnected()){
            speaker.socket = null;
            return;
        }
        try{
            DataOutputStream outStream = new DataOutputStream(new BufferedOutputStream(speaker.socket.getOutputStream()));
            // The start marker precedes the raw audio bytes; stopSending later ends the stream
            // with "seq=END&".
            byte[] outData = "seq=ALEXA&".getBytes();
            outStream.write(outData, 0, outData.length);
            outStream.flush();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
