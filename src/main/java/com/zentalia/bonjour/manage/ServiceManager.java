/*
 * Process-wide registry of services, with every access serialized on the class lock.
 */
package com.zentalia.bonjour.manage;

import com.zentalia.bonjour.model.ZentaLiaService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The Bonjour services currently known, by uuid.
 */
public class ServiceManager {

    /**
     * LinkedHashMap keeps first-insertion order, so adding again under a known uuid replaces the
     * service but keeps its place in getAll.
     */
    private static final Map<String, ZentaLiaService> services = new LinkedHashMap<>();

    public static synchronized void add(String uuid, ZentaLiaService service) {
        // A null uuid is stored under "", so null and "" name the same entry.
        services.put(uuid == null ? "" : uuid, service);
    }

    public static synchronized void remove(String uuid) {
        services.remove(uuid == null ? "" : uuid);
    }

    public static synchronized void clear() {
        services.clear();
    }

    /** A copy, in the order the services were added. */
    public static synchronized List<ZentaLiaService> getAll() {
        return new ArrayList<>(services.values());
    }
}
