package com.zentalia.alexa;

import com.zentalia.alexa.request.presenter.AlexaLoginListener;

/**
 * Progress of the Amazon sign-in page: startLogin when a page starts loading, loginSuccess when the
 * page hands back the authorization code, cancel when the user refuses, loginFailed on errors.
 */
public interface LPAlexaLoginListener extends AlexaLoginListener {
}
