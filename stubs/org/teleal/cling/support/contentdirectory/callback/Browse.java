// Stands in for Cling 1.x org.teleal.cling.support.contentdirectory.callback.Browse (not served):
// invokes ContentDirectory Browse and passes the Result on as DIDL content.
package org.teleal.cling.support.contentdirectory.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionArgumentValue;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.contentdirectory.DIDLParser;
import org.teleal.cling.support.model.BrowseFlag;
import org.teleal.cling.support.model.DIDLContent;
import org.teleal.cling.support.model.SortCriterion;

public abstract class Browse extends ActionCallback {

    public enum Status {
        NO_CONTENT("No Content"),
        LOADING("Loading..."),
        OK("OK");

        private final String defaultMessage;

        Status(String defaultMessage) {
            this.defaultMessage = defaultMessage;
        }

        public String getDefaultMessage() {
            return defaultMessage;
        }
    }

    /** maxResults null asks for all children. */
    public Browse(Service service, String objectID, BrowseFlag flag, String filter, long firstResult, Long maxResults,
                  SortCriterion... orderBy) {
        super(new ActionInvocation(service.getAction("Browse")));
        getActionInvocation().setInput("ObjectID", objectID);
        getActionInvocation().setInput("BrowseFlag", flag.toString());
        getActionInvocation().setInput("Filter", filter);
        getActionInvocation().setInput("StartingIndex", firstResult);
        // Null sends 0, which ContentDirectory reads as all children; Cling sends a default of 999
        // instead.
        getActionInvocation().setInput("RequestedCount", maxResults == null ? 0L : maxResults);
        getActionInvocation().setInput("SortCriteria", SortCriterion.toString(orderBy));
    }

    @Override
    public void run() {
        updateStatus(Status.LOADING);
        super.run();
    }

    @Override
    public void success(ActionInvocation invocation) {
        ActionArgumentValue result = invocation.getOutput("Result");
        DIDLContent content;
        try {
            content = new DIDLParser().parse(result == null ? null : result.toString());
        } catch (Exception e) {
            invocation.setFailure(new org.jupnp.model.action.ActionException(
                    org.jupnp.model.types.ErrorCode.ACTION_FAILED, "Can't parse DIDL XML response: " + e, e));
            failure(invocation, null);
            return;
        }
        received(invocation, content);
        // Cling picks NO_CONTENT from the NumberReturned output without parsing; this stub always
        // parses and goes by whether any container or item came out.
        updateStatus(content.getContainers().isEmpty() && content.getItems().isEmpty() ? Status.NO_CONTENT : Status.OK);
    }

    public abstract void received(ActionInvocation invocation, DIDLContent content);

    public abstract void updateStatus(Status status);
}
