/*
 * Every 5 seconds, starting at once, walks the remote devices in the UPnP registry and queues a
 * DeviceChecker for each device that has a UDN. In the foreground the checker pings the device's
 * descriptor host and, only if the host answers within 3 seconds, updates the matching entry in
 * the search template's registry. In the background it skips the ping and updates the entry
 * anyway. run() only starts the schedule, stopTimer shuts the scheduler down, and a later start
 * builds a new scheduler.
 */
package com.android.wiimu.onlineprotect;

import com.zentalia.core.app.LPDeviceManager;
import com.zentalia.core.clingx.LPControlPointSearchTemplate;
import com.zentalia.core.clingx.LPSearchControlPoint;
import com.zentalia.log.ZentaliaLog;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Collection;
import java.util.Iterator;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.teleal.cling.android.AndroidUpnpService;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.model.meta.RemoteDeviceIdentity;
import org.teleal.cling.registry.Registry;

/**
 * 判断设备是不是失联了，可达时刷新注册信息
 */
public class DevicePinger extends Thread {
    private Timer timer;
    private ExecutorService pingExecutor;
    private ExecutorService checkExecutor;
    private final int pingCount = 1;


    /**
     * Two threads run both the 5-second tick and every DeviceChecker, so checkers that wait up to
     * 3 s on a ping can delay one another.
     */
    private ScheduledExecutorService scheduler = new ScheduledThreadPoolExecutor(2);

    public DevicePinger() {


    }

    /**
     * The scheduler calls run() on it like a plain Runnable; it is never started as a thread of
     * its own.
     */
    private class DeviceChecker extends Thread {
        private String host;
        private String udn;

        private RemoteDeviceIdentity identity;


        public DeviceChecker(String host, String udn) {
            this.host = host;
            this.udn = udn;
        }


        public DeviceChecker(String host, RemoteDeviceIdentity identity) {
            this.host = host;
            this.identity = identity;
        }

        /**
         * Compares the UDN string passed to the constructor and updates only the first match; an
         * exception on one device is ignored and the search moves on.
         */
        private void refreshRegistry() {

            LPControlPointSearchTemplate lpSearchTemplate = LPSearchControlPoint.getInstance().getLPSearchTemplate();
            if (lpSearchTemplate == null) {
                return;
            }
            AndroidUpnpService upnpService = lpSearchTemplate.getUpnpService();
            if (upnpService == null) {
                return;
            }
            Registry registry = upnpService.getRegistry();
            if (registry == null) {
                return;
            }
            Collection<RemoteDevice> devices = registry.getRemoteDevices();
            // With a null or empty device collection there is nothing to update.
            if (devices == null || devices.size() == 0) {
                return;
            }

            for (RemoteDevice device : devices) {
                try {
                    if (device.getIdentity().getUdn().toString().equals(udn)) {
                        registry.update(device.getIdentity());
                        if (this.isAlive() && !this.isInterrupted()) {
                            this.interrupt();
                        }
                        break;
                    }
                } catch (Exception ex) {


                }
            }

        }

        /**
         * Resolves the host and tries to reach it for up to 3000 ms; an unknown host or any I/O
         * error counts as unreachable.
         */
        private boolean isReachable(String ip) {

            boolean reachable = false;

            try {
                InetAddress address = InetAddress.getByName(ip);
                reachable = address.isReachable(3000);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            return reachable;
        }

        @Override
        public void run() {

            try {
                // In the background the ping is skipped and the entry is updated regardless.
                if (!LPDeviceManager.getInstance().isAppOnForeground()) {
                    refreshRegistry();
                    return;
                }
                // In the foreground, a device that does not answer does not get its entry updated.
                if (isReachable(host)) {
                    refreshRegistry();
                }
            } catch (Exception e) {

            }

        }
    }


    /**
     * Does nothing until the template exists; otherwise each device with a UDN gets its own
     * checker aimed at the host of its descriptor URL.
     */
    private void pingDevices() {
        if (LPSearchControlPoint.getInstance().getWiimuUpnpTemplate() == null) {
            return;
        }

        Registry registry = LPSearchControlPoint.getInstance().getWiimuUpnpTemplate().getAndroidUpnpService().getRegistry();

        Collection<RemoteDevice> devices = registry.getRemoteDevices();

        Iterator<RemoteDevice> iterator = devices.iterator();

        RemoteDevice device;
        String hostAddress;
        DevicePinger.DeviceChecker deviceChecker;

        while (iterator.hasNext()) {
            try {
                device = iterator.next();

                if(device.getIdentity().getUdn()!=null){
                    // The cast to RemoteDeviceIdentity gives access to getDescriptorURL; a failure
                    // on one device is ignored so the remaining devices are still checked.
                    hostAddress = ((RemoteDeviceIdentity)device.getIdentity()).getDescriptorURL().getHost();
                    deviceChecker = new DevicePinger.DeviceChecker(hostAddress, device.getIdentity().getUdn().toString());
                    scheduler.execute(deviceChecker);
                }

            } catch (Exception ex) {

            }
        }

    }


    /**
     * A scheduler that has been shut down rejects new tasks, so one is created again here; the
     * tick runs at once and then every 5000 ms at a fixed rate.
     */
    private void startPingTimer() {
        ZentaliaLog.i("ZENTALIA_SDK", "startPingTimer ++");
        if (scheduler.isShutdown()) {
            scheduler = new ScheduledThreadPoolExecutor(2);
        }

        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                if (!LPDeviceManager.getInstance().isAppOnForeground()) {

                }
                // Exceptions are caught because a repeating task that throws gets no further runs
                // from the scheduler.
                try {
                    pingDevices();
                } catch (Exception ex) {

                }


            }
        }, 0, 5000, TimeUnit.MILLISECONDS);
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // shutdownNow interrupts running checkers and drops queued ones; nothing runs again until
        // the next startPingTimer.
        scheduler.shutdownNow();
    }

    /**
     * Only schedules the work and returns; the pinging happens on the scheduler's threads.
     */
    @Override
    public void run() {
        startPingTimer();
    }


}
