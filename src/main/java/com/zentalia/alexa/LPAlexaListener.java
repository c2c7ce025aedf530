package com.zentalia.alexa;

import com.zentalia.alexa.request.presenter.AlexaListener;

/**
 * Answer of one Alexa request to a speaker: onSuccess with the speaker's reply text, or onFail.
 * Delivered on the main thread.
 */
public interface LPAlexaListener extends AlexaListener {
}
