/*
 * Links service discovery and the app lifecycle to the device cache. The constructor creates an
 * LPServiceManager with this object as its callback and registers for lifecycle events. start,
 * stop, setLogCallback and the background/foreground events are forwarded to that manager. Add,
 * update and remove events for services update the cache through DeviceRemover.
 */
package com.zentalia.core.app;

import android.content.Context;

import com.zentalia.bonjour.model.ZentaLiaService;
import com.zentalia.bonjour.presenter.AppLifeCycle;
import com.zentalia.bonjour.presenter.LPServiceCallback;
import com.zentalia.bonjour.presenter.LPServiceManager;
import com.zentalia.bonjour.utils.BonjourLog;

import app.devicemgr.DeviceRemover;

public class LPBonjourManager implements LPServiceCallback, AppLifeCycle.AppLifeCycleCallback {

    /**
     * Assigned in the constructor; every later use still checks it for null before forwarding.
     */
    LPServiceManager serviceManager;

    public LPBonjourManager(Context context){
        if (serviceManager==null){
            serviceManager = new LPServiceManager(context,this);
        }
        // Registers this object so background and foreground changes arrive in runningBackGround
        // and runningForeGround.
        AppLifeCycle.monitorLifeCycle(context,this);
    }

    public void start(String aliasName){
        if (serviceManager!=null){
            serviceManager.start(aliasName);
        }

    }



    public void setLogCallback(BonjourLog.BonjourLogCallback log){
        if (serviceManager!=null){
            serviceManager.setLogCallback(log);
        }
    }

    public void stop(){
        if (serviceManager!=null){
            serviceManager.stop();
        }

    }
    /**
     * @param service 添加的服务
     */
    @Override
    public void LPServiceAdd(ZentaLiaService service) {
        // The prefix test ignores case: "UUID:ab12" becomes "uuid:ab12" and matches, so that
        // service is removed from the cache.
        if (service.getUuid().toLowerCase().startsWith("uuid:")) {
            DeviceRemover.removeFromCache(service);
        }
    }

    /**
     * @param service 准备好的服务
     */
    @Override
    public void LPServiceReady(ZentaLiaService service) {

    }

    /**
     * @param service 移除的服务
     */
    @Override
    public void LPServiceRemove(ZentaLiaService service) {
        // Unlike add and update, removal is reported for every service, whatever its uuid prefix.
        DeviceRemover.notifyDeviceRemoved(service);
    }

    /**
     * @param service 更新的服务
     */
    @Override
    public void LPServiceUpdate(ZentaLiaService service) {
        // Same case-insensitive "uuid:" test as LPServiceAdd, so an updated entry is evicted from
        // the cache.
        if (service.getUuid().toLowerCase().startsWith("uuid:")) {
            DeviceRemover.removeFromCache(service);
        }
    }

    @Override
    public void runningBackGround() {
        if (serviceManager!=null){
            serviceManager.runningBackGround();
        }
    }

    @Override
    public void runningForeGround() {
        if (serviceManager!=null){
            serviceManager.runningForeGround();
        }
    }
}
