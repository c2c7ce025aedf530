package com.android.wiimu.upnp;

import org.teleal.cling.model.meta.Device;

/**
 * RenderingControl actions of a speaker (volume, mute, channel, group mask, device
 * info, stream capabilities, alarm queues). Results arrive through the callback.
 */
public interface IWiimuRenderingControl {

    void deleteAlarmQueue(String queueId, Device device, IWiimuActionCallback listener) throws Exception;

    void getAlarmQueue(String queueId, Device dev, IWiimuActionCallback listener) throws Exception;

    void getChannel(Device device, IWiimuActionCallback listener) throws Exception;

    void getControlDeviceInfo(Device dev, IWiimuActionCallback listener) throws Exception;

    void getEqualizer(Device dev, IWiimuActionCallback listener) throws Exception;

    void getMute(Device dev, IWiimuActionCallback listener) throws Exception;

    void getStreamServicesCapability(Device dev, IWiimuActionCallback listener) throws Exception;

    void getVolume(Device dev, IWiimuActionCallback listener) throws Exception;

    void listPresets(Device dev, IWiimuActionCallback listener) throws Exception;

    void multiPlaySlaveMask(Device dev, int slavemask, IWiimuActionCallback listener) throws Exception;

    void multiPlaySlaveMask(Device dev, IWiimuActionCallback listener) throws Exception;

    void selectPreset(Device dev, IWiimuActionCallback listener) throws Exception;

    void setAlarmQueue(String queueid, Device dev, IWiimuActionCallback listener) throws Exception;

    void setChannel(int channel, Device dev, IWiimuActionCallback listener) throws Exception;

    void setEqualizer(String desiredEqualizer, Device dev, IWiimuActionCallback listener) throws Exception;

    void setMute(boolean desiredMute, Device dev, IWiimuActionCallback listener) throws Exception;

    void setVolume(int desiredVolume, Device dev, IWiimuActionCallback listener) throws Exception;
}
