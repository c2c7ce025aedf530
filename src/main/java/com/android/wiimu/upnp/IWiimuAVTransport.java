/*
 * Contract for sending AVTransport and related vendor actions to one cling Device, with each call
 * pairing a device and a callback for its result.
 */
package com.android.wiimu.upnp;

import com.android.wiimu.model.pda.LwaAccountParam;
import com.android.wiimu.model.pda.LwaToken;

import org.teleal.cling.model.meta.Device;

/**
 * AVTransport actions of a speaker (play control, media and position info, the
 * vendor GetInfoEx and PDA client configuration). Results arrive through the callback.
 */
public interface IWiimuAVTransport {

    /**
     * Every method can fail in two ways: by throwing Exception at the call, or later through the
     * callback's failure. Callers handle both.
     */
    void BackForward(Device dev, IWiimuActionCallback listener) throws Exception;

    void SeekForward(Device dev, IWiimuActionCallback listener) throws Exception;

    void getCurrentTranportActions(Device dev, IWiimuActionCallback listener) throws Exception;

    void getDeviceCapabilities(Device dev, IWiimuActionCallback listener) throws Exception;

    /**
     * GetInfoEx is the vendor variant of the info query; its output values reach success keyed by
     * argument name.
     */
    void getInfoEx(Device dev, IWiimuActionCallback listener) throws Exception;

    void getMediaInfo(Device dev, IWiimuActionCallback listener) throws Exception;

    void getPDADeviceInfo(Device dev, IWiimuActionCallback listener) throws Exception;

    void getPlayType(Device dev, IWiimuActionCallback listener) throws Exception;

    void getPositionInfo(Device dev, IWiimuActionCallback listener) throws Exception;

    void getTransportInfo(Device dev, IWiimuActionCallback listener) throws Exception;

    void getTransportSettings(Device dev, IWiimuActionCallback listener) throws Exception;

    /**
     * next, previous, play, pause and stop take no arguments beyond the device and the callback.
     */
    void next(Device dev, IWiimuActionCallback listener) throws Exception;

    void pause(Device dev, IWiimuActionCallback listener) throws Exception;

    void play(Device dev, IWiimuActionCallback listener) throws Exception;

    void previous(Device dev, IWiimuActionCallback listener) throws Exception;

    /**
     * seek is the only action here with a numeric argument besides the device.
     */
    void seek(int target, Device dev, IWiimuActionCallback listener) throws Exception;

    void setAVTransportURI(String currentURI, String currentURIMetaData, Device dev, IWiimuActionCallback listener) throws Exception;

    /**
     * Three overloads give the same PDA configuration from raw strings, from an LwaToken or from
     * an LwaAccountParam; the raw form takes every field as a separate string.
     */
    void setPDAClientCfg(Device dev, String clientId, String endPoint, String certificateCrt, String privateKey, String zentaliaAccountInfo, IWiimuActionCallback listener) throws Exception;

    void setPDAClientCfg(Device dev, LwaToken lwa, IWiimuActionCallback listener) throws Exception;

    void setPDAClientCfg(Device dev, LwaAccountParam lwaAccountParam, IWiimuActionCallback listener) throws Exception;

    void stop(Device dev, IWiimuActionCallback listener) throws Exception;
}
