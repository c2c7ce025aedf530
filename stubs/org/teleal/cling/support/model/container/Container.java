// Stands in for Cling 1.x org.teleal.cling.support.model.container.Container (not served): a DIDL-Lite
// container (a folder of a media server).
package org.teleal.cling.support.model.container;

import org.teleal.cling.support.model.DIDLObject;

public class Container extends DIDLObject {

    private Integer childCount;

    public Container() {
    }

    public Integer getChildCount() {
        return childCount;
    }

    public void setChildCount(Integer childCount) {
        this.childCount = childCount;
    }
}
