/*
 * Captures 16 kHz mono 16-bit PCM from the microphone on an AsyncTask and passes each buffer to a
 * RecordCallback with a sequence number starting at 1. The read loop checks only the recording
 * flag, not whether the task was cancelled, so setRecording(false) is what ends capture. At most
 * one task is held at a time.
 */
package com.zentalia.alexa.alexainapp.presenter;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.util.Log;

public class AlexaRecorder {

    private RecordCallback listener;
    private RecordTask recordTask = null;
    /**
     * Read by the background loop on each pass; once false the loop exits, stops the recorder,
     * calls recordFinished and releases it.
     */
    private boolean recording = false;

    AlexaRecorder(RecordCallback recordCallback){
        this.listener = recordCallback;
    }

    void startRecording(){
        if(this.recordTask == null){
            recordTask = new RecordTask();
            recordTask.execute();
        }
    }
    void setRecording(boolean recording){
        this.recording = recording;
    }
    void stopRecording(){
        if(recordTask != null){
            recordTask.cancel(true);
            recordTask = null;
        }
    }

    private class RecordTask extends AsyncTask<Void,Integer,Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Void doInBackground(Void... params) {
            AudioRecord record = null;
            try{
                int audioSource = MediaRecorder.AudioSource.MIC;
                int sampleRate =16000;
                int channelConfig =AudioFormat.CHANNEL_CONFIGURATION_MONO;
                int audioFormat =AudioFormat.ENCODING_PCM_16BIT;

                // The buffer is sized to the platform minimum, so each chunk holds at most
                // minBufferSize bytes; a negative error result would make the allocation below
                // throw, which the catch logs.
                int minBufferSize = AudioRecord.getMinBufferSize(sampleRate,channelConfig,audioFormat);

                record = new AudioRecord(audioSource,sampleRate,channelConfig,audioFormat,minBufferSize);
                byte[] buffer = new byte[minBufferSize];

                Log.i("AlexaRecord", "startRecording: " + System.currentTimeMillis());
                record.startRecording();
                Log.i("AlexaRecord", "after startRecording: " + System.currentTimeMillis());
                // Sequence numbers start at 1 and rise by one per chunk: the first read is 1, the
                // second 2.
                int progress = 1;
                if (listener != null){
                    listener.recordStarted();
                }
                while(recording){
                    // read returns the byte count or a negative error code, and that value is
                    // passed on unchanged as len.
                    int bufferReadResult = record.read(buffer,0,minBufferSize);
                    if (listener != null){
                        listener.recordDate(buffer, bufferReadResult, progress);
                    }
                    publishProgress(progress);
                    progress++;
                }

                // recordFinished is reached only when the loop ends normally; after an exception
                // the listener gets no finish event.
                record.stop();
                Log.i("AlexaRecord", "stopRecording: " + System.currentTimeMillis());
                if (listener != null){
                    listener.recordFinished();
                }
            }catch (Exception e){
                e.printStackTrace();
                Log.i("AlexaRecord","Exception: " + e.getLocalizedMessage());
            }finally {
                if (record != null){
                    record.release();
                }
            }
            return null;
        }

        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }
}
