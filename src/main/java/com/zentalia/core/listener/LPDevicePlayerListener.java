/*
 * Player and Spotify seek commands report here: the speaker's answer text on success, the
 * exception on failure.
 */
package com.zentalia.core.listener;

/**
 * Result of a player command.
 */
public interface LPDevicePlayerListener {
    void onSuccess(String result);

    void onFailure(Exception e);
}
