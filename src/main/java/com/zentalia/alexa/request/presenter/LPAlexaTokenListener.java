/*
 * Result of exchanging an authorization code with Amazon: a parsed token item, or the error.
 */
package com.zentalia.alexa.request.presenter;

import com.zentalia.alexa.request.modle.AlexaLoginItem;

public interface LPAlexaTokenListener {
    void onTokenSuccess(AlexaLoginItem alexaLoginItem);
    void onFailure(Exception e);
}
