/*
 * Publishes device events to java.util.Observable observers through one lazily created singleton.
 * notifyDeviceOnline marks the observable as changed, then notifies it with a NotifyItem carrying
 * DEVICE_ON_LINE and the given map. Without setChanged(), notifyObservers would do nothing.
 */
package org.teleal.cling.android;

import java.util.Map;
import java.util.Observable;

public class AndroidEzlinkHandler extends Observable {
    private AndroidEzlinkHandler() {
    }

    public static AndroidEzlinkHandler me() {
        return IEZLINKBINDER.instance;
    }

    public void notifyDeviceOnline(Map<String, String> deviceinfo) {
        setChanged();
        notifyObservers(new NotifyItem(NotifyType.DEVICE_ON_LINE, deviceinfo));
    }

    public enum NotifyType {
        DEVICE_ON_LINE,
        STOP_EASY_LINK
    }

    /**
     * The JVM initializes this holder on the first call to me(), which gives lazy, thread-safe
     * creation of the single instance.
     */
    private static class IEZLINKBINDER
    {
        public static AndroidEzlinkHandler instance = new AndroidEzlinkHandler();
    }

    public static class NotifyItem
    {
        NotifyType type = NotifyType.DEVICE_ON_LINE;

        /**
         * The map is stored as given, not copied, so observers see any later changes the caller
         * makes to it.
         */
        Map<String, String> message;

        public Map<String, String> getMessage() {
            return message;
        }

        public NotifyType getType() {
            return type;
        }

        public NotifyItem(NotifyType type, Map<String, String> message) {

            this.type = type;
            this.message = message;
        }

    }
}
