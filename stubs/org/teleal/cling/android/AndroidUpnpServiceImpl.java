// Stands in for Cling 1.x org.teleal.cling.android.AndroidUpnpServiceImpl (not served), with the
// static setMaxAgeSecons of the speaker SDK's fork: an Android Service that runs the UPnP control
// point (org.teleal.cling.UpnpServiceImpl over jUPnP) while components are bound to it.
package org.teleal.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.teleal.cling.UpnpService;
import org.teleal.cling.UpnpServiceImpl;
import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.registry.Registry;

public class AndroidUpnpServiceImpl extends Service {

    /**
     * Seconds a remote device stays registered after its last announcement or search response; read
     * when the service is created.
     */
    private static volatile int maxAgeSeconds = 0;

    protected UpnpService upnpService;
    protected Binder binder = new Binder();

    public static void setMaxAgeSecons(int seconds) {
        maxAgeSeconds = seconds;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Cling's onCreate also registers a connectivity receiver that switches its router on
        // Wi-Fi changes; this stub registers none.
        upnpService = new UpnpServiceImpl(new AndroidUpnpServiceConfiguration(maxAgeSeconds));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        upnpService.shutdown();
        super.onDestroy();
    }

    protected class Binder extends android.os.Binder implements AndroidUpnpService {

        @Override
        public UpnpService getUpnpService() {
            return upnpService;
        }

        @Override
        public ControlPoint getControlPoint() {
            return upnpService.getControlPoint();
        }

        @Override
        public Registry getRegistry() {
            return upnpService.getRegistry();
        }
    }
}
