/*
 * Implementations name their source and receive the redirect Uri; the interface keeps no state.
 */
package com.zentalia.lpmdpkit;

import android.net.Uri;

/**
 * A streaming service that signs in through a Custom Tab: it names its source (e.g. "newTuneIn")
 * and takes the redirect URI the tab comes back with.
 */
public interface LPCustomTabsCallbackProtocol {
    String getSource();

    void handlerCallback(Uri uri);
}
