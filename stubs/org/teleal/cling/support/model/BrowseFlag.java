// Stands in for Cling 1.x org.teleal.cling.support.model.BrowseFlag (not served): the BrowseFlag
// argument of ContentDirectory Browse.
package org.teleal.cling.support.model;

public enum BrowseFlag {
    METADATA("BrowseMetadata"),
    DIRECT_CHILDREN("BrowseDirectChildren");

    private final String protocolString;

    BrowseFlag(String protocolString) {
        this.protocolString = protocolString;
    }

    @Override
    public String toString() {
        return protocolString;
    }
}
