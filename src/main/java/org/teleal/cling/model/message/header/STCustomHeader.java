/*
 * An ST header for an arbitrary type string chosen at construction. That one string serves both as
 * the header value and as the only text setString accepts, and any other text throws
 * InvalidHeaderException.
 */
package org.teleal.cling.model.message.header;

public class STCustomHeader extends UpnpHeader<String> {
    private String notifyType = "";
    public STCustomHeader(String notifyType) {
        this.notifyType = notifyType;
        setValue(notifyType);
    }

    public String getString() {
        return this.notifyType;
    }

    public void setString(String s) throws InvalidHeaderException {
        if (!s.equals(this.notifyType))
            throw new InvalidHeaderException("Invalid ST header value (not " + this.notifyType + "): " + s);
    }
}
