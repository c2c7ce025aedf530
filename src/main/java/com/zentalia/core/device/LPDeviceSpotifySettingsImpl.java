/*
 * Decides which Spotify playback controls a device should offer, and sends Spotify seek steps to
 * it. Each check resolves the device again from the stored UPnP UUID through the device manager.
 * It then reads the current media type, track source, skip limit and UPnP version, so nothing is
 * cached between calls. The seek, previous, next and show-seek checks share one pattern: they
 * return true for Spotify media, then clear that on version 1005 when the matching skip-limit flag
 * is set or the account counts as free. The two seek actions look up the renderer device instead
 * and report the outcome through the listener.
 */
package com.zentalia.core.device;

import android.text.TextUtils;

import com.android.wiimu.upnp.IWiimuActionCallback;
import com.android.wiimu.upnp.impl.UpnpFacade;
import com.zentalia.core.app.LPDeviceManager;
import com.zentalia.core.clingx.LPDlnaPlayerData;
import com.zentalia.core.listener.LPDevicePlayerListener;

import java.util.Map;

import org.teleal.cling.model.meta.Device;

class LPDeviceSpotifySettingsImpl implements LPDeviceSpotifySettings {

    /**
     * UUID that keys both the device-manager lookup and the renderer lookup. When it is empty,
     * both helpers return null, so every check returns false and each seek action fails with the
     * null device exception.
     */
    private String upnpUUID = "";

    public LPDeviceSpotifySettingsImpl(String upnpUUID) {
        this.upnpUUID = upnpUUID;
    }

    private LPDevice getLPDevice(){
        if (TextUtils.isEmpty(upnpUUID)){
            return null;
        }
        LPDevice lpDevice = LPDeviceManager.getInstance().deviceForID(upnpUUID);
        return lpDevice;
    }

    private Device getUpnpDevice(){
        if (TextUtils.isEmpty(upnpUUID)){
            return null;
        }
        Device upnpDevice = LPDlnaPlayerData.me().getMediaRenderByuuid(upnpUUID);
        return upnpDevice;
    }

    /**
     * Counts the account as free when the current media is Spotify and the reported skip limit is
     * nonzero. A zero skip limit or any other media type returns false.
     */
    @Override
    public boolean isFreeSpotifyAccount(){
        LPDevice lpDevice = getLPDevice();
        if (lpDevice == null) {
            return false;
        }
        String mediaType = lpDevice.getMediaInfo().getMediaType();
        if (!TextUtils.equals(mediaType, "SPOTIFY")) {
            return false;
        }
        // Any nonzero value marks a free account; for example, a skip limit of 2 gives true even
        // though only one control flag is set.
        if (lpDevice.getMediaInfo().getSkiplimit()  == 0) {
            return false;
        }
        return true;
    }

    /**
     * Seek is enabled only for Spotify media with a nonempty track source. For example, version
     * "1004" with type SPOTIFY and skip limit 3 gives true, while version "1005" with the same
     * skip limit gives false.
     */
    @Override
    public boolean spotifySeekEnable(){
        LPDevice lpDevice = getLPDevice();
        if (lpDevice == null) {
            return false;
        }
        String mediaType = lpDevice.getMediaInfo().getMediaType();
        if (TextUtils.isEmpty(mediaType)) {
            return false;
        }
        if (TextUtils.isEmpty(lpDevice.getMediaInfo().getTrackSource())) {
            return false;
        }

        boolean result = false;
        if (TextUtils.equals(mediaType, "SPOTIFY")) {
            result = true;
            // The version string is parsed as a decimal integer on every call. A non-numeric value
            // throws NumberFormatException out of this method, since nothing here catches it.
            if (Integer.parseInt(lpDevice.getDeviceStatus().getUpnpVersion()) == 1005 &&
                    skipLimitHas(2)){
                result = false;
            }
        }

        // This runs for any media type, but isFreeSpotifyAccount already requires Spotify and a
        // nonzero skip limit. So on version 1005, any nonzero skip limit clears the result set
        // above.
        if (Integer.parseInt(lpDevice.getDeviceStatus().getUpnpVersion()) == 1005 &&
                isFreeSpotifyAccount()){
            result = false;
        }

        return result;
    }

    /**
     * Same checks as seek, but tests skip-limit flag 4 for the previous control.
     */
    @Override
    public boolean spotifyPrevEnable(){
        LPDevice lpDevice = getLPDevice();
        if (lpDevice == null) {
            return false;
        }
        String mediaType = lpDevice.getMediaInfo().getMediaType();
        if (TextUtils.isEmpty(mediaType)) {
            return false;
        }
        if (TextUtils.isEmpty(lpDevice.getMediaInfo().getTrackSource())) {
            return false;
        }

        boolean result = false;
        if (TextUtils.equals(mediaType, "SPOTIFY")) {
            result = true;
            if (Integer.parseInt(lpDevice.getDeviceStatus().getUpnpVersion()) == 1005 &&
                    skipLimitHas(4)){
                result = false;
            }
        }

        if (Integer.parseInt(lpDevice.getDeviceStatus().getUpnpVersion()) == 1005 &&
                isFreeSpotifyAccount()){
            result = false;
        }

        return result;
    }

    /**
     * Same checks as seek, but tests skip-limit flag 8. skipLimitHas only reaches its bit test for
     * values 1 to 6, and none of those has bit 8, so flag 8 counts only when the skip limit is
     * exactly 7.
     */
    @Override
    public boolean spotifyNextEnable(){
        LPDevice lpDevice = getLPDevice();
        if (lpDevice == null) {
            return false;
        }
        String mediaType = lpDevice.getMediaInfo().getMediaType();
        if (TextUtils.isEmpty(mediaType)) {
            return false;
        }
        if (TextUtils.isEmpty(lpDevice.getMediaInfo().getTrackSource())) {
            return false;
        }

        boolean result = false;
        if (TextUtils.equals(mediaType, "SPOTIFY")) {
            result = true;
            if (Integer.parseInt(lpDevice.getDeviceStatus().getUpnpVersion()) == 1005 &&
                    skipLimitHas(8)){
                result = false;
            }
        }
        if (Integer.parseInt(lpDevice.getDeviceStatus().getUpnpVersion()) == 1005 &&
                isFreeSpotifyAccount()){
            result = false;
        }

        return result;
    }

    // Checks whether the Spotify skip limit of the current media restricts the given type
    private boolean skipLimitHas(int type){
        // Zero and values above 7 mean no restriction, 7 restricts every type, and 1 to 6 are read
        // as bit sets over flags 1, 2 and 4. For example, skip limit 6 with type 2 gives 6 & 2 ==
        // 2, so true; with type 1 it gives 0 and no later case matches, so false.
        LPDevice lpDevice = getLPDevice();
        if (lpDevice == null) {
            return false;
        }
        String mediaType = lpDevice.getMediaInfo().getMediaType();
        if (!TextUtils.equals(mediaType, "SPOTIFY")) {
            return false;
        }
        int skiplimit = lpDevice.getMediaInfo().getSkiplimit();
        if (skiplimit > 7) {
            return false;
        }
        if (skiplimit == 7) {
            return true;
        }

        if (skiplimit == 0) {
            return false;
        }

        if ((skiplimit & type) == type) {
            return true;
        }

        if (3 == skiplimit) {
            if (type == 1 || type == 2) {
                return true;
            }
        }
        if (5 == skiplimit) {
            if (type == 1 || type == 4) {
                return true;
            }
        }
        if (6 == skiplimit) {
            if (type == 2 || type == 4) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the renderer's BackForward action. The listener gets onSuccess("Success") whatever map
     * comes back, onFailure with the callback's exception, or onFailure with any exception thrown
     * while issuing the call; a null listener is skipped.
     */
    @Override
    public void spotifySeekBackward(LPDevicePlayerListener listener){
        Device upnpDevice = getUpnpDevice();
        if (upnpDevice == null) {
            if (null != listener)
                listener.onFailure(new Exception("null device exception"));
            return;
        }
        try {
            UpnpFacade.getAVTransport().BackForward(upnpDevice, new IWiimuActionCallback() {
                @Override
                public void failure(Exception e) {
                    if (null != listener)
                        listener.onFailure(e);
                }

                @Override
                public void success(Map map) {
                    if (null != listener)
                        listener.onSuccess("Success");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (null != listener)
                listener.onFailure(e);
        }
    }

    /**
     * Same flow as seekBackward, using the SeekForward action.
     */
    @Override
    public void spotifySeekForward(LPDevicePlayerListener listener){
        Device upnpDevice = getUpnpDevice();
        if (upnpDevice == null) {
            if (null != listener)
                listener.onFailure(new Exception("null device exception"));
            return;
        }
        try {
            UpnpFacade.getAVTransport().SeekForward(upnpDevice, new IWiimuActionCallback() {
                @Override
                public void failure(Exception e) {
                    if (null != listener)
                        listener.onFailure(e);
                }

                @Override
                public void success(Map map) {
                    if (null != listener)
                        listener.onSuccess("Success");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (null != listener)
                listener.onFailure(e);
        }
    }

    //is Spotify Show Or Episode (from track source)
    @Override
    public boolean isShowSpotifySeekButton(){

        // Shows the seek button only for Spotify media whose trimmed track source starts with
        // spotify:show or spotify:episode in any letter case, so " Spotify:Episode:abc" qualifies.
        // On version 1005 it is then cleared when skip-limit flag 1 is set or the account is free.
        LPDevice lpDevice = getLPDevice();
        if (lpDevice == null) {
            return false;
        }
        String mediaType = lpDevice.getMediaInfo().getMediaType();
        if (TextUtils.isEmpty(mediaType)) {
            return false;
        }
        String trackSource = lpDevice.getMediaInfo().getTrackSource();
        if (TextUtils.isEmpty(trackSource)) {
            return false;
        }

        boolean result = false;
        if (TextUtils.equals(mediaType, "SPOTIFY") &&
                (trackSource.trim().toUpperCase().startsWith("spotify:show".toUpperCase())
                        || trackSource.trim().toUpperCase().startsWith("spotify:episode".toUpperCase()))) {
            result = true;
            if (Integer.parseInt(lpDevice.getDeviceStatus().getUpnpVersion()) == 1005 &&
                    skipLimitHas(1)){
                result = false;
            }
        }

        if (Integer.parseInt(lpDevice.getDeviceStatus().getUpnpVersion()) == 1005 &&
                isFreeSpotifyAccount()){
            result = false;
        }

        return result;
    }

}
