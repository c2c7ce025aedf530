/*
 * Builds a PlayQueue GetUserLogin request from five account values, each forwarded unchanged under
 * its declared argument name. Both outcome handlers are empty.
 */
package org.teleal.cling.support.playqueue.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue GetUserLogin: logs the speaker in to an online source.
 */
public class GetUserLoginTask extends ActionCallback {

    public GetUserLoginTask(Service service, String userName, String userId, String accessToken, String userInfo, String refreshToken) {
        // The invocation wraps the action before any input is set, since each setInput names one
        // of that action's arguments.
        super(new ActionInvocation(service.getAction("GetUserLogin")));
        getActionInvocation().setInput("UserName", userName);
        // userId is sent under the argument name UserID.
        getActionInvocation().setInput("UserID", userId);
        getActionInvocation().setInput("AccessToken", accessToken);
        getActionInvocation().setInput("UserInfo", userInfo);
        getActionInvocation().setInput("RefreshToken", refreshToken);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
    }
}
