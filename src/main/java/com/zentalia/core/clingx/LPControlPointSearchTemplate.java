/*
 * Owns the Android binding to Cling's AndroidUpnpServiceImpl and the registry listener attached to
 * it. initUpnpSearch sets the registry item max age and binds the service. onServiceConnected
 * stores the binder here and in LPSearchControlPoint and adds the listener. Until then, searches
 * do nothing and the getters return null. stopUpnpSearch detaches the listener, clears both
 * references and unbinds. setRegistryListener swaps listeners on a live registry, or keeps one for
 * the next connection.
 */
package com.zentalia.core.clingx;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.log.AppLog;

import com.zentalia.core.app.LPDeviceManager;
import com.zentalia.log.ZentaliaLog;

import java.util.List;

import org.teleal.cling.android.AndroidUpnpService;
import org.teleal.cling.android.AndroidUpnpServiceImpl;
import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.registry.Registry;
import org.teleal.cling.registry.RegistryListener;

public class LPControlPointSearchTemplate {
    static final String UpnpLog = "UpnpLog";

    /**
     * 该变量指向绑定成功后的UPnP服务，可以用来获取控制协议（ControlPoint）和注册中介（Registry）。
     */
    private AndroidUpnpService upnpService;

    public AndroidUpnpService getUpnpService() {
        return upnpService;
    }

    /**
     * 发送UPnP搜索请求。
     */
    public void executeUpnpSearch() {
        if (upnpService != null) {
            upnpService.getControlPoint().search();
        }
    }

    /**
     * The list is passed as is to searchX; like search, the call is skipped before the service
     * connects.
     */
    public void executeUpnpSearchX(List<String> slaves){
        if (upnpService != null){
            upnpService.getControlPoint().searchX(slaves);
        }
    }

    /**
     * 绑定UPnP服务
     *
     * @return 是否绑定成功
     */
    public synchronized boolean initUpnpSearch() {
        AndroidUpnpServiceImpl.setMaxAgeSecons(LPSearchControlPoint.getInstance().getRegisterItemMaintainMaxAgeSeconds());
        return LPDeviceManager.getInstance().getContext().bindService(
                new Intent(LPDeviceManager.getInstance().getContext(),
                        org.teleal.cling.android.AndroidUpnpServiceImpl.class), serviceConnection,
                Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            serviceIsBinded = true;

            ZentaliaLog.d("ZENTALIA_SDK","initUpnpSearch On Service Creating  UPNPSearch服务连接成功 ...");

            // A binder of another type leaves upnpService null, even though serviceIsBinded is
            // already true.
            if (service instanceof AndroidUpnpService) {
                upnpService = (AndroidUpnpService) service;
                LPSearchControlPoint.getInstance().upnpservice = upnpService;
                // If the listener is null at connect time, it is attached by a later
                // setRegistryListener call instead.
                if (registryListener != null)
                    upnpService.getRegistry().addListener(registryListener);

                AppLog.debug(UpnpLog, "<<Service Creating  Ssuccess...");
            }
        }

        // Android calls this when the service connection is lost but keeps the binding, so a
        // reconnect runs onServiceConnected again, which adds the listener back.
        public void onServiceDisconnected(ComponentName className) {
            if (upnpService != null && registryListener != null)
                upnpService.getRegistry().removeListener(registryListener);
            upnpService = null;
            serviceIsBinded = false;
            ZentaliaLog.d("ZENTALIA_SDK","initUpnpSearch On Service Disconnected UPNPSearch服务断开连接了...");
        }
    };

    public synchronized void stopUpnpSearch() {
        // Unbinding does not call onServiceDisconnected, so the listener is removed from the
        // registry and upnpService is cleared here.
        if (serviceIsBinded && serviceConnection != null) {
            if (upnpService != null && registryListener != null)
                upnpService.getRegistry().removeListener(registryListener);
            // The shared reference is cleared only if it still points at this service, so a
            // different service stored there is kept.
            if (LPSearchControlPoint.getInstance().upnpservice == upnpService)
                LPSearchControlPoint.getInstance().upnpservice = null;
            upnpService = null;
            LPDeviceManager.getInstance().getContext().unbindService(serviceConnection);
            serviceIsBinded = false;
        }
        ZentaliaLog.d("ZENTALIA_SDK","停止发送UpnpSearch搜索请求.");
    }

    /**
     * Set only in onServiceConnected, so stopUpnpSearch unbinds only after a connection has
     * arrived.
     */
    private boolean serviceIsBinded = false;

    public ControlPoint getControlPoint() {
        if (upnpService != null)
            return upnpService.getControlPoint();
        return null;
    }

    /**
     * Returns the service's Registry, not the listener, or null while the service is unbound.
     */
    public Registry getRegistryListener() {
        if (upnpService != null)
            return upnpService.getRegistry();
        return null;
    }

    private RegistryListener registryListener;

    public LPControlPointSearchTemplate(Application appContext) {
    }


    public LPControlPointSearchTemplate(Application appContext,
                                        RegistryListener registryListener) {
        this.registryListener = registryListener;
    }


    /**
     * On a live service the old listener is removed before the new one is added, so the registry
     * never holds both; passing null just detaches the current listener.
     */
    public void setRegistryListener(RegistryListener registryListener) {
        if (upnpService != null) {
            if (this.registryListener != null)
                upnpService.getRegistry().removeListener(this.registryListener);
            if (registryListener != null)
                upnpService.getRegistry().addListener(registryListener);
        }
        this.registryListener = registryListener;
    }
}
