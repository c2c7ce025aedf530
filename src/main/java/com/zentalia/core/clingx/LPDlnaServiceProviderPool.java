/*
 * One shared pool that owns each provider it holds: replacing or removing an entry stops the old
 * provider, and every access locks the pool instance.
 */
package com.zentalia.core.clingx;

import java.util.HashMap;
import java.util.Map;

/**
 * The running LPDlnaServiceProvider of each listed speaker, by UPnP UUID. Removing one stops it.
 */
public class LPDlnaServiceProviderPool {

    private final Map<String, LPDlnaServiceProvider> helpers = new HashMap<>();

    public static LPDlnaServiceProviderPool me() {
        return InstanceHolder.INSTANCE;
    }

    private LPDlnaServiceProviderPool() {
    }

    /**
     * Null for a uuid that was never added or has already been removed.
     */
    public synchronized LPDlnaServiceProvider getDlanHelper(String uuid) {
        return helpers.get(uuid);
    }

    public synchronized void addDlnaHelper(String uuid, LPDlnaServiceProvider helper) {
        // Adding the same provider again under its uuid leaves it running; a different provider
        // replaces the old one, which is stopped while the pool lock is held.
        LPDlnaServiceProvider old = helpers.put(uuid, helper);
        if (old != null && old != helper) {
            old.stop();
        }
    }

    public synchronized void removeDlnaHelper(String uuid) {
        LPDlnaServiceProvider helper = helpers.remove(uuid);
        if (helper != null) {
            helper.stop();
        }
    }

    /**
     * Holder idiom: the pool is built the first time me() is called, and class initialization
     * makes that happen exactly once.
     */
    private static class InstanceHolder {
        static final LPDlnaServiceProviderPool INSTANCE = new LPDlnaServiceProviderPool();
    }
}
