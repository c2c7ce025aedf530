/*
 * Every ten seconds, while the app is in the foreground, reads the device list cached for the
 * current Wi-Fi network and replays each entry to the local UPnP router as an SSDP search
 * response, so known devices can appear without answering a fresh search. run() only arms a Timer.
 * Each tick calls broadcastCache, which reads SSID and phone IP and queues a BroadcastTask on a
 * bounded pool. The task reads the cache file, drops excluded and duplicate USNs, replays the
 * rest, and rewrites the file with the surviving cached entries followed by the devices now
 * online. Each task replaces the shared cachedDevices field with the list it has just read.
 */
package com.android.wiimu.onlineprotect;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.zentalia.core.app.LPDeviceManager;
import com.zentalia.core.clingx.LPSearchControlPoint;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.teleal.cling.transport.Router;
import org.teleal.cling.transport.impl.DatagramProcessorImpl;
import org.teleal.cling.transport.spi.DatagramProcessor;

import cache.DeviceEntry;
import netutil.NetUtils;

/**
 * 缓存设备信息的线程，发送SSDP消息
 */
public class CacheBroadcaster extends Thread {
    private final String tag = "WiimuSDK";
    private boolean running = false;
    private Timer timer = null;
    /**
     * Holds the list read by the latest BroadcastTask; each run replaces the list instead of
     * adding to it.
     */
    private List<DeviceEntry> cachedDevices;

    /**
     * Runs each BroadcastTask off the Timer thread, so file and router work never delays the next
     * tick.
     */
    private Executor executor;

    public CacheBroadcaster() {
        cachedDevices = new ArrayList<DeviceEntry>();
        executor = createExecutor();
    }

    private Executor createExecutor() {

        // Keeps 8 core threads, adds threads up to 16 only once the 512-slot queue is full, and
        // lets the extra threads stop after 5 idle seconds.
        ThreadPoolExecutor tmp = new ThreadPoolExecutor(8, 16, 5, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(512)) {
            @Override
            protected void beforeExecute(Thread t, Runnable r) {
                super.beforeExecute(t, r);
                // Each time a worker takes a task, it is renamed with its id and the active count
                // at that moment.
                t.setName("Thread " + t.getId() + " (Active: " + getActiveCount() + ")");
            }
        };
        // When the queue and all 16 threads are busy, the queue is cut down to its head, read
        // before clearing, and DiscardPolicy then drops the new task. Example: with 512 tasks
        // queued, a rejected submit leaves one queued task and discards the incoming one.
        tmp.setRejectedExecutionHandler(new ThreadPoolExecutor.DiscardPolicy() {
            @Override
            public void rejectedExecution(final Runnable r, final ThreadPoolExecutor e) {
                Runnable latestRunnable = e.getQueue().peek();
                BlockingQueue<Runnable> workQueue = e.getQueue();
                if (workQueue != null) {
                    workQueue.clear();

                    if (latestRunnable != null) {
                        workQueue.add(latestRunnable);
                    }
                }
                r.getClass().toString();
                super.rejectedExecution(r, e);
            }
        });


        return tmp;
    }

    /**
     * SSID and IP are read on every tick, so a change of network between ticks selects a different
     * cache file; if no WifiManager is available, the method returns without doing anything.
     */
    private void broadcastCache() {
        final WifiManager wifiManager = (WifiManager) LPDeviceManager.getInstance().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (null == wifiManager) {
            return;
        }
        // getSSID() wraps the name in double quotes; removing them gives the bare name used to
        // pick the cache file.
        String ssid = wifiManager.getConnectionInfo().getSSID().replaceAll("\"", "");
        // getIpAddress() returns the IPv4 address packed into an int; NetUtils.intToIp turns it
        // into the string used for the subnet check in the task.
        String ip = NetUtils.intToIp(wifiManager.getConnectionInfo().getIpAddress());

        File file = NetUtils.getCacheFile(ssid);

        if (null != executor) {
            executor.execute(new BroadcastTask(file, ssid, ip));
        }
    }

    /**
     * Keeps the file, SSID and phone IP as they were at tick time; each instance runs one read,
     * filter, replay and rewrite cycle.
     */
    private class BroadcastTask implements Runnable {

        private File file;
        private String ssid;
        private String ip;

        public BroadcastTask(File file, String ssid, String ip) {
            this.file = file;
            this.ssid = ssid;
            this.ip = ip;
        }

        /**
         * Builds an SSDP search response for a MediaRenderer whose LOCATION points at
         * description.xml on port 59152 of the entry's IP; the MAC header is added only when one
         * is known, and the empty line ends the header block.
         */
        private String buildResponse(DeviceEntry entry) {
            StringBuffer buf = new StringBuffer();
            buf.append("HTTP/1.1 200 OK\r\n");
            buf.append("CACHE-CONTROL: max-age=1800\r\n");
            buf.append("LOCATION: http://" + entry.getIp() + ":59152/description.xml\r\n");
            buf.append("SERVER: Linux/2.6.21\r\n");
            buf.append("ST: urn:schemas-upnp-org:device:MediaRenderer:1\r\n");
            if (!TextUtils.isEmpty(entry.getMac())) {
                buf.append("MAC: " + entry.getMac().toUpperCase() + "\r\n");
            }
            buf.append("USN: " + entry.getUsn() + "::urn:schemas-upnp-org:device:MediaRenderer:1\r\n");
            buf.append("\r\n");
            return buf.toString();
        }

        /**
         * Lines of the form a@b become DeviceEntry objects, and lines without '@' are skipped. A
         * line like "a@" splits into one part, so its entry fails, is logged and is skipped. Any
         * open or read failure returns what was parsed so far, so a missing file gives an empty
         * list.
         */
        private List<DeviceEntry> readCachedDevices() {
            List<DeviceEntry> cachedDevices = new ArrayList<>();
            try {
                BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                String line = null;
                while ((line = br.readLine()) != null) {
                    if (line.contains("@")) {
                        String[] ssidIpArray = line.split("@");
                        try {
                            cachedDevices.add(new DeviceEntry(ssidIpArray[0], ssidIpArray[1]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return cachedDevices;
        }

        /**
         * Entries with no USN are skipped, and the method returns quietly while the UPnP service
         * or its router is not yet available.
         */
        private void sendSsdpResponse(DeviceEntry entry) {

            if (TextUtils.isEmpty(entry.getUsn())) {
                return;
            }

            if (LPSearchControlPoint.getInstance().upnpservice == null) {
                return;
            }
            Router router = LPSearchControlPoint.getInstance().upnpservice.getRegistry().getUpnpService().getRouter();
            if (router == null) {
                return;
            }

            String ssdpMessage = buildResponse(entry);

            byte[] dp = ssdpMessage.getBytes();
            try {
                DatagramPacket datagramPacket = null;
                datagramPacket = new DatagramPacket(dp, dp.length);

                DatagramProcessor datagramProcessor = null;
                datagramProcessor = new DatagramProcessorImpl();
                datagramPacket.setAddress(InetAddress.getByName(entry.getIp()));

                org.teleal.cling.model.message.IncomingDatagramMessage incomingDatagramMessage = null;
                // The bytes are parsed as if they came from the device's own address and then
                // passed to the router as an incoming message, so the control point reacts as
                // though the device had answered; the datagram itself is never sent on the
                // network.
                incomingDatagramMessage = datagramProcessor.read(InetAddress.getByName(entry.getIp()), datagramPacket);
                router.received(incomingDatagramMessage);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (AssertionError assertionError) {
                assertionError.printStackTrace();
            }

        }

        @Override
        public void run() {

            List<DeviceEntry> devices = readCachedDevices();
            // After this assignment, the removals done on cachedDevices further down edit this
            // same list.
            CacheBroadcaster.this.cachedDevices = devices;
            for (int i = 0; i < devices.size(); i++) {
                DeviceEntry entry = devices.get(i);
                // If NetUtils.isSameSubnet rejects any entry against the phone IP, the whole cache
                // for this SSID is cleared, and nothing is replayed or rewritten this round.
                if (!NetUtils.isSameSubnet(entry.getIp(), ip)) {
                    NetUtils.clearCache(ssid);
                    return;
                }

                if (TextUtils.isEmpty(entry.getIp()) || TextUtils.isEmpty(entry.getUsn())) {
                    continue;
                }
                if(OnlineDeviceStore.onlineDevices.containsKey(entry.getIp())){
                    continue;
                }
            }


            // The size is taken before any removal, so the backward walk starts at the last index.
            int biggestSize = cachedDevices.size();
            final StringBuffer buf = new StringBuffer();
            // Counts how often each USN has been seen; online devices are counted first, so cached
            // copies of them are dropped.
            Map<String, Integer> ipFlag = new HashMap<>();


            StringBuffer currentBuff = new StringBuffer();
            // Each online device is turned into a cache line, and the USN of that DeviceEntry is
            // marked as seen.
            for (Map.Entry<String, String> entry : OnlineDeviceStore.onlineDevices.entrySet()) {
                DeviceEntry d = new DeviceEntry(entry.getKey() , entry.getValue(),null);
                currentBuff.append(d.toString() + "\r\n");
                ipFlag.put(d.getUsn(), 1);
            }

            if (!cachedDevices.isEmpty()) {
                // Walking from the end lets remove(x) run without shifting the indexes still to
                // visit. Because a kept USN has its count raised, only the last copy of a repeated
                // USN survives. Example: USN u at indexes 1 and 3; index 3 is kept with count 1,
                // then index 1 is removed.
                for (int x = (biggestSize - 1); x >= 0; x--) {
                    DeviceEntry de = cachedDevices.get(x);
                    Integer ipF = ipFlag.get(de.getUsn());
                    if (ipF == null) {
                        ipF = new Integer(0);
                    }

                    if (NetUtils.excludedDevices.containsKey(de.getUsn())
                            || ipF.intValue() > 0) {
                        // Drop excluded or already listed devices
                        cachedDevices.remove(x);
                    } else {
                        ipFlag.put(de.getUsn(), ipF.intValue() + 1);
                        // An entry with an empty IP or USN is counted but neither written back nor
                        // replayed, so it disappears from the rewritten file.
                        if (TextUtils.isEmpty(de.getIp()) || TextUtils.isEmpty(de.getUsn())) {
                            continue;
                        }
                        buf.append(de.toString() + "\r\n");
                        sendSsdpResponse(de);
                    }
                }
            }



            // The saved file lists the surviving cached entries in reverse file order, then the
            // devices now online.
            buf.append(currentBuff.toString());
            NetUtils.saveCache(buf.toString(), ssid);

        }
    }

    private void startTimer() {
        timer = new Timer();
        // Fixed-delay schedule: the first run comes after 1 s, then each run starts 10 s after the
        // previous one; ticks in the background do nothing.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (LPDeviceManager.getInstance().isAppOnForeground()) {
                    broadcastCache();
                }
            }
        }, 1000, 10000);
    }

    /**
     * cancel() stops future ticks; it leaves tasks already handed to the executor alone.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void stopBroadcast() {
        running = false;
        stopTimer();
    }

    /**
     * The thread only arms the Timer and then ends; the ticks run on the Timer's own thread.
     */
    @Override
    public void run() {
        startTimer();
    }


}
