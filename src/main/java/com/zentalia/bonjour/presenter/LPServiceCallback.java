/*
 * Listener for all four service events; LPServiceAddCallback and LPServiceRemoveCallback offer the
 * add and remove events alone as single-method interfaces.
 */
package com.zentalia.bonjour.presenter;

import com.zentalia.bonjour.model.ZentaLiaService;

/**
 * Bonjour services appearing, confirmed again, changing and going away.
 */
public interface LPServiceCallback {
    void LPServiceAdd(ZentaLiaService service);

    void LPServiceReady(ZentaLiaService service);

    void LPServiceRemove(ZentaLiaService service);

    void LPServiceUpdate(ZentaLiaService service);
}
