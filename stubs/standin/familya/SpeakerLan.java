// Stands in for the LAN between the family A speakers (FamilyASpeaker) and the phone, on the loopback
// interface only:
//  - mDNS (_zentalia._tcp): the app finds speakers through android.net.nsd.NsdManager
//    (com.zentalia.core.service.nsd.NSDServiceManager: discoverServices, then resolveService, then
//    SsdpResponder injects an SSDP answer for the resolved host and port into the UPnP stack). Under
//    Robolectric NsdManager is ShadowNsdManager, which keeps the app's listeners but has no network
//    behind it; this plays the network's part: every online speaker is reported with onServiceFound to
//    each discovery listener of the type, a resolve of its service name is answered with
//    onServiceResolved (host = the speaker's address, port = its UPnP port, TXT uuid=<UDN>, MAC,
//    security), a resolve of a name no speaker has fails after 2 s, and a speaker that goes offline
//    is reported with onServiceLost. The shadow is reached by reflection (Robolectric is on the test
//    class path only); without it this part does nothing.
//  - SSDP: one listener on 239.255.255.250:1900 joined on the loopback interface hands each M-SEARCH
//    from this machine to the online speakers, which answer it unicast from their own address.
package standin.familya;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Shared static state ties the SSDP and mDNS parts together. The first call to online opens the
 * SSDP listener thread and starts an mDNS poll every 200 ms. offline reports onServiceLost only to
 * listeners that both heard of the speaker and are still registered, and it stops the thread and
 * the poll once no speaker is left. Each speaker's toldListeners set records which discovery
 * listeners already got onServiceFound, so each pairing is reported once per time online.
 */
final class SpeakerLan {

    static final String SERVICE_TYPE = "_zentalia._tcp";
    static final InetSocketAddress SSDP_GROUP = new InetSocketAddress("239.255.255.250", 1900);
    /** Seconds a search answer or alive notification holds. */
    static final int MAX_AGE = 120;

    private static final List<FamilyASpeaker> speakers = new CopyOnWriteArrayList<>();
    private static MulticastSocket listener;
    private static ScheduledExecutorService mdns;

    private SpeakerLan() {
    }

    static List<FamilyASpeaker> speakers() {
        return speakers;
    }

    static synchronized void online(FamilyASpeaker speaker) throws IOException {
        if (listener == null) {
            listener = new MulticastSocket(null);
            listener.setReuseAddress(true);
            listener.bind(new InetSocketAddress(SSDP_GROUP.getPort()));
            listener.joinGroup(SSDP_GROUP, loopbackInterface());
            Thread t = FamilyASpeaker.daemon("family-a-ssdp").newThread(SpeakerLan::listen);
            t.start();
            mdns = Executors.newSingleThreadScheduledExecutor(FamilyASpeaker.daemon("family-a-mdns"));
            mdns.scheduleWithFixedDelay(SpeakerLan::mdnsTick, 0, 200, TimeUnit.MILLISECONDS);
        }
        speakers.add(speaker);
    }

    static void offline(FamilyASpeaker speaker) {
        speakers.remove(speaker);
        List<Object> told;
        synchronized (speaker.toldListeners) {
            told = new ArrayList<>(speaker.toldListeners);
            speaker.toldListeners.clear();
        }
        Nsd nsd = Nsd.get();
        if (nsd != null) {
            List<NsdManager.DiscoveryListener> current = nsd.discoveryListeners();
            for (Object l : told) {
                if (containsIdentical(current, l)) {
                    call(() -> ((NsdManager.DiscoveryListener) l).onServiceLost(foundInfo(speaker)));
                }
            }
        }
        synchronized (SpeakerLan.class) {
            if (speakers.isEmpty() && listener != null) {
                listener.close();
                listener = null;
                mdns.shutdownNow();
                mdns = null;
            }
        }
    }

    // ---- SSDP ----

    /** A socket to send from the speaker's own address, multicast leaving by the loopback interface. */
    static MulticastSocket sendingSocket(InetAddress address) throws IOException {
        MulticastSocket socket = new MulticastSocket(new InetSocketAddress(address, 0));
        socket.setNetworkInterface(loopbackInterface());
        socket.setTimeToLive(1);
        return socket;
    }

    private static void listen() {
        MulticastSocket socket = listener;
        byte[] buffer = new byte[2048];
        while (socket != null && !socket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
            } catch (IOException e) {
                return;
            }
            if (!isThisMachine(packet.getAddress())) {
                continue;
            }
            String message = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
            if (!message.startsWith("M-SEARCH")) {
                continue;
            }
            Map<String, String> headers = new HashMap<>();
            for (String line : message.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toUpperCase(Locale.ROOT), line.substring(colon + 1).trim());
                }
            }
            String st = headers.get("ST");
            // The MAN value is compared with its surrounding double quotes, as SSDP writes it, so
            // an unquoted ssdp:discover is ignored.
            if (st == null || !"\"ssdp:discover\"".equals(headers.get("MAN"))) {
                continue;
            }
            int mx = 1;
            try {
                mx = Integer.parseInt(headers.getOrDefault("MX", "1").trim());
            } catch (NumberFormatException ignored) {
                // default
            }
            SocketAddress searcher = packet.getSocketAddress();
            for (FamilyASpeaker speaker : speakers) {
                speaker.answerSearch(st, mx, searcher);
            }
        }
    }

    static NetworkInterface loopbackInterface() {
        try {
            for (NetworkInterface i : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (i.isLoopback() && i.isUp()) {
                    return i;
                }
            }
        } catch (IOException e) {
            // none
        }
        return null;
    }

    /** Loopback, or an address of one of this machine's interfaces. */
    static boolean isThisMachine(InetAddress address) {
        try {
            return address.isLoopbackAddress() || NetworkInterface.getByInetAddress(address) != null;
        } catch (IOException e) {
            return false;
        }
    }

    // ---- mDNS through the app's NsdManager ----

    static NsdServiceInfo foundInfo(FamilyASpeaker speaker) {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName(speaker.uuid());
        info.setServiceType(SERVICE_TYPE);
        return info;
    }

    static NsdServiceInfo resolvedInfo(FamilyASpeaker speaker) throws IOException {
        NsdServiceInfo info = foundInfo(speaker);
        info.setHost(InetAddress.getByName(speaker.ip()));
        info.setPort(FamilyASpeaker.UPNP_PORT);
        info.setAttribute("uuid", speaker.udn());
        info.setAttribute("MAC", speaker.mac());
        info.setAttribute("security", speaker.security());
        return info;
    }

    private static final Map<Object, Long> unanswered = new IdentityHashMap<>();

    private static void mdnsTick() {
        Nsd nsd = Nsd.get();
        if (nsd == null) {
            return;
        }
        try {
            List<NsdManager.DiscoveryListener> listeners = nsd.discoveryListeners();
            for (FamilyASpeaker speaker : speakers) {
                for (NsdManager.DiscoveryListener l : listeners) {
                    boolean fresh;
                    synchronized (speaker.toldListeners) {
                        fresh = speakers.contains(speaker) && speaker.toldListeners.add(l);
                    }
                    if (fresh) {
                        call(() -> l.onServiceFound(foundInfo(speaker)));
                    }
                }
                synchronized (speaker.toldListeners) {
                    speaker.toldListeners.removeIf(l -> !containsIdentical(listeners, l));
                }
            }
            for (Map.Entry<NsdManager.ResolveListener, NsdServiceInfo> pending : nsd.pendingResolves()) {
                NsdServiceInfo asked = pending.getValue();
                if (asked == null || !isOurType(asked.getServiceType())) {
                    continue;
                }
                FamilyASpeaker match = null;
                for (FamilyASpeaker speaker : speakers) {
                    // The loop does not break, so if two speakers share a uuid the last one in the
                    // list answers the resolve.
                    if (speaker.uuid().equals(asked.getServiceName())) {
                        match = speaker;
                    }
                }
                NsdManager.ResolveListener l = pending.getKey();
                if (match != null) {
                    unanswered.remove(l);
                    NsdServiceInfo resolved = resolvedInfo(match);
                    nsd.removeResolve(l);
                    call(() -> l.onServiceResolved(resolved));
                } else {
                    // A miss on the first tick only records the time. The failure fires on the
                    // first tick more than 2000 ms later, so with the 200 ms poll it arrives about
                    // 2.0 to 2.2 s after the resolve was first seen.
                    Long since = unanswered.putIfAbsent(l, System.currentTimeMillis());
                    if (since != null && System.currentTimeMillis() - since > 2000) {
                        unanswered.remove(l);
                        nsd.removeResolve(l);
                        call(() -> l.onResolveFailed(asked, NsdManager.FAILURE_INTERNAL_ERROR));
                    }
                }
            }
        } catch (Throwable t) {
            // the app changed the shadow's maps meanwhile; next tick
        }
    }

    static boolean isOurType(String type) {
        if (type == null) {
            return false;
        }
        String t = type.trim();
        while (t.startsWith(".")) {
            t = t.substring(1);
        }
        while (t.endsWith(".")) {
            t = t.substring(0, t.length() - 1);
        }
        if (t.endsWith(".local")) {
            t = t.substring(0, t.length() - ".local".length());
        }
        return SERVICE_TYPE.equals(t);
    }

    private static boolean containsIdentical(List<?> list, Object o) {
        for (Object e : list) {
            if (e == o) {
                return true;
            }
        }
        return false;
    }

    private interface AppCall {
        void run() throws Exception;
    }

    /** Runs an app callback; what it throws is reported, not passed on. */
    private static void call(AppCall call) {
        try {
            call.run();
        } catch (Throwable t) {
            System.err.println("family A stand-in: NSD callback threw " + t);
        }
    }

    /** The listeners Robolectric's ShadowNsdManager keeps, read and changed by reflection. */
    private static final class Nsd {
        private static Nsd instance;
        private static boolean looked;

        private final Object shadow;
        private final Field discoveryServiceTypes;
        private final Field resolveListeners;
        private final Method removeResolveListener;

        private Nsd(Class<?> c) throws Exception {
            shadow = c.getConstructor().newInstance();
            discoveryServiceTypes = c.getDeclaredField("discoveryServiceTypes");
            discoveryServiceTypes.setAccessible(true);
            resolveListeners = c.getDeclaredField("resolveListeners");
            resolveListeners.setAccessible(true);
            removeResolveListener = c.getDeclaredMethod("removeResolveListener", NsdManager.ResolveListener.class);
            removeResolveListener.setAccessible(true);
        }

        static synchronized Nsd get() {
            if (!looked) {
                looked = true;
                try {
                    instance = new Nsd(Class.forName("org.robolectric.shadows.ShadowNsdManager", true,
                            SpeakerLan.class.getClassLoader()));
                } catch (Throwable t) {
                    instance = null;
                }
            }
            return instance;
        }

        @SuppressWarnings("unchecked")
        List<NsdManager.DiscoveryListener> discoveryListeners() {
            List<NsdManager.DiscoveryListener> found = new ArrayList<>();
            try {
                Map<String, List<NsdManager.DiscoveryListener>> byType =
                        (Map<String, List<NsdManager.DiscoveryListener>>) discoveryServiceTypes.get(null);
                for (Map.Entry<String, List<NsdManager.DiscoveryListener>> e : new ArrayList<>(byType.entrySet())) {
                    if (isOurType(e.getKey()) && e.getValue() != null) {
                        found.addAll(new ArrayList<>(e.getValue()));
                    }
                }
            } catch (Exception e) {
                // changed meanwhile
            }
            return found;
        }

        @SuppressWarnings("unchecked")
        List<Map.Entry<NsdManager.ResolveListener, NsdServiceInfo>> pendingResolves() throws Exception {
            Map<NsdManager.ResolveListener, NsdServiceInfo> map =
                    (Map<NsdManager.ResolveListener, NsdServiceInfo>) resolveListeners.get(null);
            return new ArrayList<>(new HashMap<>(map).entrySet());
        }

        void removeResolve(NsdManager.ResolveListener l) throws Exception {
            removeResolveListener.invoke(shadow, l);
        }
    }
}
