// Stands in for Cling 1.x org.teleal.cling.support.model.item.Item (not served): a DIDL-Lite item (a
// track, picture or video of a media server).
package org.teleal.cling.support.model.item;

import org.teleal.cling.support.model.DIDLObject;

public class Item extends DIDLObject {

    public Item() {
    }
}
