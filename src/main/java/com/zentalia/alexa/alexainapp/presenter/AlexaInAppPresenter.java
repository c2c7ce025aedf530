/*
 * Runs one voice-capture session against a speaker. start hands the speaker to the sender, which
 * connects on its own thread. When the speaker answers FREE, microphone recording starts and the
 * start marker is sent. Each recorded chunk then comes back through recordDate, which forwards it
 * to the sender and reports a volume level. stop ends recording and, on a separate thread, has the
 * sender write its end marker and close the socket. initClient and clientExit manage a separate
 * NioClient that only listens for speaker status.
 */
package com.zentalia.alexa.alexainapp.presenter;

import android.text.TextUtils;

import com.zentalia.alexa.alexainapp.model.SpeakerConnection;
import com.zentalia.alexa.nio.NioClient;

public class AlexaInAppPresenter implements RecordCallback  {
    private SpeakerConnection alexaSpeaker;
    NioClient nioClient;
    /**
     * The recorder is given this presenter as its RecordCallback, so its start, chunk and finish
     * events arrive at the overrides below.
     */
    private AlexaRecorder alexaRecord = new AlexaRecorder(this);
    private AlexaSender alexaSender = new AlexaSender();
    private IAlexaInApp alexaInAppListener;

    public  AlexaInAppPresenter(String ip, IAlexaInApp alexaInAppListener)
    {
        this.alexaInAppListener = alexaInAppListener;
        // A null or empty ip leaves alexaSpeaker null; start and stop then report onFail and do
        // nothing else.
        if(!TextUtils.isEmpty(ip)) {
            alexaSpeaker = new SpeakerConnection(ip);
        }
    }

    public void clientExit()
    {
        if(nioClient != null){
            nioClient.stop();
        }
    }

    public void initClient(String name, String ip, int pollPort, IAlexaInApp alexaInApp)
    {
        // nioClient is never cleared, so once clientExit has stopped it, later initClient calls
        // neither create nor restart a client.
        if(nioClient == null){
            nioClient = new NioClient(name, ip, pollPort, alexaInApp);
            nioClient.start();
        }
    }

    private int getRecordVolume(byte[] buffer, int len)
    {
        // Averages the absolute value of each byte, not of 16-bit samples; for example bytes {10,
        // -20, 30} with len 3 give 60 / 3 = 20. A len of zero throws ArithmeticException from the
        // division.
        int sum = 0;
        for(int i=0; i<len; i++)
        {
            sum += Math.abs(buffer[i]);
        }
        return sum/len;
    }

    private void updateStatus(String status){
        if(this.alexaInAppListener != null){
            this.alexaInAppListener.updateTransmitStatus(status);
        }
    }
    private void updateVolume(int decibel){
        if(this.alexaInAppListener != null){
            this.alexaInAppListener.updateVolume(decibel);
        }
    }

    @Override
    public void recordStarted() {
        if(this.alexaInAppListener != null){
            this.alexaInAppListener.recordStarted();
        }
    }

    @Override
    public void recordDate(byte[] buffer, int len, int seq) {
        if(alexaSender != null){
            alexaSender.sendAudio(buffer, len, seq);
            updateVolume(getRecordVolume(buffer, len));
        }
    }

    @Override
    public void recordFinished() {
        // Sending 0 drops the listener's level meter once capture has ended.
        updateVolume(0);
        if(this.alexaInAppListener != null){
            this.alexaInAppListener.recordFinished();
        }
    }

    public void start(){

        if(alexaSpeaker == null){
            if(this.alexaInAppListener != null){
                this.alexaInAppListener.onFail(new Exception("There has no IP for a speaker"));
            }
            return;
        }
		//1. start socket task
        alexaSender.setSpeaker(alexaSpeaker);
        // These callbacks run on the sender's connect thread after the speaker's first reply, not
        // on the thread that called start.
        alexaSender.startSending(new SenderCallback() {
            @Override
            public void onFree(SpeakerConnection speaker) {

                updateStatus("FREE");
                //2. start recording task
                alexaRecord.setRecording(true);
                // startRecording does nothing while a previous task is still held, so the flag is
                // set first for the loop to run.
                alexaRecord.startRecording();

                //3. send start data
                alexaSender.sendStart(speaker);
            }

            @Override
            public void onBusy(SpeakerConnection speaker) {
                updateStatus("BUSY");
            }

            @Override
            public void onNoMemory(SpeakerConnection speaker) {
                updateStatus("NO MEMORY");
            }
        });


    }

    public void stop(){
        if(alexaSpeaker == null){
            if(this.alexaInAppListener != null){
                this.alexaInAppListener.onFail(new Exception("There has no IP for a speaker"));
            }
            return;
        }
        // Clearing the flag is what ends the recorder's read loop; stopRecording then drops the
        // task so the next start can create a new one.
        alexaRecord.setRecording(false);
        alexaRecord.stopRecording();

        if(alexaSender != null){
            // The 10 ms pause gives the recording loop a short window to send a last chunk before
            // stopSending writes the end marker and closes the socket, and keeps socket work off
            // the caller's thread.
            new Thread(){
                @Override
                public void run() {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    alexaSender.stopSending();
                }
            }.start();
        }
    }
}
