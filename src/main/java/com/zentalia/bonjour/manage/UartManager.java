/*
 * Process-wide table that owns its connections: every entry it drops or replaces is closed, and
 * all access holds the class lock.
 */
package com.zentalia.bonjour.manage;

import com.zentalia.bonjour.presenter.UartPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * The open UART connections, by service name. Removing one closes it.
 */
public class UartManager {

    private static final Map<String, UartPresenter> presenters = new HashMap<>();

    public static synchronized void add(String serviceName, UartPresenter presenter) {
        // Re-adding the same presenter under its name leaves it open; a different presenter
        // replaces the old one, which is closed.
        UartPresenter old = presenters.put(serviceName, presenter);
        if (old != null && old != presenter) {
            old.close();
        }
    }

    public static synchronized void remove(String serviceName) {
        UartPresenter presenter = presenters.remove(serviceName);
        if (presenter != null) {
            presenter.close();
        }
    }

    public static synchronized void clear() {
        // close runs for every presenter while the class lock is held, and only then is the table
        // emptied.
        for (UartPresenter presenter : presenters.values()) {
            presenter.close();
        }
        presenters.clear();
    }
}
