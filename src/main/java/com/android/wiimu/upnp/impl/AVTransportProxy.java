/*
 * Forwards every AV transport call to one replaceable implementation behind a single shared
 * instance. A lazily built singleton starts with WiimuAvTransportImpl as its target. Callers can
 * swap in another IWiimuAVTransport through setDelegate, which UpnpFacade.setAVTransport uses.
 * After that, each later call on any holder of the instance goes to the new target. The proxy adds
 * no checks, so arguments, exceptions and listener callbacks pass through to the delegate
 * unchanged.
 */
package com.android.wiimu.upnp.impl;

import com.android.wiimu.model.pda.LwaAccountParam;
import com.android.wiimu.model.pda.LwaToken;
import com.android.wiimu.upnp.IWiimuAVTransport;
import com.android.wiimu.upnp.IWiimuActionCallback;

import org.teleal.cling.model.meta.Device;

public class AVTransportProxy implements IWiimuAVTransport {

    /**
     * Shared by every caller of getInstance, so replacing it changes behaviour for all of them at
     * once. No method here checks it for null before forwarding.
     */
    private IWiimuAVTransport delegate;

    /**
     * Private so the holder class below is the only creator. The default delegate is fixed here,
     * and a later setDelegate call replaces it.
     */
    private AVTransportProxy() {
        delegate = new WiimuAvTransportImpl();
    }

    /**
     * Uses the holder idiom: INSTANCE is built when SingletonHolder is first initialized on this
     * call, and the JVM's class initialization makes that happen once even with concurrent first
     * callers.
     */
    public static AVTransportProxy getInstance() {
        return SingletonHolder.create();
    }

    @Override
    public void BackForward(Device dev, IWiimuActionCallback listener) throws Exception {
        delegate.BackForward(dev, listener);
    }

    @Override
    public void SeekForward(Device dev, IWiimuActionCallback listener) throws Exception {
        delegate.SeekForward(dev, listener);
    }

    public IWiimuAVTransport getDelegate() {
        return delegate;
    }

    /**
     * Takes effect for every later forwarded call on the shared instance, including calls from
     * code that fetched the proxy before the swap.
     */
    public void setDelegate(IWiimuAVTransport delegate) {
        this.delegate = delegate;
    }

    @Override
    public void getCurrentTranportActions(Device dev, IWiimuActionCallback listener) throws Exception {
        delegate.getCurrentTranportActions(dev, listener);
    }

    @Override
    public void getDeviceCapabilities(Device dev, IWiimuActionCallback listener) throws Exception {
        delegate.getDeviceCapabilities(dev, listener);
    }

    @Override
    public void getInfoEx(Device dev, IWiimuActionCallback listener) throws Exception {
        delegate.getInfoEx(dev, listener);
    }

    @Override
    public void getMediaInfo(Device dev, IWiimuActionCallback listener) throws Exception {
        delegate.getMediaInfo(dev, listener);
    }

    @Override
    public void getPDADeviceInfo(Device dev, IWiimuActionCallback listener) throws Exception {
        delegate.getPDADeviceInfo(dev, listener);
    }

    @Override
    public void getPlayType(Device dev, IWiimuActionCallback listener) throws Exception {
        delegate.getPlayType(dev, listener);
    }

    @Override
    public void getPositionInfo(Device dev, IWiimuActionCallback listener) throws Exception {
        delegate.getPositionInfo(dev, listener);
    }

    @Override
    public void getTransportInfo(Device dev, IWiimuActionCallback listener) throws Exception {
        delegate.getTransportInfo(dev, listener);
    }

    @Override
    public void getTransportSettings(Device dev, IWiimuActionCallback listener) throws Exception {
        delegate.getTransportSettings(dev, listener);
    }

    @Override
    public void next(Device dev, IWiimuActionCallback listener) throws Exception {
        delegate.next(dev, listener);
    }

    @Override
    public void pause(Device dev, IWiimuActionCallback listener) throws Exception {
        delegate.pause(dev, listener);
    }

    @Override
    public void play(Device dev, IWiimuActionCallback listener) throws Exception {
        delegate.play(dev, listener);
    }

    @Override
    public void previous(Device dev, IWiimuActionCallback listener) throws Exception {
        delegate.previous(dev, listener);
    }

    @Override
    public void seek(int target, Device dev, IWiimuActionCallback listener) throws Exception {
        // target is passed through untouched; any unit or range rule belongs to the delegate.
        delegate.seek(target, dev, listener);
    }

    @Override
    public void setAVTransportURI(String currentURI, String currentURIMetaData, Device dev, IWiimuActionCallback listener) throws Exception {
        delegate.setAVTransportURI(currentURI, currentURIMetaData, dev, listener);
    }

    /**
     * This is one of three setPDAClientCfg overloads, taking raw strings, an LwaToken or an
     * LwaAccountParam. Each one goes to the matching overload on the delegate.
     */
    @Override
    public void setPDAClientCfg(Device dev, String clientId, String endPoint, String certificateCrt, String privateKey, String zentaliaAccountInfo, IWiimuActionCallback listener) throws Exception {
        delegate.setPDAClientCfg(dev, clientId, endPoint, certificateCrt, privateKey, zentaliaAccountInfo, listener);
    }

    @Override
    public void setPDAClientCfg(Device dev, LwaToken lwa, IWiimuActionCallback listener) throws Exception {
        delegate.setPDAClientCfg(dev, lwa, listener);
    }

    @Override
    public void setPDAClientCfg(Device dev, LwaAccountParam lwaAccountParam, IWiimuActionCallback listener) throws Exception {
        delegate.setPDAClientCfg(dev, lwaAccountParam, listener);
    }

    @Override
    public void stop(Device dev, IWiimuActionCallback listener) throws Exception {
        delegate.stop(dev, listener);
    }

    /**
     * Not loaded until create() is first called, which keeps construction of the proxy lazy.
     */
    private static class SingletonHolder {
        private static final AVTransportProxy INSTANCE = new AVTransportProxy();

        public static AVTransportProxy create() {
            return INSTANCE;
        }
    }

}
