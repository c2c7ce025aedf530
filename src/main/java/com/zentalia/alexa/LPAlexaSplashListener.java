package com.zentalia.alexa;

import com.zentalia.alexa.request.presenter.AlexaSplashListener;

/**
 * Choice made on the Alexa splash page (set up or skip), or its failure.
 */
public interface LPAlexaSplashListener extends AlexaSplashListener {
}
