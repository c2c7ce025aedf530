/*
 * Builds a PlayQueue SetSpotifyPreset invocation for a control point to execute. Both callbacks
 * are empty, so the result goes unreported.
 */
package org.teleal.cling.support.playqueue.callback.keymappingqueue;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue SetSpotifyPreset: saves the playing Spotify item as a preset key.
 */
public class SetSpotifyPreset extends ActionCallback {

    public SetSpotifyPreset(Service service, int preset) {
        super(new ActionInvocation(service.getAction("SetSpotifyPreset")));
        // The preset number is sent as given under KeyIndex; no range is checked here.
        getActionInvocation().setInput("KeyIndex", preset);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
    }
}
