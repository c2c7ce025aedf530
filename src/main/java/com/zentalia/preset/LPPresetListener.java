/*
 * Callback for how a preset operation ended.
 */
package com.zentalia.preset;

/**
 * Result of a preset operation.
 */
public interface LPPresetListener {
    void onSuccess(String result);

    void onFail(Exception e);
}
