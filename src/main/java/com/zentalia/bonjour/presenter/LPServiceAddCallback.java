/*
 * Single-method callback for added services, one service per call.
 */
package com.zentalia.bonjour.presenter;

import com.zentalia.bonjour.model.ZentaLiaService;

public interface LPServiceAddCallback {
    void LPServiceAdd(ZentaLiaService service);
}
