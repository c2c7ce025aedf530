/*
 * Wraps android.util.Log at debug, error, info and verbose levels behind one static on/off switch,
 * and offers a per-key throttle check. setEnabled flips the switch for all four logging methods at
 * once. allowThrottled keeps its own map of last-allowed times, guarded by a lock, and does not
 * consult the switch.
 */
package app.log;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class AppLog {
    private static boolean enabled = true;
    public static final String wiimuTag = "WiimuLog";
    public static final String bonjourTag = "BonJourLog";


    public static void debug(String tag, String message) {
        if (AppLog.enabled)
            Log.d(tag, message);
    }

    public static void setEnabled(boolean enabled) {
        AppLog.enabled = enabled;
    }

    /**
     * Last allowed time in milliseconds for each key, with one entry per distinct key; only
     * allowThrottled writes it.
     */
    private static Map<String, Long> lastLogTimes = new HashMap<String, Long>();
    private static ReentrantLock lock = new ReentrantLock();

    /**
     * 输入限流
     * X秒钟内，不会重复输出
     */
    public static boolean allowThrottled(String uniqueName) {
        // Returns true for the first call with a key, and after that only once at least one whole
        // second has passed since the last allowed call. Null or empty keys return false. The
        // division is integer, so 999 ms gives 0 and is refused, while 1000 ms gives 1, which
        // exceeds 0.5. Refused calls do not move the stored time.
        boolean bRet = false;
        lock.lock();
        if (false == TextUtils.isEmpty(uniqueName)) {
            if (null == lastLogTimes)
                lastLogTimes = new HashMap<String, Long>();

            long now = System.currentTimeMillis();
            if (false == lastLogTimes.containsKey(uniqueName))
                bRet = true;
            else {
                long delay =
                        (now - lastLogTimes.get(uniqueName)) / 1000;
                if (delay > 0.5)
                    bRet = true;
            }
            if (bRet)
                lastLogTimes.put(uniqueName, now);
        }
        lock.unlock();
        return bRet;
    }

    public static void error(String tag, String message) {
        if (AppLog.enabled)
            Log.e(tag, message);
    }

    public static void info(String tag, String message) {
        if (AppLog.enabled)
            Log.i(tag, message);
    }

    public static void verbose(String tag, String message) {
        if (AppLog.enabled)
            Log.v(tag, message);
    }
}
