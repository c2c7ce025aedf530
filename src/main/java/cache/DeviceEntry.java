/*
 * Immutable record of one remembered speaker whose text form is the cache line.
 */
package cache;

/**
 * A speaker remembered for one Wi-Fi network: its address, its UPnP USN (the "uuid:..." of its
 * root device) and, when known, its MAC. One entry is one line "ip@usn" of the network's cache
 * file (see {@link netutil.NetUtils}); reading a line back gives the entry without its MAC.
 */
public class DeviceEntry {

    private final String ip;
    private final String usn;
    private final String mac;

    public DeviceEntry(String ip, String usn) {
        this(ip, usn, null);
    }

    public DeviceEntry(String ip, String usn, String mac) {
        // Null becomes "" and surrounding blanks are trimmed, so the getters never return null and
        // an unknown MAC reads as "".
        this.ip = ip == null ? "" : ip.trim();
        this.usn = usn == null ? "" : usn.trim();
        this.mac = mac == null ? "" : mac.trim();
    }

    public String getIp() {
        return ip;
    }

    public String getUsn() {
        return usn;
    }

    public String getMac() {
        return mac;
    }

    @Override
    public String toString() {
        // The MAC is left out: ip "a", usn "uuid:x" and mac "m" give "a@uuid:x".
        return ip + "@" + usn;
    }
}
