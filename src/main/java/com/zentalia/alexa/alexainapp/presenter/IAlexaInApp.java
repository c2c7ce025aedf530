/*
 * Callback interface a screen implements, receive-only with no return values; each method carries
 * one kind of update, and the Alexa state arrives as an AlexaStatusMessage.
 */
package com.zentalia.alexa.alexainapp.presenter;

import com.zentalia.alexa.alexainapp.model.AlexaStatusMessage;

/**
 * What a screen hears from talking to Alexa through the speaker: the state of the sending
 * handshake (FREE, BUSY, NO MEMORY), the level of the recorded voice, the start and end of
 * recording, the speaker's Alexa state, and failures.
 */
public interface IAlexaInApp {
    void updateTransmitStatus(String status);

    void updateVolume(int decibel);

    void recordStarted();

    void recordFinished();

    void updateAlexaStatus(AlexaStatusMessage message);

    void onFail(Exception e);
}
