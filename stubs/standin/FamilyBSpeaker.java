// Stands in for a family B speaker (the S300/ES300 line) on the LAN: the device end of the app's
// JSON control channel (com.dormerio.s1000a.dns.SocketClient, dns.SoundEffectWithJson) and its
// AudioWlan announcement (model.v2Model.AudioWlan, Info). Everything stays on loopback.
//
// Control channel: a TCP server. The app writes its JSON messages raw (XOR 0xA5 when encrypted),
// one after another with no delimiter; they are split here by brace depth. Each reply is one frame
// EE DD FF EE | u16 BE body length | UTF-8 JSON body, the whole frame XORed with 0xA5 when the
// announcement says "encryption" != 0. Writes to one client are paced, with a pause after each.
//   status_query        -> the state as a status reply (payload "status_query", the echoed id, code 0)
//   settings            -> applied to the state, answered {"id":<echo>,"code":0,"message":"success",
//                          "payload":"settings"}, in one write after a status push; refused with code
//                          -1 (failNext), -2 (a key or value the speaker does not take), -3 (busy
//                          upgrading) or -4 (a feature of onlyBluetoothEnable while the input is not
//                          Bluetooth), the state left as it was
//   every pushMillis    -> an unsolicited status (id "0"), so the app's heartbeat stays fed
//   firmwareUpgrade     -> the image fetched from its loopback URL (nothing else is fetched), then
//                          status 1 (download), 2 (verify), 3 (install) with progress, 4 done, and
//                          the new version in deviceInfo.firmwareVersion and the announcement
// Announcement: the AudioWlan JSON sent by UDP to 127.0.0.1:announcePort every announceMillis
// (the app drops a speaker not heard from for 10 s).
//
// Tests: FamilyBSpeaker speaker = new FamilyBSpeaker(); int port = speaker.start(0); ...
// speaker.stop(). state(), received(), update(...), failNext(...), setSilent(...) look and steer.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FamilyBSpeaker {

    /** The UDP port of the app's LAN discovery (utils/UdpBroadcastSender); announcements go here. */
    public static final int ANNOUNCE_PORT = 6000;
    /** Search UUID 0x1701 (00001701-...), the S300. */
    public static final int UUID_S300 = 0x1701;

    private static final byte[] PREFIX = {(byte) 0xEE, (byte) 0xDD, (byte) 0xFF, (byte) 0xEE};
    private static final int XOR = 0xA5;

    private final String name;
    private final int uuid;
    private final boolean encrypted;
    private String host = "127.0.0.1";
    private String wifiMac = "02:00:00:00:17:01";
    private String bluetoothMac = "02:00:00:00:17:02";
    private String firmwareVersion = "1.0.0";
    private int announcePort = ANNOUNCE_PORT;
    private long announceMillis = 3000;
    private long pushMillis = 5000;
    private long frameGapMillis = 100;
    private long otaStepMillis = 300;

    private final Gson gson = new Gson();
    private JsonObject state;
    private final List<JsonObject> received = new CopyOnWriteArrayList<>();
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    private int failNext = 0;
    private volatile boolean silent = false;
    private volatile boolean on = true;

    private ServerSocket server;
    private DatagramSocket udp;
    private ScheduledExecutorService timers;
    private ExecutorService writer;

    public FamilyBSpeaker() {
        this("Dormerio S300", UUID_S300, false);
    }

    public FamilyBSpeaker(String name, int uuid, boolean encrypted) {
        this.name = name;
        this.uuid = uuid;
        this.encrypted = encrypted;
        this.state = factoryState();
    }

    // ---- settings for tests, before start() ----

    /** The loopback address to listen on and to announce, e.g. "127.0.0.2". */
    public FamilyBSpeaker setHost(String host) { this.host = host; return this; }
    /** Its own Wi-Fi MAC, the app's key for a speaker: two speakers side by side need two. */
    public synchronized FamilyBSpeaker setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
        state.getAsJsonObject("deviceInfo").addProperty("wifiMac", wifiMac);
        return this;
    }
    public FamilyBSpeaker setAnnouncePort(int port) { this.announcePort = port; return this; }
    public FamilyBSpeaker setPushMillis(long millis) { this.pushMillis = millis; return this; }
    public FamilyBSpeaker setAnnounceMillis(long millis) { this.announceMillis = millis; return this; }
    public FamilyBSpeaker setOtaStepMillis(long millis) { this.otaStepMillis = millis; return this; }

    // ---- start / stop ----

    /** Listens on host:port (0 picks a free port), starts announcing and pushing; returns the port. */
    public synchronized int start(int port) throws IOException {
        server = new ServerSocket();
        server.bind(new InetSocketAddress(InetAddress.getByName(host), port));
        udp = new DatagramSocket(0, InetAddress.getByName(host));
        writer = Executors.newSingleThreadExecutor(daemon("speaker-writer"));
        timers = Executors.newSingleThreadScheduledExecutor(daemon("speaker-timers"));
        timers.scheduleWithFixedDelay(this::announce, 0, announceMillis, TimeUnit.MILLISECONDS);
        timers.scheduleWithFixedDelay(() -> pushStatus("0"), pushMillis, pushMillis, TimeUnit.MILLISECONDS);
        Thread accept = new Thread(this::acceptLoop, "speaker-accept");
        accept.setDaemon(true);
        accept.start();
        return server.getLocalPort();
    }

    public synchronized void stop() {
        if (server == null) return;
        timers.shutdownNow();
        writer.shutdownNow();
        closeQuietly(server);
        udp.close();
        for (Client c : clients) closeQuietly(c.socket);
        clients.clear();
        server = null;
    }

    public int port() { return server == null ? -1 : server.getLocalPort(); }

    // ---- looking and steering, for tests ----

    /** A copy of the speaker's state (the body of its status reply without id/payload/code/message). */
    public synchronized JsonObject state() { return state.deepCopy(); }

    /** Changes the state in place (e.g. a song change on the speaker itself); pushed to the app next time. */
    public synchronized void update(Consumer<JsonObject> change) { change.accept(state); }

    /** Every message the app sent, in order. */
    public List<JsonObject> received() { return new ArrayList<>(received); }

    /** Answers the next settings message with this error code (-1..-4) instead of applying it. */
    public synchronized void failNext(int code) { failNext = code; }

    /** A silent speaker keeps its connections but neither answers nor pushes (frames still queued are dropped). */
    public void setSilent(boolean silent) { this.silent = silent; }

    /** False after a deviceShutdown message: connections closed, no announcements. */
    public boolean isOn() { return on; }

    /** The AudioWlan announcement as sent. */
    public synchronized String announcement() {
        JsonObject info = new JsonObject();
        info.addProperty("bluetoothMac", bluetoothMac);
        info.addProperty("host", host);
        info.addProperty("name", state.getAsJsonObject("deviceInfo").get("airplayName").getAsString());
        info.addProperty("port", port());
        info.addProperty("uuid", uuid);
        info.addProperty("wifiMac", wifiMac);
        JsonObject wlan = new JsonObject();
        wlan.addProperty("encryption", encrypted ? 1 : 0);
        wlan.addProperty("firm", firmwareVersion);
        wlan.add("info", info);
        wlan.addProperty("protocol", 1);
        wlan.add("player", state.get("player").deepCopy());
        return gson.toJson(wlan);
    }

    // ---- state ----

    private JsonObject factoryState() {
        JsonObject s = new JsonObject();
        s.add("deviceInfo", obj("airplayName", name, "bluetoothMac", bluetoothMac, "bluetoothName", name,
                "firmwareVersion", firmwareVersion, "wifiMac", wifiMac, "wifiName", "StandIn-WiFi"));
        s.addProperty("deviceShutdown", 0);
        s.addProperty("disconnectBluetooth", 0);
        s.add("firmwareUpgrade", obj("progress", 0, "status", 0));
        s.add("hdAudio", obj("hdIndex", 1, "ldacSelectedIndex", 0, "lhdcSelectedIndex", 0));
        s.add("hdAudioLogo", arr(obj("enable", 1, "logo", 1)));
        s.add("inputSource", obj("inputErrorCode", 0, "inputIndex", 1, "selectedIndex", 0,
                "soundTrack", obj("trackIndex", 1, "selectedIndex", 1)));
        s.add("multipointConnection", obj("deviceActionIndex", 1, "enable", 0));
        s.add("idleShutdown", obj("enable", 1));
        s.add("notificationSound", obj("soundIndex", 1, "value",
                arr(obj("enable", 1, "index", 0), obj("enable", 1, "index", 1))));
        s.add("player", obj("lyric", "", "maxVolume", 32, "minVolume", 0, "next", 0, "nextEnable", 1,
                "playEnable", 1, "playMode", 0, "playerStatus", 0, "previous", 0, "previousEnable", 1,
                "song", "Track 1", "volume", 10));
        s.addProperty("resetToFactory", 0);
        int[] hz = {60, 150, 400, 1000, 2400, 6000};
        JsonArray bands = new JsonArray();
        for (int f : hz) {
            bands.add(obj("Q", obj("adjustable", 0, "config", obj("min", 1, "max", 100, "unit", 1), "value", 7),
                    "fPoint", obj("adjustable", 0, "config", obj("min", 20, "max", 20000, "unit", 1), "value", f),
                    "gain", obj("adjustable", 1, "config", obj("min", -120, "max", 120, "unit", 10), "value", 0)));
        }
        s.add("soundEffect", obj("selectedIndex", 0, "soundIndex", 1,
                "soundEffectDIY", obj("diyData", bands, "diyID", "13245322", "diyName", "xxxx")));
        s.add("supportedFeatures", arr("lightEffect", "smartLight", "bluetoothPairingRecord", "idleShutdown",
                "disconnectBluetooth", "hdAudio", "multipointConnection", "notificationSound", "timerShutdown",
                "resetToFactory", "deviceShutdown", "resetDeviceName"));
        s.add("onlyBluetoothEnable", new JsonArray());
        s.add("exclusionFunctions", new JsonArray());
        s.add("timerShutdown", obj("timeRemaining", 0, "timeShutdown", 0, "timerIndex", 0));
        s.add("bluetoothPairingRecord", obj("maxConnectCount", 2, "records", arr(
                obj("pairMac", "02:00:00:00:AA:01", "pairName", "Phone", "status", 1),
                obj("pairMac", "02:00:00:00:AA:02", "pairName", "Tablet", "status", 0))));
        s.add("lightEffect", obj("brightness", 50, "color", obj("r", 255, "g", 255, "b", 255), "colorEnable", 1,
                "lightIndex", 1, "lightSwitch", 1, "selectedIndex", 1, "speed", 1));
        s.add("smartLight", obj("index", 1, "type", 0));
        return s;
    }

    private synchronized JsonObject statusReply(String id) {
        JsonObject reply = state.deepCopy();
        reply.addProperty("id", id);
        reply.addProperty("payload", "status_query");
        reply.addProperty("code", 0);
        reply.addProperty("message", "success");
        return reply;
    }

    /** Applies one settings message; returns 0 or the error code, the state untouched on error. */
    private synchronized int applySettings(JsonObject msg) {
        if (failNext != 0) {
            int code = failNext;
            failNext = 0;
            return code;
        }
        int ota = state.getAsJsonObject("firmwareUpgrade").get("status").getAsInt();
        if (ota >= 1 && ota <= 3) return -3;
        JsonObject next = state.deepCopy();
        for (Map.Entry<String, JsonElement> e : msg.entrySet()) {
            String key = e.getKey();
            if (key.equals("id") || key.equals("payload")) continue;
            if (onlyInBluetooth(key) && !bluetoothInput(next)) return -4;
            if (!applyOne(next, key, e.getValue())) return -2;
        }
        state = next;
        return 0;
    }

    private boolean applyOne(JsonObject s, String key, JsonElement v) {
        try {
            switch (key) {
                case "player": {
                    JsonObject p = v.getAsJsonObject();
                    JsonObject player = s.getAsJsonObject("player");
                    if (p.has("volume")) {
                        int vol = p.get("volume").getAsInt();
                        if (vol < player.get("minVolume").getAsInt() || vol > player.get("maxVolume").getAsInt()) return false;
                        player.addProperty("volume", vol);
                    }
                    if (p.has("playerStatus")) player.addProperty("playerStatus", p.get("playerStatus").getAsInt());
                    if (p.has("next") && p.get("next").getAsBoolean()) step(player, 1);
                    if (p.has("previous") && p.get("previous").getAsBoolean()) step(player, -1);
                    return true;
                }
                case "multipointconnection": // the key SoundEffectWithJson.dualDeviceSet writes
                    return merge(s.getAsJsonObject("multipointConnection"), v.getAsJsonObject());
                case "bluetoothPairingRecord":
                    return pairing(s, v.getAsJsonObject().getAsJsonObject("records"));
                case "disconnectBluetooth":
                    for (JsonElement r : s.getAsJsonObject("bluetoothPairingRecord").getAsJsonArray("records")) {
                        if (r.getAsJsonObject().get("status").getAsInt() == 1) r.getAsJsonObject().addProperty("status", 0);
                    }
                    return true;
                case "resetToFactory": {
                    JsonObject fresh = factoryState();
                    fresh.getAsJsonObject("deviceInfo").addProperty("firmwareVersion", firmwareVersion);
                    for (String k : new ArrayList<>(s.keySet())) s.remove(k);
                    for (Map.Entry<String, JsonElement> e : fresh.entrySet()) s.add(e.getKey(), e.getValue());
                    return true;
                }
                case "deviceShutdown":
                    return v.getAsInt() == 1;
                case "firmwareUpgrade": {
                    String url = v.getAsJsonObject().get("firmwareURL").getAsString();
                    if (!loopbackUrl(url)) return false;
                    s.add("firmwareUpgrade", obj("progress", 0, "status", 1));
                    return true;
                }
                default:
                    if (!s.has(key) || !s.get(key).isJsonObject() || !v.isJsonObject()) return false;
                    return merge(s.getAsJsonObject(key), v.getAsJsonObject());
            }
        } catch (RuntimeException wrongShape) {
            return false;
        }
    }

    /** Copies the non-null values of src into dst; objects merge, arrays of the same length merge item by item. */
    private static boolean merge(JsonObject dst, JsonObject src) {
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonNull()) continue;
            JsonElement old = dst.get(e.getKey());
            if (old == null) return false;
            if (old.isJsonObject() && v.isJsonObject()) {
                if (!merge(old.getAsJsonObject(), v.getAsJsonObject())) return false;
            } else if (old.isJsonArray() && v.isJsonArray() && old.getAsJsonArray().size() == v.getAsJsonArray().size()
                    && allObjects(old.getAsJsonArray()) && allObjects(v.getAsJsonArray())) {
                for (int i = 0; i < v.getAsJsonArray().size(); i++) {
                    if (!merge(old.getAsJsonArray().get(i).getAsJsonObject(), v.getAsJsonArray().get(i).getAsJsonObject())) return false;
                }
            } else if (old.isJsonObject() != v.isJsonObject() || old.isJsonArray() != v.isJsonArray()) {
                return false;
            } else {
                dst.add(e.getKey(), v.deepCopy());
            }
        }
        return true;
    }

    private static boolean allObjects(JsonArray a) {
        for (JsonElement e : a) if (!e.isJsonObject()) return false;
        return true;
    }

    /** 4 connect (status 1), 5 disconnect (status 0), 6 delete the record. */
    private static boolean pairing(JsonObject s, JsonObject rec) {
        String mac = rec.get("pairMac").getAsString();
        int action = rec.get("status").getAsInt();
        JsonArray records = s.getAsJsonObject("bluetoothPairingRecord").getAsJsonArray("records");
        for (int i = 0; i < records.size(); i++) {
            JsonObject r = records.get(i).getAsJsonObject();
            if (!r.get("pairMac").getAsString().equals(mac)) continue;
            if (action == 4) r.addProperty("status", 1);
            else if (action == 5) r.addProperty("status", 0);
            else if (action == 6) records.remove(i);
            else return false;
            return true;
        }
        return false;
    }

    private static void step(JsonObject player, int delta) {
        String song = player.get("song").getAsString();
        Matcher m = Pattern.compile("(\\d+)$").matcher(song);
        int n = m.find() ? Integer.parseInt(m.group(1)) : 1;
        player.addProperty("song", "Track " + Math.max(1, n + delta));
        player.addProperty("playerStatus", 1);
    }

    private boolean onlyInBluetooth(String key) {
        for (JsonElement f : state.getAsJsonArray("onlyBluetoothEnable")) {
            if (f.getAsString().equalsIgnoreCase(key)) return true;
        }
        return false;
    }

    /** Bluetooth is input 0 of the input list inputIndex 1 gives. */
    private static boolean bluetoothInput(JsonObject s) {
        JsonObject in = s.getAsJsonObject("inputSource");
        return in.get("inputIndex").getAsInt() == 1 && in.get("selectedIndex").getAsInt() == 0;
    }

    // ---- messages ----

    private void onMessage(Client from, String text) {
        JsonObject msg;
        try {
            msg = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException notJson) {
            return;
        }
        received.add(msg);
        if (silent) return;
        String id = msg.has("id") ? msg.get("id").getAsString() : "0";
        String payload = msg.has("payload") ? msg.get("payload").getAsString() : "";
        if (payload.equals("status_query")) {
            send(from, statusReply(id));
        } else if (payload.equals("settings")) {
            int code = applySettings(msg);
            JsonObject ack = new JsonObject();
            ack.addProperty("id", id);
            ack.addProperty("code", code);
            ack.addProperty("message", code == 0 ? "success" : errorText(code));
            ack.addProperty("payload", "settings");
            if (code != 0 || msg.has("deviceShutdown")) {
                send(from, ack);
                if (code == 0) writer.execute(this::powerOff);
                return;
            }
            // The new status and the acknowledgement go out together: two frames in one write.
            send(from, statusReply("0"), ack);
            for (Client c : clients) if (c != from) send(c, statusReply("0"));
            if (msg.has("firmwareUpgrade")) {
                String url = msg.getAsJsonObject("firmwareUpgrade").get("firmwareURL").getAsString();
                Thread t = new Thread(() -> upgrade(url), "speaker-ota");
                t.setDaemon(true);
                t.start();
            }
        }
    }

    private static String errorText(int code) {
        switch (code) {
            case -2: return "parameter error";
            case -3: return "busy";
            case -4: return "not bluetooth input";
            default: return "error";
        }
    }

    private void pushStatus(String id) {
        if (silent || !on) return;
        for (Client c : clients) send(c, statusReply(id));
    }

    private void announce() {
        if (!on || silent) return;
        try {
            byte[] data = announcement().getBytes(StandardCharsets.UTF_8);
            udp.send(new DatagramPacket(data, data.length, InetAddress.getByName("127.0.0.1"), announcePort));
        } catch (IOException | RuntimeException e) {
            // the app may not be listening yet
        }
    }

    private void powerOff() {
        on = false;
        for (Client c : clients) closeQuietly(c.socket);
        clients.clear();
    }

    // ---- firmware upgrade ----

    private void upgrade(String url) {
        try {
            setOta(1, 0);
            byte[] image = fetch(url);
            setOta(1, 100);
            for (int status = 2; status <= 3; status++) {
                for (int progress = 0; progress <= 100; progress += 50) {
                    Thread.sleep(otaStepMillis);
                    setOta(status, progress);
                }
            }
            Thread.sleep(otaStepMillis);
            synchronized (this) {
                firmwareVersion = newVersion(url, image);
                state.getAsJsonObject("deviceInfo").addProperty("firmwareVersion", firmwareVersion);
            }
            setOta(4, 100);
        } catch (IOException e) {
            setOta(0, 0); // the image could not be had: the update did not take place
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void setOta(int status, int progress) {
        synchronized (this) {
            state.add("firmwareUpgrade", obj("progress", progress, "status", status));
        }
        pushStatus("0");
    }

    private static boolean loopbackUrl(String url) {
        try {
            String h = new URL(url).getHost();
            return h.equals("localhost") || h.matches("127\\.\\d+\\.\\d+\\.\\d+") || h.equals("[::1]") || h.equals("::1");
        } catch (IOException e) {
            return false;
        }
    }

    private static byte[] fetch(String url) throws IOException {
        if (!loopbackUrl(url)) throw new IOException("not on loopback: " + url);
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection(Proxy.NO_PROXY);
        c.setConnectTimeout(5000);
        c.setReadTimeout(5000);
        try (InputStream in = c.getInputStream()) {
            if (c.getResponseCode() != 200) throw new IOException("HTTP " + c.getResponseCode());
            return in.readAllBytes();
        } finally {
            c.disconnect();
        }
    }

    /** The version in the image's file name (fw_1.2.3.bin), else the current one with its last number raised. */
    private String newVersion(String url, byte[] image) {
        String path = url.replaceAll("[?#].*$", "");
        Matcher m = Pattern.compile("(\\d+(?:\\.\\d+)+)").matcher(path.substring(path.lastIndexOf('/') + 1));
        String found = null;
        while (m.find()) found = m.group(1);
        if (found != null) return found;
        Matcher last = Pattern.compile("(\\d+)(\\D*)$").matcher(firmwareVersion);
        if (!last.find()) return firmwareVersion + ".1";
        return firmwareVersion.substring(0, last.start()) + (Integer.parseInt(last.group(1)) + 1) + last.group(2);
    }

    // ---- sockets and frames ----

    private void acceptLoop() {
        ServerSocket s = server;
        while (s != null && !s.isClosed()) {
            try {
                Socket socket = s.accept();
                if (!on) {
                    closeQuietly(socket);
                    continue;
                }
                socket.setTcpNoDelay(true);
                Client c = new Client(socket);
                clients.add(c);
                Thread t = new Thread(() -> readLoop(c), "speaker-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    /** Splits the byte stream into JSON objects by brace depth, minding strings and escapes. */
    private void readLoop(Client c) {
        ByteArrayOutputStream current = new ByteArrayOutputStream();
        int depth = 0;
        boolean inString = false, escaped = false;
        try (InputStream in = c.socket.getInputStream()) {
            int b;
            while ((b = in.read()) != -1) {
                if (encrypted) b = (b ^ XOR) & 0xFF;
                if (depth == 0 && b != '{') continue;
                current.write(b);
                if (inString) {
                    if (escaped) escaped = false;
                    else if (b == '\\') escaped = true;
                    else if (b == '"') inString = false;
                } else if (b == '"') {
                    inString = true;
                } else if (b == '{') {
                    depth++;
                } else if (b == '}' && --depth == 0) {
                    onMessage(c, current.toString(StandardCharsets.UTF_8.name()));
                    current.reset();
                }
            }
        } catch (IOException closed) {
            // the app went away
        } finally {
            clients.remove(c);
            closeQuietly(c.socket);
        }
    }

    /** Queues the bodies' frames as one write; the writer pauses after each write so no two writes share a read. */
    private void send(Client c, JsonObject... bodies) {
        ByteArrayOutputStream frames = new ByteArrayOutputStream();
        for (JsonObject body : bodies) frames.writeBytes(frame(gson.toJson(body).getBytes(StandardCharsets.UTF_8), encrypted));
        byte[] frame = frames.toByteArray();
        try {
            writer.execute(() -> {
                if (silent || c.socket.isClosed()) return;
                try {
                    OutputStream out = c.socket.getOutputStream();
                    out.write(frame);
                    out.flush();
                    Thread.sleep(frameGapMillis);
                } catch (IOException e) {
                    closeQuietly(c.socket);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
        } catch (RuntimeException stopped) {
            // the speaker is stopping
        }
    }

    /** EE DD FF EE | u16 BE length | body, all XOR 0xA5 when encrypted. */
    public static byte[] frame(byte[] body, boolean encrypted) {
        if (body.length > 0xFFFF) throw new IllegalArgumentException("frame body over 65535 bytes");
        byte[] f = new byte[6 + body.length];
        System.arraycopy(PREFIX, 0, f, 0, 4);
        f[4] = (byte) (body.length >> 8);
        f[5] = (byte) body.length;
        System.arraycopy(body, 0, f, 6, body.length);
        if (encrypted) for (int i = 0; i < f.length; i++) f[i] = (byte) (f[i] ^ XOR);
        return f;
    }

    private static final class Client {
        final Socket socket;
        Client(Socket socket) { this.socket = socket; }
    }

    // ---- helpers ----

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else o.addProperty(k, (String) v);
        }
        return o;
    }

    private static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object v : items) {
            if (v instanceof JsonElement) a.add((JsonElement) v);
            else a.add((String) v);
        }
        return a;
    }

    private static java.util.concurrent.ThreadFactory daemon(String name) {
        return r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        };
    }

    private static void closeQuietly(java.io.Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
