/*
 * Keeps one process-wide list of observer objects and fans each notification out to them. An
 * observer registers once as a plain Object; each notify method then picks, by instanceof, only
 * the observers that implement the matching interface, so one object implementing several
 * interfaces receives each kind. Delivery is synchronous, on the calling thread, in registration
 * order.
 */
package com.zentalia.lpmdpkit.observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands speaker notifications to the registered observers, each by the observer interfaces it
 * implements.
 */
public class LPDeviceObserverManager {

    /**
     * A copy-on-write list lets a notify loop run over a snapshot, so an observer that registers
     * or unregisters from inside a callback causes no ConcurrentModificationException; the change
     * only takes effect from the next notification.
     */
    private final List<Object> observers = new CopyOnWriteArrayList<>();

    public static LPDeviceObserverManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private LPDeviceObserverManager() {
    }

    public void register(Object observer) {
        // contains compares with equals, so an observer already present is not added again and
        // gets each notification once; null is ignored.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregister(Object observer) {
        // Removing an observer that was never registered does nothing.
        observers.remove(observer);
    }

    public void notifyMediaInfoObserver(LPNotification notification) {
        // Callbacks run one after another on the caller's thread; an exception thrown by one
        // observer leaves this loop, and the observers after it miss that notification.
        for (Object o : observers) {
            if (o instanceof LPDeviceMediaInfoObservable) {
                ((LPDeviceMediaInfoObservable) o).updateMediaInfo(notification);
            }
        }
    }

    public void notifyDeviceInfoObserver(LPNotification notification) {
        for (Object o : observers) {
            if (o instanceof LPDeviceInfoObservable) {
                ((LPDeviceInfoObservable) o).updateDeviceInfo(notification);
            }
        }
    }

    public void notifyDataObserver(LPNotification notification) {
        for (Object o : observers) {
            if (o instanceof LPDeviceDataObservable) {
                ((LPDeviceDataObservable) o).updateData(notification);
            }
        }
    }

    public void notifyAccountStatusObserver(LPNotification notification) {
        for (Object o : observers) {
            if (o instanceof LPDeviceAccountStatusObservable) {
                ((LPDeviceAccountStatusObservable) o).updateAccountStatus(notification);
            }
        }
    }

    public void notifyPassthroughObserver(LPNotification notification) {
        for (Object o : observers) {
            if (o instanceof LPDevicePassthroughObservable) {
                ((LPDevicePassthroughObservable) o).updatePassthrough(notification);
            }
        }
    }

    /**
     * The holder class is loaded on the first getInstance call, which creates the single instance
     * lazily and thread-safely through class initialisation.
     */
    private static class InstanceHolder {
        static final LPDeviceObserverManager INSTANCE = new LPDeviceObserverManager();
    }
}
