/*
 * Command interface for a speaker's playback: play, pause, stop, next and previous; position,
 * volume, channel and modes; the current playlist and queues; and starting given media. No method
 * returns a value, and every method takes its LPDevicePlayerListener last, so a caller learns the
 * outcome only when that listener is called.
 */
package com.zentalia.core.device;

import com.zentalia.core.listener.LPDevicePlayerListener;
import com.zentalia.core.status.LPPlayMode;
import com.zentalia.core.status.LPSpotifyPlayMode;
import com.zentalia.lpmdpkit.bean.LPPlayMediaData;
import com.zentalia.mediainfo.LPMediaInfo;

/**
 * Player commands of a speaker; each result arrives through the listener.
 */
public interface ILPDevicePlayer {

    void browseQueue(String queueType, LPDevicePlayerListener listener);

    void deleteWithIndex(int index, LPDevicePlayerListener listener);

    void next(LPDevicePlayerListener listener);

    /**
     * nextPlay takes both the media to queue and the LPMediaInfo currently playing.
     */
    void nextPlay(LPPlayMediaData data, LPMediaInfo playingMediaInfo, LPDevicePlayerListener listener);

    void pause(LPDevicePlayerListener listener);

    void play(LPDevicePlayerListener listener);

    void playAudio(LPPlayMediaData data, LPDevicePlayerListener listener);

    void playCurrentPlayListWithIndex(int index, LPDevicePlayerListener listener);

    void playUSBSongsWithIndex(int index, LPDevicePlayerListener listener);

    void previous(LPDevicePlayerListener listener);

    void queryCurrentPlaylist(LPDevicePlayerListener listener);

    /**
     * setChannel, setVolume and setProgress each take their value as a plain int.
     */
    void setChannel(int channelNumber, LPDevicePlayerListener listener);

    void setPlayMode(LPPlayMode mode, LPDevicePlayerListener listener);

    void setProgress(int position, LPDevicePlayerListener listener);

    void setSpotifyPlayMode(LPSpotifyPlayMode mode, LPDevicePlayerListener listener);

    void setVolume(int volume, LPDevicePlayerListener listener);

    void stop(LPDevicePlayerListener listener);
}
