/*
 * Builds a PlayQueue UserRegister invocation from a user name, sno and password for a control
 * point to execute. Each value is sent as given under UserName, SNO and Password. The callbacks
 * are empty, so neither success nor failure is passed on.
 */
package org.teleal.cling.support.playqueue.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue UserRegister: registers an online account through the speaker.
 */
public class UserRegister extends ActionCallback {

    public UserRegister(Service service, String userName, String sno, String password) {
        super(new ActionInvocation(service.getAction("UserRegister")));
        getActionInvocation().setInput("UserName", userName);
        getActionInvocation().setInput("SNO", sno);
        getActionInvocation().setInput("Password", password);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
    }
}
