/*
 * Builds a PlayQueue GetQueueOnline request from five caller values and sends it with empty
 * outcome handlers. The bundled SCPD declares a single Result output for this action.
 */
package org.teleal.cling.support.playqueue.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue GetQueueOnline: asks the speaker to fetch an online queue.
 */
public class GetQueueOnline extends ActionCallback {

    public GetQueueOnline(Service service, String queueName, String queueType, String key, int selectOrder, String searchBackup) {
        super(new ActionInvocation(service.getAction("GetQueueOnline")));
        getActionInvocation().setInput("QueueName", queueName);
        getActionInvocation().setInput("QueueType", queueType);
        // The parameter named key is sent as SearchKey.
        getActionInvocation().setInput("SearchKey", key);
        getActionInvocation().setInput("SelectOrder", selectOrder);
        // Every input is forwarded unchanged, in the order the SCPD lists them.
        getActionInvocation().setInput("SearchBackup", searchBackup);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
    }
}
