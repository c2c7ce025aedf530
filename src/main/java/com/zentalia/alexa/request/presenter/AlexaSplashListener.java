/*
 * Outcomes of the splash page: skip or set up, both triggered from page script, or failure.
 */
package com.zentalia.alexa.request.presenter;

public interface AlexaSplashListener {
    void skipAlexa();
    void setupAlexa();
    void onFailed(Exception e);
}
