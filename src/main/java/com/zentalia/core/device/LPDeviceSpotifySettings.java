/*
 * Built once per speaker by LPDevice; the boolean queries decide which Spotify controls a player
 * screen offers, and the seek calls report through an LPDevicePlayerListener.
 */
package com.zentalia.core.device;

import com.zentalia.core.listener.LPDevicePlayerListener;

/**
 * What the player controls may do while a speaker plays from Spotify.
 */
public interface LPDeviceSpotifySettings {
    boolean isFreeSpotifyAccount();

    boolean spotifySeekEnable();

    boolean spotifyPrevEnable();

    boolean spotifyNextEnable();

    boolean isShowSpotifySeekButton();

    void spotifySeekBackward(LPDevicePlayerListener listener);

    void spotifySeekForward(LPDevicePlayerListener listener);
}
