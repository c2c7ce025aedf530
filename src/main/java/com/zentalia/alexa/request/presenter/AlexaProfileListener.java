/*
 * Receives the parsed device profile, or the exception raised when fetching, decrypting or parsing
 * it fails.
 */
package com.zentalia.alexa.request.presenter;

import com.zentalia.alexa.request.modle.AlexaProfileInfo;

public interface AlexaProfileListener {
    void onSuccess(AlexaProfileInfo alexaProfileInfo);

    void onFailure(Exception e);
}
