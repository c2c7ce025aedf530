/*
 * Sends PlayQueue GetUserLogout for one account name and drops the outcome through empty success
 * and failure handlers.
 */
package org.teleal.cling.support.playqueue.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue GetUserLogout: logs the speaker out of an online source.
 */
public class GetUserLogoutTask extends ActionCallback {

    public GetUserLogoutTask(Service service, String userName) {
        super(new ActionInvocation(service.getAction("GetUserLogout")));
        // UserName is the only input this action declares, and it is forwarded unchanged.
        getActionInvocation().setInput("UserName", userName);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
    }
}
