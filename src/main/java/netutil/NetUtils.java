/*
 * Helps the speaker cache: it formats the Wi-Fi address, tests whether two addresses share a /24
 * network, and keeps one text file per SSID under the app's cache folder. The file name comes from
 * the SSID, and the folder is made when first needed from the context LPDeviceManager holds.
 */
package netutil;

import com.zentalia.core.app.LPDeviceManager;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Network helpers of the speaker cache: IPv4 text of the address Wi-Fi reports, the subnet test,
 * and one cache file per Wi-Fi network (by SSID) in the app's cache folder, holding the speakers
 * seen there one "ip@usn" line each.
 */
public class NetUtils {

    /**
     * A subfolder of the app cache folder, which Android may empty when storage runs low, so a
     * cache file can vanish at any time.
     */
    private static final String CACHE_DIR = "ssdp_device_cache";

    /**
     * USNs of speakers that are not to be announced from the cache (for example ones the user
     * removed), with why.
     */
    public static final Map<String, String> excludedDevices = new ConcurrentHashMap<>();

    private NetUtils() {
    }

    /**
     * WifiInfo gives the address as an int in network order read little-endian: the lowest byte
     * is the first octet, so 0x0101A8C0 is "192.168.1.1".
     */
    public static String intToIp(int ip) {
        // The top octet is shifted with >>> so that an int whose top byte is 192 (a negative int)
        // still gives 192 for the last part.
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >>> 24) & 0xFF);
    }

    /**
     * Whether two IPv4 addresses share their first three octets (a /24 home network); false when
     * either is not an IPv4 address.
     */
    public static boolean isSameSubnet(String ip1, String ip2) {
        // Both addresses are checked first; any that is not four numbers 0-255 makes the answer
        // false.
        String[] a = octets(ip1);
        String[] b = octets(ip2);
        if (a == null || b == null) {
            return false;
        }
        for (int i = 0; i < 3; i++) {
            if (Integer.parseInt(a[i]) != Integer.parseInt(b[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * The cache file of the network named ssid (it need not exist yet).
     */
    public static File getCacheFile(String ssid) {
        return new File(cacheDir(), fileName(ssid));
    }

    public static void saveCache(String content, String ssid) {
        File file = getCacheFile(ssid);
        // Overwrites the file (append is false) as UTF-8; null content leaves an empty file, and
        // write errors are only printed.
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file, false), StandardCharsets.UTF_8)) {
            out.write(content == null ? "" : content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearCache(String ssid) {
        File file = getCacheFile(ssid);
        // If the file cannot be deleted, it is emptied instead, so an empty list is read
        // afterwards; a missing file needs nothing.
        if (file.exists() && !file.delete()) {
            saveCache("", ssid);
        }
    }

    private static File cacheDir() {
        // LPDeviceManager must already hold a context, or this call fails.
        Context context = LPDeviceManager.getInstance().getContext();
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        if (!dir.exists()) {
            // The result of mkdirs is not checked; if it fails, the later write fails and
            // saveCache prints the error.
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The SSID with every character but letters, digits, '.', '-' and '_' made '_', so any network
     * name gives a plain file name.
     */
    private static String fileName(String ssid) {
        // Null or empty gives "unknown.txt"; "Home Wi-Fi" gives "Home_Wi-Fi.txt", and "Café" gives
        // "Caf_.txt". Different SSIDs such as "a b" and "a_b" share one file.
        String name = ssid == null || ssid.isEmpty() ? "unknown" : ssid;
        return name.replaceAll("[^A-Za-z0-9._-]", "_") + ".txt";
    }

    private static String[] octets(String ip) {
        if (ip == null) {
            return null;
        }
        // split drops trailing empty strings, so "1.2.3." gives three parts and is rejected.
        String[] parts = ip.trim().split("\\.");
        if (parts.length != 4) {
            return null;
        }
        for (String part : parts) {
            // Each part must be 1-3 digits and at most 255, so "256" and "+1" are rejected, and
            // the parseInt calls in isSameSubnet never fail.
            if (!part.matches("\\d{1,3}") || Integer.parseInt(part) > 255) {
                return null;
            }
        }
        return parts;
    }
}
