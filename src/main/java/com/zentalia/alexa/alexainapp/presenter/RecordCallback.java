/*
 * Receives recorder events: start, each PCM chunk with its length and sequence number, and finish.
 */
package com.zentalia.alexa.alexainapp.presenter;

public interface RecordCallback {
    public void recordDate(byte[] buffer, int len, int seq);
    public void recordFinished();
    public void recordStarted();
}
