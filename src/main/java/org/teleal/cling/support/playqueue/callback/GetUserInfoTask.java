/*
 * Builds a PlayQueue GetUserInfo request in one of three shapes, chosen by constructor overload.
 * Inputs a constructor does not set stay unset on the invocation, and both outcome handlers are
 * empty.
 */
package org.teleal.cling.support.playqueue.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue GetUserInfo: reads the account of an online source the speaker holds.
 */
public class GetUserInfoTask extends ActionCallback {

    public GetUserInfoTask(Service service, String userName) {
        super(new ActionInvocation(service.getAction("GetUserInfo")));
        getActionInvocation().setInput("UserName", userName);
    }

    /**
     * Chosen when the second argument is a String: key goes to UserName and value to Extension, so
     * (s, "a", "b") leaves Keep unset.
     */
    public GetUserInfoTask(Service service, String key, String value) {
        super(new ActionInvocation(service.getAction("GetUserInfo")));
        getActionInvocation().setInput("UserName", key);
        getActionInvocation().setInput("Extension", value);
    }

    /**
     * Chosen for a boolean second argument: value goes to Keep and Extension stays unset.
     */
    public GetUserInfoTask(Service service, String key, boolean value) {
        super(new ActionInvocation(service.getAction("GetUserInfo")));
        getActionInvocation().setInput("UserName", key);
        getActionInvocation().setInput("Keep", value);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
    }
}
