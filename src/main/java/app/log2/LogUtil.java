/*
 * Defines log tag constants and a time-based throttle for repeated messages. shouldLogNow keeps,
 * per message key, the time it last let that key through in a static map. Callers can then drop
 * repeats that arrive too fast.
 */
package app.log2;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class LogUtil {

    public static final String TAG_UPNP_SEARCH = "UPNP-SEARCH";
    public static final String TAG_SDK = "SDK_TAG";

    private static Map<String, Long> lastLogTimes = new HashMap<>();

    public static void logInfo(String tag, String message) {
    }

    public static void logWarn(String tag, String message) {
    }

    public static void logVerbose(String tag, String message) {
    }

    public static void logError(String tag, String message) {
    }

    public static void logDebug(String tag, String message) {
    }

    // Lets the same key through again only once more than half a second has passed.
    public static boolean shouldLogNow(String info) {
        // A null or empty key is neither logged nor recorded.
        if (TextUtils.isEmpty(info)) {
            return false;
        }

        if (lastLogTimes == null) {
            lastLogTimes = new HashMap<>();
        }

        long currTime = System.currentTimeMillis();

        // Elapsed milliseconds are divided by 1000.0 to give seconds. For example, with the last
        // stamp at 1000 ms, a call at 1600 ms gives 0.6, which is more than 0.5, so it returns
        // true and the stamp moves to 1600. A call at 1400 ms gives 0.4 and returns false, and the
        // old stamp stays, so blocked calls do not extend the wait.
        if (!lastLogTimes.containsKey(info) || ((currTime - lastLogTimes.get(info)) / 1000.0 > 0.5)) {
            lastLogTimes.put(info, currTime);
            return true;
        }

        return false;
    }
}
