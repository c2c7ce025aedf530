/*
 * Wraps one media-server Container that never changes; isContainer is false only when it was built
 * with null.
 */
package com.zentalia.core.nas;

import org.teleal.cling.support.model.container.Container;

/**
 * A folder of a media server to browse.
 */
public class LPMediaServerPlayItem {

    private final Container container;

    public LPMediaServerPlayItem(Container container) {
        this.container = container;
    }

    public Container getContainer() {
        return container;
    }

    public boolean isContainer() {
        return container != null;
    }
}
