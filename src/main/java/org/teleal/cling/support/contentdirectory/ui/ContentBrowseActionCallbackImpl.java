/*
 * Browses the direct children of one ContentDirectory container, sorted ascending by dc:title. It
 * turns the returned DIDL content into ContentItem objects and hands them to the subclass's
 * onReceiveCallback. Failures and status updates are ignored, so a subclass only learns of results
 * that arrive.
 */
package org.teleal.cling.support.contentdirectory.ui;

import java.util.ArrayList;
import java.util.logging.Logger;

import app.log2.LogUtil;

import org.teleal.cling.model.ContentItem;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.contentdirectory.callback.Browse;
import org.teleal.cling.support.model.BrowseFlag;
import org.teleal.cling.support.model.DIDLContent;
import org.teleal.cling.support.model.SortCriterion;
import org.teleal.cling.support.model.container.Container;
import org.teleal.cling.support.model.item.Item;

public abstract class ContentBrowseActionCallbackImpl extends Browse
{
    /**
     * The logger is named after ContentBrowseActionCallback rather than this class.
     */
    private static Logger log = Logger.getLogger(ContentBrowseActionCallback.class.getName());
    /**
     * Kept so each ContentItem can be tied to the service it came from.
     */
    private Service service;

    public ContentBrowseActionCallbackImpl(Service service, int firstResult, int maxResults, Container container)
    {
        // maxResults is widened to Long through its decimal string, e.g. 50 becomes 50L;
        // firstResult is the paging offset.
        super(service, container.getId(), BrowseFlag.DIRECT_CHILDREN, "*", firstResult, Long.valueOf(Long.parseLong(maxResults + "")), new SortCriterion[] { new SortCriterion(true, "dc:title") });
        this.service = service;
    }

    public ContentBrowseActionCallbackImpl(Service service, Container container)
    {
        // Starts at offset 0 and passes null for the maximum, so no result limit is requested.
        super(service, container.getId(), BrowseFlag.DIRECT_CHILDREN, "*", 0L, null, new SortCriterion[] { new SortCriterion(true, "dc:title") });
        this.service = service;
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse response, String defaultMessage)
    {
    }

    public abstract void onReceiveCallback(ArrayList<ContentItem> contentItems);

    /**
     * Containers come first in the list, each flagged Boolean.FALSE, followed by items in the
     * order received.
     */
    @Override
    public void received(ActionInvocation invocation, DIDLContent content)
    {
        log.fine("Received browse action DIDL descriptor, creating tree nodes");
        ArrayList<ContentItem> contentItems = new ArrayList<ContentItem>();
        try
        {
            for (Container container : content.getContainers())
            {
                log.fine("add child container " + container.getTitle());
                contentItems.add(new ContentItem(container, this.service, Boolean.FALSE));
            }
            LogUtil.logWarn("didl", "DIDLContent扫描器: " + content.getContainers().size() + "," + content.getItems().size());
            ArrayList<ContentItem> itemEntries = new ArrayList<ContentItem>();
            for (Item item : content.getItems())
            {
                log.fine("add child item" + item.getTitle());
                itemEntries.add(new ContentItem(item, this.service));
            }
            // Items are gathered separately and appended in one step, so an exception while
            // building them leaves only the containers in the list.
            contentItems.addAll(itemEntries);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Called even after an exception, with whatever entries were built before it, possibly an
        // empty list.
        onReceiveCallback(contentItems);
    }

    @Override
    public void updateStatus(Browse.Status status)
    {
    }
}
