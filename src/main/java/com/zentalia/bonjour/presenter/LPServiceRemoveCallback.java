/*
 * Single-method callback for removed services, one service per call.
 */
package com.zentalia.bonjour.presenter;

import com.zentalia.bonjour.model.ZentaLiaService;

public interface LPServiceRemoveCallback {
    void LPServiceRemove(ZentaLiaService service);
}
