/*
 * Owns the binding to cling's Android UPnP service and exposes its control point and registry.
 * bindUpnpService starts an asynchronous bind. Once the service connects, the binder is stored and
 * handed to LPSearchControlPoint, and the registry listener is attached. Until then, search and
 * searchTargets do nothing and the getters return null. On disconnect, the listener is detached
 * and the service reference is cleared.
 */
package com.android.wiimu.upnp;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zentalia.core.app.LPDeviceManager;
import com.zentalia.core.clingx.LPSearchControlPoint;
import com.zentalia.log.ZentaliaLog;

import app.log.AppLog;

import java.util.List;

import org.teleal.cling.android.AndroidUpnpService;
import org.teleal.cling.android.AndroidUpnpServiceImpl;
import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.registry.Registry;
import org.teleal.cling.registry.RegistryListener;

public class UpnpSearchManager {
    private AndroidUpnpService upnpService;

    public AndroidUpnpService getAndroidUpnpService() {
        return upnpService;
    }
    private boolean connected = false;
    static final String LOG_TAG = "UpnpLog";
    private RegistryListener registryListener;
    /**
     * connected is set even when the binder is not an AndroidUpnpService; in that case no service
     * is stored and no listener is attached. The listener held at connect time is the one
     * attached, so a later setRegistryListener does not reach a registry that is already bound.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            connected = true;
            ZentaliaLog.d("UPNP-SEARCH", "initUpnpSearch On Service Creating  UPNPSearch服务连接成功 ...");
            if (iBinder instanceof AndroidUpnpService) {
                upnpService = (AndroidUpnpService) iBinder;
                LPSearchControlPoint wiimuUpnpSearch = LPSearchControlPoint.getInstance();
                wiimuUpnpSearch.upnpservice = upnpService;
                upnpService.getRegistry().addListener(registryListener);
                AppLog.debug("UpnpLog", "<<Service Creating  Ssuccess...");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            if (null != upnpService && null != registryListener)
                upnpService.getRegistry().removeListener(registryListener);
            upnpService = null;
            connected = false;
            ZentaliaLog.d("UPNP-SEARCH", "initUpnpSearch On Service Disconnected UPNPSearch服务断开连接了...");
        }
    };

    /**
     * This constructor leaves the listener unset; supply one with setRegistryListener before
     * binding so it is attached on connect.
     */
    public UpnpSearchManager(Application application) {
    }

    public UpnpSearchManager(Application application, RegistryListener listener) {
        this.registryListener = listener;
    }

    public void search() {
        if (null != upnpService) upnpService.getControlPoint().search();
    }

    public void searchTargets(List<String> searchTargets) {
        if (null != upnpService) upnpService.getControlPoint().searchX(searchTargets);
    }

    public void setRegistryListener(RegistryListener registryListener) {
        this.registryListener = registryListener;
    }

    public ControlPoint getControlPoint() {
        return null != upnpService ? upnpService.getControlPoint() : null;
    }

    public Registry getRegistry() {
        return null != upnpService ? upnpService.getRegistry() : null;
    }

    public AndroidUpnpService getUpnpService() {
        return upnpService;
    }


    public synchronized boolean bindUpnpService() {
        // The registry maintenance max age is read from the control point and copied into the
        // service class before the bind is requested.
        AndroidUpnpServiceImpl.setMaxAgeSecons(LPSearchControlPoint.getInstance().getRegisterItemMaintainMaxAgeSeconds());
        return LPDeviceManager.getInstance().getContext().bindService(new Intent(LPDeviceManager.getInstance().getContext(), AndroidUpnpServiceImpl.class), this.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Unbinds only after a connection has been reported; a bind that has not yet connected is left
     * in place by this call.
     */
    public synchronized void unbindUpnpService() {
        if (connected && this.serviceConnection != null) {
            LPDeviceManager.getInstance().getContext().unbindService(this.serviceConnection);
            connected = false;
        }

        ZentaliaLog.d("UPNP-SEARCH", "停止发送UpnpSearch搜索请求.");
    }
}
