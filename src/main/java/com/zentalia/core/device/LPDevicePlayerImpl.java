/*
 * Drives one UPnP media renderer, picked by the UUID given at construction. Each player command
 * becomes an action on UpnpFacade or PlayQueueManager, and the callback's outcome goes to an
 * LPDevicePlayerListener. Each public method first looks up the device through getDevice and
 * reports a "null device exception" failure when none is found. Any exception thrown while issuing
 * an action also goes to onFailure; like every result, it is reported only when a listener was
 * given. playAudio and nextPlay run chains of callbacks: the first builds a queue, starts it and
 * then appends extra tracks one at a time, and the second browses the current queue, drops a
 * matching track and inserts new data after the current index. setVolume and setProgress each keep
 * a per-instance timestamp and silently drop calls that arrive too soon after the last one sent.
 */
package com.zentalia.core.device;

import android.text.TextUtils;

import com.android.wiimu.upnp.IWiimuActionCallback;
import com.android.wiimu.upnp.impl.PlayQueueManager;
import com.android.wiimu.upnp.impl.UpnpFacade;
import com.zentalia.core.app.LPDeviceManager;
import com.zentalia.core.clingx.LPDlnaPlayerData;
import com.zentalia.core.listener.LPDevicePlayerListener;
import com.zentalia.core.status.LPPlayMode;
import com.zentalia.core.status.LPPlayQueueType;
import com.zentalia.core.status.LPSpotifyPlayMode;
import com.zentalia.log.ZentaliaLog;
import com.zentalia.lpmdpkit.bean.LPPlayMediaData;
import com.zentalia.lpmdpkit.utils.LPLogUtil;
import com.zentalia.mediainfo.LPMediaInfo;
import com.zentalia.mediainfo.parser.LPCurrentQueueController;
import com.zentalia.mediainfo.parser.LPSourceCurrentQueueItem;

import java.util.List;
import java.util.Map;

import org.teleal.cling.model.meta.Device;

public class LPDevicePlayerImpl implements ILPDevicePlayer {

    /**
     * Used only for device lookups: by getDevice to find the renderer and by playQueueWithIndex to
     * find the cached LPDevice. An empty value makes getDevice return null, so every command then
     * fails with the null device exception.
     */
    private String upnpUUID = "";
    /**
     * No check is made here; a null or empty UUID is accepted and only surfaces later, because
     * TextUtils.isEmpty treats both as empty and getDevice then returns null.
     */
    public LPDevicePlayerImpl(String upnpUid){
        this.upnpUUID = upnpUid;
    }

    @Override
    public void browseQueue(final String queueType, final LPDevicePlayerListener listener) {
        // The device is looked up again on every call rather than kept, so a renderer that appears
        // or disappears after construction is picked up by the next command.
        Device dev = getDevice();
        if (dev  == null){
            if (listener != null){
                listener.onFailure(new Exception("null device exception"));
            }
        }else{
            try {
                UpnpFacade.getPlayQueue().browseQueue(queueType, dev, new IWiimuActionCallback() {
                    @Override
                    public void success(Map map) {
                        // A null or empty reply is treated as a failure and reported with the
                        // "next play failed" message, even though this method only browses.
                        if (map != null && map.size() != 0){
                            if (listener != null){
                                // The raw QueueContext value from the reply is handed to onSuccess
                                // as a string, with no parsing here; browseCurrentQueue is the
                                // path that parses it.
                                String queueContext = map.get("QueueContext") .toString();
                                listener.onSuccess(queueContext);
                            }
                        }else{
                            if (listener != null){
                                listener.onFailure(new Exception("next play failed"));
                            }
                        }
                    }

                    @Override
                    public void failure(Exception e) {
                        if (listener != null){
                            listener.onFailure(e);
                        }
                    }
                });
            } catch (Exception e) {
                if (listener != null){
                    listener.onFailure(e);
                }
            }
        }

    }

    @Override
    public void deleteWithIndex(int index, final LPDevicePlayerListener listener) {
        Device dev = getDevice();
        if (dev  == null){
            if (listener != null){
                listener.onFailure(new Exception("null device exception"));
            }
        }else{
            try {
                // Start and end are both the given index, so exactly one entry of the current
                // queue is removed. The index is passed unchanged, whereas
                // playCurrentPlayListWithIndex adds one to its index before sending it.
                UpnpFacade.getPlayQueue().removeTracksInQueue(LPPlayQueueType.LP_CURRENT_QUEUE.getValue(), index, index, dev, new IWiimuActionCallback() {
                    @Override
                    public void success(Map map) {
                        // Success is reported with the fixed string "Success" rather than the
                        // reply map, unlike the transport commands, which report the map's text.
                        if (listener != null) {
                            listener.onSuccess("Success");
                        }
                    }

                    @Override
                    public void failure(Exception e) {
                        if (listener != null){
                            listener.onFailure(e);
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
                if (listener != null){
                    listener.onFailure(e);
                }
            }
        }
    }

    @Override
    public void next( final LPDevicePlayerListener listener) {
        Device  dev = this.getDevice();

        if (dev == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
        } else {
            try {
                UpnpFacade.getAVTransport().next(dev, new IWiimuActionCallback() {
                    @Override
                    public void success(Map map) {
                        // The reply map's toString is what the listener receives; "Success" is
                        // only a fallback for a null map. The same pattern is used by pause, play,
                        // previous, stop, setChannel, setPlayMode, setSpotifyPlayMode, setProgress
                        // and setVolume.
                        String action = "Success";
                        if (map != null) {
                            action = map.toString();
                        }
                        if (listener != null) {
                            listener.onSuccess(action);
                        }
                    }

                    @Override
                    public void failure(Exception e) {
                        if (listener != null) {
                            listener.onFailure(e);
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onFailure(e);
                }
            }

        }
    }

    @Override
    public void nextPlay(LPPlayMediaData data, final LPMediaInfo playingMediaInfo, final LPDevicePlayerListener listener) {
        Device  dev = this.getDevice();

        if (dev == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
        } else {
            try{
                // The data checks sit after the device check, so with no device the listener hears
                // about the device and never about missing data.
                if (data == null) {
                    if (listener != null) {
                        listener.onFailure(new Exception("play data empty"));
                    }
                    return;
                }
                // This play data string is the content that is finally inserted into the queue; it
                // travels as albumInfoData in browseCurrentQueue and as queueContext in
                // parseCurrentQueue and insertNext.
                final String queueContext = data.getPlayData();
                if (TextUtils.isEmpty(queueContext)){
                    if (listener != null) {
                        listener.onFailure(new Exception("play media data empty"));
                    }
                    return;
                }
                // Nothing is reported here on success; the listener hears the outcome from
                // whichever step of the browse, remove and insert chain finishes or fails.
                browseCurrentQueue(queueContext, playingMediaInfo,listener);
            }catch (Exception e){
                e.printStackTrace();
                if (listener != null) {
                    listener.onFailure(e);
                }
            }
        }
    }

    @Override
    public void pause(final LPDevicePlayerListener listener) {
        Device dev = this.getDevice();

        if (dev == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
        } else {
            try{
                // Only the device is passed; the renderer's transport state decides what pausing
                // means, and the listener gets the reply map's text.
                UpnpFacade.getAVTransport().pause(dev, new IWiimuActionCallback() {
                    @Override
                    public void success(Map map) {
                        String action = "Success";
                        if (map != null){
                            action = map.toString();
                        }
                        if (listener != null){
                            listener.onSuccess(action);
                        }
                    }

                    @Override
                    public void failure(Exception e) {
                        if (listener != null){
                            listener.onFailure(e);
                        }
                    }
                });
            }catch (Exception e) {
                e.printStackTrace();
                if (listener != null){
                    listener.onFailure(e);
                }
            }
        }
    }

    @Override
    public void play(final LPDevicePlayerListener listener) {
        Device dev = this.getDevice();

        if (dev == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
        } else {
            try {
                UpnpFacade.getAVTransport().play(dev, new IWiimuActionCallback() {
                    @Override
                    public void success(Map map) {
                        String action = "Success";
                        if (map != null) {
                            action = map.toString();
                        }
                        if (listener != null) {
                            listener.onSuccess(action);
                        }
                    }

                    @Override
                    public void failure(Exception e) {
                        if (listener != null) {
                            listener.onFailure(e);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onFailure(e);
                }
            }
        }

    }

    @Override
    public void playAudio(LPPlayMediaData data, final LPDevicePlayerListener listener) {
        Device  dev = this.getDevice();

        if (dev == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
        } else {
            try{
                // A null argument is rejected here; an empty play data string inside a non-null
                // object is caught later, in createQueue.
                if (data == null){
                    if (listener != null) {
                        listener.onFailure(new Exception("play data param null"));
                    }
                    return;
                }
                // createQueue checks the device and the data again before creating the queue, and
                // reports through the same listener.
                createQueue(data, listener);
            }catch (Exception e){
                e.printStackTrace();
                if (listener != null) {
                    listener.onFailure(e);
                }
            }


        }

    }

    @Override
    public void playCurrentPlayListWithIndex(int index, final LPDevicePlayerListener listener) {
        Device  dev = this.getDevice();

        if (dev == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
        } else {
            try{
                // The caller's index is turned into the one sent by adding one: a caller index of
                // 0 is sent as 1 and 4 as 5. This matches the positions that parseCurrentQueue
                // counts from 1.
                UpnpFacade.getPlayQueue().playQueueWithIndex(LPPlayQueueType.LP_CURRENT_QUEUE.getValue(), index+ 1, dev, new IWiimuActionCallback() {
                    @Override
                    public void success(Map map) {
                        if (listener != null){
                            listener.onSuccess("Success");
                        }
                    }

                    @Override
                    public void failure(Exception e) {
                        if (listener != null) {
                            listener.onFailure(e);
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
                if (listener != null) {
                    listener.onFailure(e);
                }
            }
        }
    }

    @Override
    public void playUSBSongsWithIndex(int index, final LPDevicePlayerListener listener) {
        Device  dev = this.getDevice();

        if (dev == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
        } else {
            try{
                // Unlike playCurrentPlayListWithIndex, the index is sent as given, with no offset,
                // and the USB disk queue type is used instead of the current queue.
                UpnpFacade.getPlayQueue().playQueueWithIndex(LPPlayQueueType.LP_USBDISK_QUEUE.getValue(), index, dev, new IWiimuActionCallback() {
                    @Override
                    public void success(Map map) {
                        if (listener != null){
                            listener.onSuccess("Success");
                        }
                    }

                    @Override
                    public void failure(Exception e) {
                        if (listener != null) {
                            listener.onFailure(e);
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
                if (listener != null) {
                    listener.onFailure(e);
                }
            }
        }
    }

    @Override
    public void previous(final LPDevicePlayerListener listener) {
        Device  dev = this.getDevice();

        if (dev == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
        } else {
            try{
                UpnpFacade.getAVTransport().previous(dev, new IWiimuActionCallback() {
                    @Override
                    public void success(Map map) {
                        String action = "Success";
                        if (map != null){
                            action = map.toString();
                        }
                        if (listener != null){
                            listener.onSuccess(action);
                        }
                    }

                    @Override
                    public void failure(Exception e) {
                        if (listener != null){
                            listener.onFailure(e);
                        }
                    }
                });
            }catch (Exception e) {
                e.printStackTrace();
                if (listener != null){
                    listener.onFailure(e);
                }
            }
        }
    }

    @Override
    public void queryCurrentPlaylist(LPDevicePlayerListener listener) {
        Device dev = getDevice();
        if (dev  == null){
            if (listener != null){
                listener.onFailure(new Exception("null device exception"));
            }
        }else{
            try{
                // browseQueue repeats the device lookup and its own failure reporting, so the
                // check above only saves that second lookup when there is no device.
                browseQueue(LPPlayQueueType.LP_CURRENT_QUEUE.getValue(), listener);
            }catch (Exception e){
                e.printStackTrace();
                if (listener != null){
                    listener.onFailure(e);
                }
            }
        }
    }

    @Override
    public void setChannel(int channelNumber, final LPDevicePlayerListener listener) {
        Device dev = this.getDevice();

        if (dev == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
        } else {
            try {
                // channelNumber is passed on unchanged, with no range check here; an invalid value
                // can only fail through the callback or the catch below.
                UpnpFacade.getRenderingControl().setChannel(channelNumber, dev, new IWiimuActionCallback() {
                    @Override
                    public void success(Map map) {
                        String action = "Success";
                        if (map != null) {
                            action = map.toString();
                        }
                        if (listener != null) {
                            listener.onSuccess(action);
                        }
                    }

                    @Override
                    public void failure(Exception e) {
                        if (listener != null) {
                            listener.onFailure(e);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onFailure(e);
                }
            }
        }

    }

    @Override
    public void setPlayMode(LPPlayMode mode, final LPDevicePlayerListener listener) {
        Device dev = this.getDevice();

        if (dev == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
        } else {
            try{
                // The numeric status of the mode is what is sent as the loop mode;
                // setSpotifyPlayMode uses this same queue call with its own enum's status.
                UpnpFacade.getPlayQueue().setQueueLoopMode(mode.getStatus(), dev, new IWiimuActionCallback() {
                    @Override
                    public void success(Map map) {
                        String action = "Success";
                        if (map != null){
                            action = map.toString();
                        }
                        if (listener != null){
                            listener.onSuccess(action);
                        }
                    }

                    @Override
                    public void failure(Exception e) {
                        if (listener != null) {
                            listener.onFailure(e);
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
                if (listener != null) {
                    listener.onFailure(e);
                }
            }
        }
    }

    @Override
    public void setProgress(int position, final LPDevicePlayerListener listener) {
        Device dev = this.getDevice();

        if (dev == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
        } else {
            // The throttle check sits after the device check, so with no device the failure is
            // still reported even during the 300 ms window.
            LPLogUtil.i("LPMusicKit","setProgress start++");

            // Seeks are limited to one per 300 ms. A dropped call returns without calling the
            // listener, so a caller sees neither success nor failure. Example: a seek sent at 1000
            // ms blocks a call at 1250 ms (250 <= 300), while a call at 1301 ms goes through. The
            // first call always passes, because the timer starts at 0.
            if(System.currentTimeMillis()-mStartProgressTimer<=300){
                LPLogUtil.i("LPMusicKit","setProgress start jump");
                return;
            }
            LPLogUtil.i("LPMusicKit","setProgress start send");
            // The timestamp is recorded before the seek is sent, so even a seek that fails or
            // throws blocks the next 300 ms of calls.
            mStartProgressTimer = System.currentTimeMillis();
            try{
                UpnpFacade.getAVTransport().seek(position, dev, new IWiimuActionCallback() {
                    @Override
                    public void success(Map map) {
                        String action = "Success";
                        if (map != null){
                            action = map.toString();
                        }
                        if (listener != null){
                            listener.onSuccess(action);
                        }
                    }

                    @Override
                    public void failure(Exception e) {
                        if (listener != null) {
                            listener.onFailure(e);
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
                if (listener != null) {
                    listener.onFailure(e);
                }
            }
        }

    }
    /**
     * Time in milliseconds of the last seek that was sent. It is shared by every setProgress call
     * on this instance and is read and written without locking.
     */
    private long mStartProgressTimer=0;

    @Override
    public void setSpotifyPlayMode(LPSpotifyPlayMode mode, final LPDevicePlayerListener listener) {
        Device dev = this.getDevice();

        if (dev == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
        } else {
            try{
                // Spotify modes reuse the same queue loop-mode call as setPlayMode; only the enum
                // supplying the status value differs.
                UpnpFacade.getPlayQueue().setQueueLoopMode(mode.getStatus(), dev, new IWiimuActionCallback() {
                    @Override
                    public void success(Map map) {
                        String action = "Success";
                        if (map != null){
                            action = map.toString();
                        }
                        if (listener != null){
                            listener.onSuccess(action);
                        }
                    }

                    @Override
                    public void failure(Exception e) {
                        if (listener != null) {
                            listener.onFailure(e);
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
                if (listener != null) {
                    listener.onFailure(e);
                }
            }
        }
    }
    /**
     * Time in milliseconds of the last volume command sent. Its starting value of 0 lets the first
     * call through. It is shared by every setVolume call on this instance.
     */
    long startSetVolume=0;

    @Override
    public void setVolume(int volume, final LPDevicePlayerListener listener) {
        Device dev = this.getDevice();
        if (dev == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
        } else {
            try{
                //drop volume commands sent within 150 ms of the previous one
                if(System.currentTimeMillis()-startSetVolume<=150){
                    return;
                }
                // As with setProgress, the timestamp moves before the command is sent, so a failed
                // volume change still holds off the next 150 ms of calls. Dropped calls never
                // reach the listener.
                startSetVolume = System.currentTimeMillis();
                // volume is passed on unchanged; no clamping or range check happens before it goes
                // to the rendering control.
                UpnpFacade.getRenderingControl().setVolume(volume, dev, new IWiimuActionCallback() {
                    @Override
                    public void success(Map map) {
                        String action = "Success";
                        if (map != null){
                            action = map.toString();
                        }
                        if (listener != null){
                            listener.onSuccess(action);
                        }
                    }

                    @Override
                    public void failure(Exception e) {
                        if (listener != null) {
                            listener.onFailure(e);
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
                if (listener != null) {
                    listener.onFailure(e);
                }
            }
        }

    }


    @Override
    public void stop(final LPDevicePlayerListener listener) {
        Device dev = this.getDevice();

        if (dev == null) {
            if (listener != null) {
                listener.onFailure(new Exception("null device exception"));
            }
        } else {
            try{
                // The reply map's text is reported on success; stopping does not clear the media
                // info's times, which only playQueueWithIndex resets.
                UpnpFacade.getAVTransport().stop(dev, new IWiimuActionCallback() {
                    @Override
                    public void success(Map map) {
                        String action = "Success";
                        if (map != null){
                            action = map.toString();
                        }
                        if (listener != null){
                            listener.onSuccess(action);
                        }
                    }

                    @Override
                    public void failure(Exception e) {
                        if (listener != null) {
                            listener.onFailure(e);
                        }
                    }
                });
            }catch (Exception e) {
                e.printStackTrace();
                if (listener != null){
                    listener.onFailure(e);
                }
            }
        }
    }


    /**
     * Inserts queueContext into the play queue at the given index, passing 1 as the third
     * argument. Its only caller is insertNext, which supplies the renderer's current index, so
     * this is the last step of the nextPlay chain and the one that reports the final "Success".
     */
    private void appendTracksInQueueEx(String queueContext, int index, final LPDevicePlayerListener listener){
        Device dev  =  getDevice();
        if (dev == null){
            if (listener != null){
                listener.onFailure(new Exception("null device exception"));
            }
        }else{
            try{
                UpnpFacade.getPlayQueue().appendTracksInQueueEx(queueContext,
                        index, 1, dev, new IWiimuActionCallback() {
                            @Override
                            public void success(Map map) {
                                if (listener != null){
                                    listener.onSuccess("Success");
                                }
                            }

                            @Override
                            public void failure(Exception e) {
                                if (listener != null){
                                    listener.onFailure(e);
                                }
                            }
                        });
            }catch (Exception e){
                e.printStackTrace();
                if (listener != null){
                    listener.onFailure(e);
                }
            }
        }
    }

    /**
     * The listener is handed on to playQueueWithIndex, which reports the outcome. No result is
     * reported here when creation succeeds.
     */
    private void createQueue(final LPPlayMediaData mediaData, final LPDevicePlayerListener listener){
        final Device dev = getDevice();
        if (dev  == null){
            if (listener != null){
                listener.onFailure(new Exception("null device exception"));
            }
        }else{
            try{
                if (mediaData == null){
                    if (listener != null) {
                        listener.onFailure(new Exception("play media data empty"));
                    }
                    return;
                }
                String playData = mediaData.getPlayData();
                if(TextUtils.isEmpty(playData)){
                    if (listener != null) {
                        listener.onFailure(new Exception("play media data empty"));
                    }
                    return;
                }

                // The whole play data string is sent in one call to build the queue; later steps
                // in the success handler depend on this queue already existing.
                PlayQueueManager.getInstance().createQueue(playData, dev,
                        new IWiimuActionCallback() {
                            @Override
                            public void success(Map map) {
                               // Playback starts first, and the extra tracks are then appended in
                               // the background. The listener's success comes only from
                               // playQueueWithIndex; the outcome of the appends is never reported
                               // to it.
                               playQueueWithIndex(mediaData,listener);
                                appendTracks(true,0,mediaData);

                            }

                            @Override
                            public void failure(Exception e) {
                                if (listener != null){
                                    listener.onFailure(e);
                                }
                            }
                        });
            }catch (Exception e){
                if (listener != null){
                    listener.onFailure(e);
                }
            }
        }
    }

    /**
     * Reads the renderer's current position in the current queue and then inserts queueContext
     * there through appendTracksInQueueEx. It is the final step of nextPlay, reached either
     * straight from parseCurrentQueue or after removeTrackInQueue.
     */
    private void insertNext(final String queueContext,  final LPDevicePlayerListener listener){
        try{
            Device dev = getDevice();
            if (dev == null){
                if (listener != null){
                    listener.onFailure(new Exception("null device exception"));
                }
                return;
            }

            UpnpFacade.getPlayQueue().getQueueIndex(dev, LPPlayQueueType.LP_CURRENT_QUEUE.getValue(), new IWiimuActionCallback() {
                @Override
                public void success(Map map) {
                    // The reply is expected to carry CurrentIndex as text holding an integer; its
                    // parsed value becomes the insert index with no offset.
                    int currentIndex = Integer.parseInt(map.get("CurrentIndex") .toString() );
                    appendTracksInQueueEx(queueContext, currentIndex, listener);
                }

                @Override
                public void failure(Exception e) {
                    if (listener != null){
                        listener.onFailure(e);
                    }
                }
            });
        }catch (Exception e){
            if (listener != null){
                listener.onFailure(e);
            }
        }
    }


    /**
     * Starts playback of the named queue at the play index taken from mediaData, both passed
     * unchanged. A success here is what playAudio's listener finally receives.
     */
    private void playQueueWithIndex(final LPPlayMediaData mediaData, final LPDevicePlayerListener listener){
        Device dev = getDevice();
        if (dev  == null){
            if (listener != null){
                listener.onFailure(new Exception("null device exception"));
            }
        }else{
            try{
                PlayQueueManager.getInstance().playQueueWithIndex(mediaData.getQueueName(),
                        mediaData.getPlayIndex(), dev,
                        new IWiimuActionCallback() {
                            @Override
                            public void success(Map map) {
                                // The cached LPDevice for the same UUID has its tick and total
                                // time zeroed before success is reported. Any reader of that media
                                // info therefore sees 0 until new values are set. If no cached
                                // device exists, this step is skipped.
                                LPDevice dev = LPDeviceManager.getInstance().deviceForID(upnpUUID);
                                if(dev!=null){
                                    dev.getMediaInfo().setTickTime(0);
                                    dev.getMediaInfo().setTotalTime(0);
                                }
                                String action = "Success";
                                if(map != null){
                                    action = map.toString();
                                }
                                if (listener != null){
                                    listener.onSuccess(action);
                                }
                            }

                            @Override
                            public void failure(Exception e) {
                                if (listener != null){
                                    listener.onFailure(e);
                                }
                            }
                        });
            }catch (Exception e){
                if (listener != null){
                    listener.onFailure(e);
                }
            }
        }

    }

    /**
     * Appends the extra tracks of mediaData one per call, and each success starts the next. The
     * tail list is worked through first, with 1 as the third argument, and then the head list from
     * index 0, with 0. Example: with tail [a, b] and head [c], the calls run a, b, c in that
     * order. There is no listener; any failure only logs and ends the chain.
     */
    private void appendTracks(final boolean isTail,final int index, final LPPlayMediaData mediaData){
        final List<String> datas = isTail ? mediaData.getTailData() : mediaData.getHeadData();
        if (isTail){
            // Once the tail list is null or used up, the chain moves on to the head list from
            // index 0.
            if (datas == null || datas.size() <= index ){
                appendTracks(false, 0, mediaData);
            }
        }else{
            // Reaching the end of the head list, or finding no head list, ends the chain.
            if (datas == null || datas.size() <= index ){
                return;
            }
        }
        try{
            String data = datas.get(index);
            Device dev = getDevice();
            // An empty entry or a missing device ends the chain quietly, so any later entries in
            // the same list are not appended.
            if (dev == null || TextUtils.isEmpty(data)){
                return;
            }
            // Tail entries go with 1 and head entries with 0 as the third argument to
            // appendTracksInQueueEx; the index argument is always 0.
            int position = isTail ? 1 : 0;
            PlayQueueManager.getInstance().appendTracksInQueueEx(data, 0,
                    position, dev, new IWiimuActionCallback() {
                        @Override
                        public void success(Map map) {
                            // The next entry is requested only after this one succeeds, so entries
                            // reach the device strictly in list order and one at a time.
                            appendTracks(isTail,index+1, mediaData);
                        }

                        @Override
                        public void failure(Exception e) {
                            // A failed append is only logged; it stops the chain, so every entry
                            // after it is left out, and no caller is told.
                            ZentaliaLog.i("ZENTALIA_SDK","append queue failed");
                        }
                    });
        }catch (Exception e){
        }

    }

    /**
     * Removes positions start to end from the current queue and, only once that succeeds, inserts
     * queueContext after the current index. In the nextPlay chain, start and end are the same
     * position, as counted from 1 by parseCurrentQueue.
     */
    private void removeTrackInQueue(final String queueContext, int start, int end, final LPDevicePlayerListener listener){
        Device dev = getDevice();
        if (dev == null){
            if (listener  != null){
                listener.onFailure(new Exception("null device exception"));
            }
            return;
        }
        try{
            UpnpFacade.getPlayQueue().removeTracksInQueue(
                    LPPlayQueueType.LP_CURRENT_QUEUE.getValue(),
                    start,
                    end, dev, new IWiimuActionCallback() {
                        @Override
                        public void success(Map map) {
                            // The insert waits for the removal to finish, so the index that
                            // insertNext reads already reflects the queue after the removal.
                            insertNext(queueContext, listener);
                        }

                        @Override
                        public void failure(Exception e) {
                            if (listener != null){
                                listener.onFailure(e);
                            }
                        }
                    });
        }catch (Exception e){
            if (listener != null){
                listener.onFailure(e);
            }
        }
    }

    /**
     * albumInfoData is the play data to insert and is only passed along; the browsed queue is used
     * just to decide whether a matching track must first be removed.
     */
    private void browseCurrentQueue(final String albumInfoData, final LPMediaInfo infoParam, final LPDevicePlayerListener listener){

        Device dev = getDevice();
        if (dev  == null){
            if (listener != null){
                listener.onFailure(new Exception("null device exception"));
            }
        }else{
            try{
                UpnpFacade.getPlayQueue().browseQueue(LPPlayQueueType.LP_CURRENT_QUEUE.getValue(), dev, new IWiimuActionCallback() {
                    @Override
                    public void success(Map map) {
                        if (map != null && map.size() != 0){
                            String queueContext = map.get("QueueContext") .toString();
                            // The browsed queue text is converted into an item with a track list.
                            // A null item or an empty list is rejected in parseCurrentQueue with
                            // "next play failed".
                            LPSourceCurrentQueueItem lpCurrentQueueItem  = LPCurrentQueueController.convert2CurrentQueueItem(queueContext);
                            parseCurrentQueue(albumInfoData, infoParam, lpCurrentQueueItem, listener);
                        }else{
                            if (listener != null){
                                listener.onFailure(new Exception("next play failed"));
                            }
                        }
                    }

                    @Override
                    public void failure(Exception e) {
                        if (listener != null){
                            listener.onFailure(e);
                        }
                    }
                });

            }catch (Exception e){
                e.printStackTrace();
                if (listener != null){
                    listener.onFailure(e);
                }
            }
        }

    }

    /**
     * Searches the current queue for the track that params describes, matching title, album and
     * artist exactly, with null fields counted as empty strings. If none matches, it inserts
     * queueContext straight away. If one matches, it removes that track at its 1-based position
     * first. An empty queue or null params fails with "next play failed".
     */
    private void parseCurrentQueue(final String queueContext, LPMediaInfo params, LPSourceCurrentQueueItem queueItem, final LPDevicePlayerListener listener){
        if (queueItem == null || queueItem.tracksList == null || queueItem.tracksList.size() == 0){
            if (listener != null){
                listener.onFailure(new Exception("next play failed"));
            }
            return;
        }
        boolean isExist = false;
        if (params == null){
            if (listener != null) {
                listener.onFailure(new Exception("next play failed"));
            }
            return;
        }else {
            // Positions count from 1: each entry that does not match adds one, so a match at list
            // index i leaves position at i + 1.
            int position = 1;
            for (int i = 0; i < queueItem.tracksList.size(); i++){
                LPMediaInfo item = queueItem.tracksList.get(i);
                if (item == null){
                    // A null entry is skipped but still advances position, so any match after it
                    // keeps a position equal to its index in the list plus one.
                    position += 1;
                    continue;
                }
                // A null field on either side becomes "", so a track with no album matches params
                // whose album is also null or empty.
                String name = item.getTitle() == null ? "" : item.getTitle();
                String album = item.getAlbum() == null ? "" : item.getAlbum();
                String artist = item.getArtist() == null ? "" : item.getArtist();

                String paramName = params.getTitle()== null ? "" : params.getTitle();
                String paramAlbum = params.getAlbum() == null ? "" : params.getAlbum();
                String paramArtist = params.getArtist() == null ? "" : params.getArtist();
                // Only the first match is used. Example: for tracks [X, null, Y] with params
                // matching Y, position goes from 1 to 2 at X, to 3 at the null entry, and stops at
                // 3 on Y, so position 3 is removed.
                if (name.equals(paramName) && album.equals(paramAlbum) && artist.equals(paramArtist)){
                    isExist = true;
                    break;

                }else{
                    position += 1;
                }
            }
            // With no match, nothing is removed and the play data is simply inserted after the
            // current index.
            if (!isExist){
                insertNext(queueContext,listener);
            }else{
                // The matching track is removed and the play data is then inserted after the
                // current index, so the listener hears the result only from the final insert or
                // from the first failing step.
                removeTrackInQueue(queueContext, position, position, listener);
            }
        }
    }

    //get dlna device
    private Device getDevice(){
        // Returns null for a null or empty UUID without a lookup; otherwise it asks
        // LPDlnaPlayerData for the renderer with that UUID on each call, and that lookup may also
        // return null.
        Device dev = null;
        if(TextUtils.isEmpty(this.upnpUUID)){
            return null;
        }
        dev = LPDlnaPlayerData.me().getMediaRenderByuuid(upnpUUID);
        return dev;
    }

}
