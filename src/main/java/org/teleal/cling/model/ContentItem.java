/*
 * Wraps one entry of a content directory listing: a DIDL container or item together with the
 * service it came from, or a bare id and title pair. The two DIDL constructors set whether the
 * entry is a container. getContainer and getItem use that flag to cast the shared content field,
 * and each returns null for the other kind. toString gives the display label, with a fixed label
 * for the parent entry and a leading space before container titles.
 */
package org.teleal.cling.model;

import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.model.container.Container;
import org.teleal.cling.support.model.item.Item;

public class ContentItem {

    /**
     * Set only by the id and title constructor; the two DIDL constructors leave both fields null.
     */
    public String DlnaID;
    public String DlnaTitle;

    public ContentItem(String id, String title) {
        this.DlnaID = id;
        this.DlnaTitle = title;
    }

    private String id;
    private DIDLObject content;
    private Boolean isContainer;
    private Service service;
    private Boolean isParentItem = false;

    /**
     * Passing true for isParentItem marks the entry that leads back up one level, so toString
     * shows the fixed label instead of the container title.
     */
    public ContentItem(Container details, Service service, Boolean isParentItem) {
        this.service = service;
        this.content = details;
        this.id = details.getId();
        this.isContainer = true;
        this.isParentItem = isParentItem;
    }

    public ContentItem(Item details, Service service) {
        this.service = service;
        this.content = details;
        this.id = details.getId();
        // isParentItem still holds its initial false here, so an entry built from an Item is never
        // flagged as a container.
        this.isContainer = isParentItem;
    }

    public boolean IsParentItem() {
        return isParentItem;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only objects of exactly the same class can be equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ContentItem lhs = (ContentItem) o;
        // Items are compared by their DIDL id only.
        return id.equals((lhs.id));
    }

    public Container getContainer() {
        return isContainer ? (Container) content : null;
    }

    public Item getItem() {
        return isContainer ? null : (Item) content;
    }

    @Override
    public int hashCode() {
        int result = content.hashCode();
        return result;
    }

    /**
     * Returns null for an entry built from an id and title, because only the DIDL constructors set
     * this flag.
     */
    public Boolean isContainer() {
        return isContainer;
    }

    @Override
    public String toString() {
        if (isParentItem) {
            return "Super Level";
        }
        if (isContainer) {
            return " " + content.getTitle();
        }
        return content.getTitle();
    }
}
