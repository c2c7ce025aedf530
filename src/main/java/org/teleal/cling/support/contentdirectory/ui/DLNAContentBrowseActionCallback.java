/*
 * Browses the direct children of a container on a DLNA ContentDirectory, asking for at most 999
 * results sorted by title. When the response arrives it wraps each item in a ContentItem, logs its
 * title and first resource value, and shows a toast with the item count on the activity's UI
 * thread. Containers in the response are not looked at.
 */
package org.teleal.cling.support.contentdirectory.ui;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.log2.LogUtil;

import org.teleal.cling.model.ContentItem;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.contentdirectory.callback.Browse;
import org.teleal.cling.support.model.BrowseFlag;
import org.teleal.cling.support.model.DIDLContent;
import org.teleal.cling.support.model.SortCriterion;
import org.teleal.cling.support.model.item.Item;

public class DLNAContentBrowseActionCallback extends Browse
{
    Service service;
    /**
     * Used to post the toast to the main thread, since received runs on the callback's thread.
     */
    Activity activity;

    public DLNAContentBrowseActionCallback(Service service, String containerId, BrowseFlag browseFlag,Activity activity)
    {
        // The browseFlag argument is not used; the request always asks for direct children.
        super(service, containerId, BrowseFlag.DIRECT_CHILDREN, "*",0L, Long.valueOf(Long.parseLong("999")), new SortCriterion[] { new SortCriterion(true, "dc:title") });
        this.service = service;
        this.activity = activity;
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse response, String defaultMessage)
    {
    }

    @Override
    public void received(ActionInvocation invocation, DIDLContent content)
    {
        LogUtil.logDebug("dlnasearch","DlnaBrowseAction: received");
        // Declared final so the UI-thread Runnable can read its size.
        final List didlItems = content.getItems();
        ArrayList contentItems = new ArrayList();
        Iterator iter =didlItems.iterator();
        while (iter.hasNext())
        {
            Item item = (Item)iter.next();
            contentItems.add(new ContentItem(item, service));
            LogUtil.logDebug("dlnasearch","Item:"+item.getTitle() + " , " + item.getFirstResource().getValue());
        }
        // Only this count leaves the method; the built list is not stored or passed on.
        LogUtil.logDebug("dlnasearch", "DlnaBrowseAction:" + contentItems.size());
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "DLNA received :" + didlItems.size(), Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public void updateStatus(Browse.Status status)
    {
    }
}
