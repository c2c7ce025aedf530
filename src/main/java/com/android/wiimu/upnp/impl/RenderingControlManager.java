/*
 * Process-wide single front for RenderingControl calls, built the same way as the play-queue
 * front. One replaceable delegate, created lazily with the holder class, receives every call and
 * its arguments unchanged, and its exceptions reach the caller.
 */
package com.android.wiimu.upnp.impl;

import com.android.wiimu.upnp.IWiimuActionCallback;
import com.android.wiimu.upnp.IWiimuRenderingControl;

import org.teleal.cling.model.meta.Device;

/**
 * Sends every RenderingControl call to a replaceable delegate.
 */
public class RenderingControlManager implements IWiimuRenderingControl {

    /**
     * Every call reads this field, so setDelegate redirects all later calls from every user of the
     * instance.
     */
    private IWiimuRenderingControl delegate;

    /**
     * The default delegate is RenderingControlImpl until setDelegate is called.
     */
    private RenderingControlManager() {
        // The default is chosen once, when the holder class initialises.
        delegate = new RenderingControlImpl();
    }

    public static RenderingControlManager getInstance() {
        // The first call loads InstanceHolder, which builds the single instance and its default
        // delegate.
        return InstanceHolder.INSTANCE;
    }

    public void setDelegate(IWiimuRenderingControl delegate) {
        // Null is accepted; after that, every call throws NullPointerException.
        this.delegate = delegate;
    }

    @Override
    public void deleteAlarmQueue(String queueId, Device device, IWiimuActionCallback listener) throws Exception {
        // queueId passes as given; nothing is checked here.
        delegate.deleteAlarmQueue(queueId, device, listener);
    }

    @Override
    public void getAlarmQueue(String queueId, Device dev, IWiimuActionCallback listener) throws Exception {
        delegate.getAlarmQueue(queueId, dev, listener);
    }

    @Override
    public void getChannel(Device device, IWiimuActionCallback listener) throws Exception {
        delegate.getChannel(device, listener);
    }

    @Override
    public void getControlDeviceInfo(Device dev, IWiimuActionCallback listener) throws Exception {
        delegate.getControlDeviceInfo(dev, listener);
    }

    @Override
    public void getEqualizer(Device dev, IWiimuActionCallback listener) throws Exception {
        delegate.getEqualizer(dev, listener);
    }

    @Override
    public void getMute(Device dev, IWiimuActionCallback listener) throws Exception {
        delegate.getMute(dev, listener);
    }

    @Override
    public void getStreamServicesCapability(Device dev, IWiimuActionCallback listener) throws Exception {
        delegate.getStreamServicesCapability(dev, listener);
    }

    @Override
    public void getVolume(Device dev, IWiimuActionCallback listener) throws Exception {
        delegate.getVolume(dev, listener);
    }

    @Override
    public void listPresets(Device dev, IWiimuActionCallback listener) throws Exception {
        delegate.listPresets(dev, listener);
    }

    @Override
    public void multiPlaySlaveMask(Device dev, int slavemask, IWiimuActionCallback listener) throws Exception {
        // Each multiPlaySlaveMask overload forwards to the delegate's overload of the same shape,
        // so the mask-less call stays mask-less.
        delegate.multiPlaySlaveMask(dev, slavemask, listener);
    }

    @Override
    public void multiPlaySlaveMask(Device dev, IWiimuActionCallback listener) throws Exception {
        delegate.multiPlaySlaveMask(dev, listener);
    }

    @Override
    public void selectPreset(Device dev, IWiimuActionCallback listener) throws Exception {
        // There is no preset argument to forward; only the device and listener go through.
        delegate.selectPreset(dev, listener);
    }

    @Override
    public void setAlarmQueue(String queueid, Device dev, IWiimuActionCallback listener) throws Exception {
        delegate.setAlarmQueue(queueid, dev, listener);
    }

    @Override
    public void setChannel(int channel, Device dev, IWiimuActionCallback listener) throws Exception {
        // The channel int is not range-checked here.
        delegate.setChannel(channel, dev, listener);
    }

    @Override
    public void setEqualizer(String desiredEqualizer, Device dev, IWiimuActionCallback listener) throws Exception {
        // desiredEqualizer passes as an unparsed string.
        delegate.setEqualizer(desiredEqualizer, dev, listener);
    }

    @Override
    public void setMute(boolean desiredMute, Device dev, IWiimuActionCallback listener) throws Exception {
        // The boolean reaches the delegate unchanged.
        delegate.setMute(desiredMute, dev, listener);
    }

    @Override
    public void setVolume(int desiredVolume, Device dev, IWiimuActionCallback listener) throws Exception {
        // desiredVolume is not clamped here; the delegate gets the exact int.
        delegate.setVolume(desiredVolume, dev, listener);
    }

    private static class InstanceHolder {
        /**
         * Static final field of the holder: the class initialiser creates it once.
         */
        static final RenderingControlManager INSTANCE = new RenderingControlManager();
    }
}
