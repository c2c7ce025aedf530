/*
 * Builds a PlayQueue GetUserFavorites request from an account name, a password and a token,
 * forwarding each unchanged. Both outcome handlers are empty, so nothing is reported back through
 * this class.
 */
package org.teleal.cling.support.playqueue.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue GetUserFavorites: reads the favourites of an online account.
 */
public class GetUserFavoritesTask extends ActionCallback {

    public GetUserFavoritesTask(Service service, String userName, String password, String token) {
        super(new ActionInvocation(service.getAction("GetUserFavorites")));
        // Inputs are set in the order the bundled SCPD declares them: UserName, Password, Token.
        getActionInvocation().setInput("UserName", userName);
        getActionInvocation().setInput("Password", password);
        getActionInvocation().setInput("Token", token);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
    }
}
