/*
 * Callback for a device command: the raw reply text, or the failure.
 */
package com.zentalia.alexa.request.presenter;

public interface AlexaListener {
    void onSuccess(String message);

    void onFail(Exception e);
}
