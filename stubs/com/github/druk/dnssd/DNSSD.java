// Stands in for dnssd's DNSSD (com.github.druk.dnssd, not served by any registry): browse, resolve,
// record query, reconfirm and register as the app calls them, done over Android's NsdManager.
// NsdManager resolves a service's addresses itself, so the addresses learnt by resolve answer the
// later A/AAAA query for the host name it reported; resolves run one at a time, as NsdManager
// before Android 14 allows only one.
package com.github.druk.dnssd;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public abstract class DNSSD {

    // DNS-SD error codes (dns_sd.h)
    static final int ERR_UNKNOWN = -65537;
    static final int ERR_NO_MEMORY = -65539;
    static final int ERR_BAD_PARAM = -65540;
    static final int ERR_BAD_REFERENCE = -65541;
    static final int ERR_BAD_STATE = -65542;
    static final int ERR_NO_SUCH_RECORD = -65554;
    static final int ERR_SERVICE_NOT_RUNNING = -65563;
    static final int ERR_TIMEOUT = -65568;

    private static final int RR_TYPE_A = 1;
    private static final int RR_TYPE_AAAA = 28;
    private static final int RR_CLASS_IN = 1;
    private static final int HOST_RECORD_TTL = 120;
    private static final long RESOLVE_TIMEOUT_MS = 10_000;
    private static final String DOMAIN = "local.";

    private final NsdManager nsdManager;
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "DNSSD");
        t.setDaemon(true);
        return t;
    });

    /** Host name (lower case) reported by a resolve -> the addresses NsdManager gave for it. */
    private final Map<String, List<InetAddress>> hostAddresses = new ConcurrentHashMap<>();
    /** Host name or service full name (lower case) -> the services (name, type) resolved to it. */
    private final Map<String, Set<List<String>>> servicesByName = new ConcurrentHashMap<>();
    private final Set<Browse> browses = new CopyOnWriteArraySet<>();

    private final ArrayDeque<Resolve> resolveQueue = new ArrayDeque<>();
    private Resolve activeResolve;

    protected DNSSD(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        nsdManager = (NsdManager) app.getSystemService(Context.NSD_SERVICE);
    }

    /**
     * Found and lost reports always carry flags 0 in this stub, so the more-coming bit that
     * mDNSResponder sets to mark a burst of results never appears.
     */
    public DNSSDService browse(String regType, BrowseListener listener) throws DNSSDException {
        requireManager();
        Browse browse = new Browse(serviceType(regType), listener);
        try {
            nsdManager.discoverServices(browse.type, NsdManager.PROTOCOL_DNS_SD, browse);
        } catch (RuntimeException e) {
            throw new DNSSDException(ERR_BAD_PARAM, "browse " + regType + ": " + e.getMessage());
        }
        browses.add(browse);
        return browse;
    }

    /**
     * Flags, ifIndex and domain are ignored here. The Resolve ends after its first answer, a
     * failure or a ten-second time-out, whereas dnssd's resolve keeps reporting updates until
     * stopped and has no time-out.
     */
    public DNSSDService resolve(int flags, int ifIndex, String serviceName, String regType, String domain,
                                ResolveListener listener) throws DNSSDException {
        requireManager();
        Resolve resolve = new Resolve(serviceName, serviceType(regType), listener);
        enqueue(resolve);
        return resolve;
    }

    /**
     * Only A and AAAA records of class IN are answered, once, from the addresses a resolve cached
     * for that host or else from the system's name lookup. Other record types get no answer, and
     * flags are ignored.
     */
    public DNSSDService queryRecord(int flags, int ifIndex, String fullName, int rrtype, int rrclass,
                                    QueryListener listener) throws DNSSDException {
        if (fullName == null || fullName.isEmpty()) {
            throw new DNSSDException(ERR_BAD_PARAM, "queryRecord without a name");
        }
        Query query = new Query(fullName, rrtype);
        worker.execute(() -> {
            List<InetAddress> addresses = addressesOf(fullName);
            int answered = 0;
            if (rrclass == RR_CLASS_IN) {
                for (InetAddress address : addresses) {
                    if (query.stopped) {
                        return;
                    }
                    boolean match = (rrtype == RR_TYPE_A && address instanceof Inet4Address)
                            || (rrtype == RR_TYPE_AAAA && address instanceof Inet6Address);
                    if (match) {
                        answered++;
                        listener.queryAnswered(query, 0, ifIndex, fullName, rrtype, rrclass,
                                address.getAddress(), HOST_RECORD_TTL);
                    }
                }
            }
            // With no answer the query fails with ERR_NO_SUCH_RECORD and does nothing more, while
            // mDNSResponder's query stays open and waits for records to appear until it is
            // stopped.
            if (answered == 0 && !query.stopped) {
                listener.operationFailed(query, ERR_NO_SUCH_RECORD);
            }
        });
        return query;
    }

    /**
     * Tells that a record may be stale. NsdManager keeps no records to flush, so the services
     * resolved to that name are resolved again; one that no longer resolves, or no longer to the
     * given address, is reported lost to the running browses of its type.
     */
    public void reconfirmRecord(int flags, int ifIndex, String fullName, int rrtype, int rrclass, byte[] rdata) {
        if (nsdManager == null || fullName == null) {
            return;
        }
        Set<List<String>> services = servicesByName.get(key(fullName));
        if (services == null) {
            return;
        }
        for (List<String> service : new ArrayList<>(services)) {
            String name = service.get(0);
            String type = service.get(1);
            enqueue(new Resolve(name, type, new ResolveListener() {
                @Override
                public void serviceResolved(DNSSDService resolver, int f, int i, String full, String hostName,
                                            int port, Map<String, String> txtRecord) {
                    if (rdata == null || (rrtype != RR_TYPE_A && rrtype != RR_TYPE_AAAA)) {
                        return;
                    }
                    for (InetAddress address : addressesOf(hostName)) {
                        if (Arrays.equals(address.getAddress(), rdata)) {
                            return;
                        }
                    }
                    lost(name, type, fullName);
                }

                @Override
                public void operationFailed(DNSSDService s, int errorCode) {
                    lost(name, type, fullName);
                }
            }));
        }
    }

    public DNSSDRegistration register(String serviceName, String regType, int port, RegisterListener listener)
            throws DNSSDException {
        requireManager();
        Registration registration = new Registration(serviceType(regType), listener);
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName(serviceName);
        info.setServiceType(registration.type);
        info.setPort(port);
        try {
            nsdManager.registerService(info, NsdManager.PROTOCOL_DNS_SD, registration);
        } catch (RuntimeException e) {
            throw new DNSSDException(ERR_BAD_PARAM, "register " + serviceName + ": " + e.getMessage());
        }
        return registration;
    }

    // ---- helpers ----

    private void requireManager() throws DNSSDException {
        if (nsdManager == null) {
            throw new DNSSDException(ERR_SERVICE_NOT_RUNNING, "NsdManager not available");
        }
    }

    /** "_x._tcp", "_x._tcp.", "_x._tcp.local." -> "_x._tcp" as NsdManager takes it. */
    private static String serviceType(String regType) {
        String type = regType == null ? "" : regType.trim();
        while (type.startsWith(".")) {
            type = type.substring(1);
        }
        while (type.endsWith(".")) {
            type = type.substring(0, type.length() - 1);
        }
        if (type.toLowerCase(Locale.ROOT).endsWith(".local")) {
            type = type.substring(0, type.length() - ".local".length());
        }
        return type;
    }

    /** A type as DNS-SD reports it: "_x._tcp." */
    private static String reportedType(String type) {
        return serviceType(type) + ".";
    }

    private static String key(String name) {
        String k = name.trim().toLowerCase(Locale.ROOT);
        return k.endsWith(".") ? k : k + ".";
    }

    /** Full name of a service instance, its label escaped as DNS-SD does. */
    private static String fullName(String serviceName, String type) {
        StringBuilder sb = new StringBuilder();
        for (byte b : serviceName.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            if (c == '.' || c == '\\') {
                sb.append('\\').append((char) c);
            } else if (c <= ' ') {
                sb.append('\\').append(String.format(Locale.ROOT, "%03d", c));
            } else {
                sb.append((char) c);
            }
        }
        String escaped = new String(sb.toString().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        return escaped + "." + reportedType(type) + DOMAIN;
    }

    private List<InetAddress> addressesOf(String hostName) {
        List<InetAddress> known = hostAddresses.get(key(hostName));
        if (known != null) {
            return known;
        }
        String host = hostName.endsWith(".") ? hostName.substring(0, hostName.length() - 1) : hostName;
        try {
            return Arrays.asList(InetAddress.getAllByName(host));
        } catch (UnknownHostException | SecurityException e) {
            return new ArrayList<>();
        }
    }

    /**
     * Before API 34 every report carries interface index 0, where dnssd gives the index of the
     * interface the record came from.
     */
    private static int interfaceIndex(NsdServiceInfo info) {
        if (Build.VERSION.SDK_INT >= 34) {
            return Math.max(0, info.getInterfaceIndex());
        }
        return 0;
    }

    private static int errorCode(int nsdError) {
        switch (nsdError) {
            case NsdManager.FAILURE_ALREADY_ACTIVE:
                return ERR_BAD_STATE;
            case NsdManager.FAILURE_MAX_LIMIT:
                return ERR_NO_MEMORY;
            case 5: // FAILURE_OPERATION_NOT_RUNNING
                return ERR_BAD_REFERENCE;
            case 6: // FAILURE_BAD_PARAMETERS
                return ERR_BAD_PARAM;
            default:
                return ERR_UNKNOWN;
        }
    }

    private void lost(String name, String type, String fullName) {
        Set<List<String>> services = servicesByName.get(key(fullName));
        if (services != null) {
            services.remove(Arrays.asList(name, type));
        }
        for (Browse browse : browses) {
            if (!browse.stopped && browse.type.equalsIgnoreCase(type)) {
                browse.listener.serviceLost(browse, 0, 0, name, reportedType(type), DOMAIN);
            }
        }
    }

    private void remember(String name, String type, String fullName, String hostName, List<InetAddress> addresses) {
        if (!addresses.isEmpty()) {
            hostAddresses.put(key(hostName), addresses);
        }
        List<String> service = Arrays.asList(name, type);
        for (String n : new String[]{hostName, fullName}) {
            servicesByName.computeIfAbsent(key(n), k -> new CopyOnWriteArraySet<>()).add(service);
        }
    }

    // ---- resolve queue: one NsdManager resolve at a time ----

    private void enqueue(Resolve resolve) {
        synchronized (resolveQueue) {
            resolveQueue.add(resolve);
        }
        startNextResolve();
    }

    private void startNextResolve() {
        Resolve next;
        synchronized (resolveQueue) {
            if (activeResolve != null) {
                return;
            }
            next = resolveQueue.poll();
            activeResolve = next;
        }
        if (next == null) {
            return;
        }
        next.start();
    }

    private void finishResolve(Resolve resolve) {
        synchronized (resolveQueue) {
            if (activeResolve != resolve) {
                return;
            }
            activeResolve = null;
        }
        startNextResolve();
    }

    private final class Browse implements DNSSDService, NsdManager.DiscoveryListener {
        final String type;
        final BrowseListener listener;
        volatile boolean stopped;

        Browse(String type, BrowseListener listener) {
            this.type = type;
            this.listener = listener;
        }

        @Override
        public void onStartDiscoveryFailed(String serviceType, int errorCode) {
            browses.remove(this);
            if (!stopped) {
                stopped = true;
                listener.operationFailed(this, errorCode(errorCode));
            }
        }

        @Override
        public void onStopDiscoveryFailed(String serviceType, int errorCode) {
        }

        @Override
        public void onDiscoveryStarted(String serviceType) {
        }

        @Override
        public void onDiscoveryStopped(String serviceType) {
        }

        @Override
        public void onServiceFound(NsdServiceInfo info) {
            if (!stopped) {
                listener.serviceFound(this, 0, interfaceIndex(info), info.getServiceName(),
                        reportedType(info.getServiceType() != null ? info.getServiceType() : type), DOMAIN);
            }
        }

        @Override
        public void onServiceLost(NsdServiceInfo info) {
            if (!stopped) {
                listener.serviceLost(this, 0, interfaceIndex(info), info.getServiceName(),
                        reportedType(info.getServiceType() != null ? info.getServiceType() : type), DOMAIN);
            }
        }

        @Override
        public void stop() {
            if (stopped) {
                return;
            }
            stopped = true;
            browses.remove(this);
            try {
                nsdManager.stopServiceDiscovery(this);
            } catch (RuntimeException ignored) {
                // discovery was not running (already failed or stopped)
            }
        }

        @Override
        public String toString() {
            return "DNSSD browse " + type + (stopped ? " (stopped)" : "");
        }
    }

    private final class Resolve implements DNSSDService, NsdManager.ResolveListener {
        final String name;
        final String type;
        final ResolveListener listener;
        volatile boolean stopped;
        private boolean done;
        private volatile ScheduledFuture<?> timeout;

        Resolve(String name, String type, ResolveListener listener) {
            this.name = name;
            this.type = type;
            this.listener = listener;
        }

        void start() {
            if (stopped) {
                finishResolve(this);
                return;
            }
            NsdServiceInfo info = new NsdServiceInfo();
            info.setServiceName(name);
            info.setServiceType(type);
            timeout = worker.schedule(() -> fail(ERR_TIMEOUT, true), RESOLVE_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            try {
                nsdManager.resolveService(info, this);
            } catch (RuntimeException e) {
                fail(ERR_BAD_PARAM, false);
            }
        }

        private synchronized boolean markDone() {
            if (done) {
                return false;
            }
            done = true;
            if (timeout != null) {
                timeout.cancel(false);
            }
            return true;
        }

        private void fail(int code, boolean cancelNsd) {
            if (!markDone()) {
                return;
            }
            if (cancelNsd && Build.VERSION.SDK_INT >= 34) {
                try {
                    nsdManager.stopServiceResolution(this);
                } catch (RuntimeException ignored) {
                    // resolution already over
                }
            }
            finishResolve(this);
            if (!stopped) {
                listener.operationFailed(this, code);
            }
        }

        @Override
        public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
            fail(errorCode(errorCode), false);
        }

        @Override
        public void onServiceResolved(NsdServiceInfo info) {
            if (!markDone()) {
                return;
            }
            finishResolve(this);
            List<InetAddress> addresses = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= 34 && info.getHostAddresses() != null) {
                addresses.addAll(info.getHostAddresses());
            } else if (info.getHost() != null) {
                addresses.add(info.getHost());
            }
            // Before API 35 the host name passed to the listener, and used as the key for later
            // queries, is the text form of the first address rather than the target host name
            // dnssd reports.
            String hostName = null;
            if (Build.VERSION.SDK_INT >= 35 && info.getHostname() != null && !info.getHostname().isEmpty()) {
                hostName = info.getHostname();
                if (!hostName.endsWith(".")) {
                    hostName = hostName.contains(".") ? hostName + "." : hostName + "." + DOMAIN;
                }
            } else if (!addresses.isEmpty()) {
                // no host name from NsdManager: the address itself names the host
                hostName = addresses.get(0).getHostAddress();
            }
            if (hostName == null) {
                if (!stopped) {
                    listener.operationFailed(this, ERR_NO_SUCH_RECORD);
                }
                return;
            }
            String full = fullName(info.getServiceName() != null ? info.getServiceName() : name, type);
            remember(name, type, full, hostName, addresses);
            Map<String, String> txt = new HashMap<>();
            Map<String, byte[]> attributes = info.getAttributes();
            if (attributes != null) {
                for (Map.Entry<String, byte[]> e : attributes.entrySet()) {
                    txt.put(e.getKey(), e.getValue() == null ? "" : new String(e.getValue(), StandardCharsets.UTF_8));
                }
            }
            if (!stopped) {
                listener.serviceResolved(this, 0, interfaceIndex(info), full, hostName, info.getPort(), txt);
            }
        }

        @Override
        public void stop() {
            if (stopped) {
                return;
            }
            stopped = true;
            boolean queued;
            synchronized (resolveQueue) {
                queued = resolveQueue.remove(this);
            }
            if (!queued) {
                fail(ERR_UNKNOWN, true);
            }
        }

        @Override
        public String toString() {
            return "DNSSD resolve " + name + "." + type + (stopped ? " (stopped)" : "");
        }
    }

    private static final class Query implements DNSSDService {
        final String name;
        final int rrtype;
        volatile boolean stopped;

        Query(String name, int rrtype) {
            this.name = name;
            this.rrtype = rrtype;
        }

        @Override
        public void stop() {
            stopped = true;
        }

        @Override
        public String toString() {
            return "DNSSD query " + name + " type " + rrtype + (stopped ? " (stopped)" : "");
        }
    }

    private final class Registration implements DNSSDRegistration, NsdManager.RegistrationListener {
        final String type;
        final RegisterListener listener;
        volatile boolean stopped;

        Registration(String type, RegisterListener listener) {
            this.type = type;
            this.listener = listener;
        }

        @Override
        public void onRegistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
            if (!stopped) {
                stopped = true;
                listener.operationFailed(this, errorCode(errorCode));
            }
        }

        @Override
        public void onUnregistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
        }

        @Override
        public void onServiceRegistered(NsdServiceInfo info) {
            if (!stopped) {
                listener.serviceRegistered(this, 0, info.getServiceName(), reportedType(type), DOMAIN);
            }
        }

        @Override
        public void onServiceUnregistered(NsdServiceInfo serviceInfo) {
        }

        @Override
        public void stop() {
            if (stopped) {
                return;
            }
            stopped = true;
            try {
                nsdManager.unregisterService(this);
            } catch (RuntimeException ignored) {
                // registration never took or is already gone
            }
        }

        @Override
        public String toString() {
            return "DNSSD registration " + type + (stopped ? " (stopped)" : "");
        }
    }
}
