/*
 * Reports the speaker's first reply on a new connection: free to take audio, busy, or out of
 * memory.
 */
package com.zentalia.alexa.alexainapp.presenter;

import com.zentalia.alexa.alexainapp.model.SpeakerConnection;

public interface SenderCallback {
    public void onFree(SpeakerConnection speaker);
    public void onBusy(SpeakerConnection speaker);
    public void onNoMemory(SpeakerConnection speaker);
}
