/*
 * Reports login steps: page start, user denial, success, or failure with its cause.
 */
package com.zentalia.alexa.request.presenter;

public interface AlexaLoginListener {
    void startLogin();

    void cancel();

    void loginSuccess();

    void loginFailed(Exception e);
}
