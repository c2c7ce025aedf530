/*
 * The same pattern for the EASYLINK subtype: the constructor fixes the value and getString renders
 * its header string. setString accepts only that exact text and throws InvalidHeaderException on
 * anything else, leaving the value unchanged.
 */
package org.teleal.cling.model.message.header;

import org.teleal.cling.model.types.NotificationSubtype;

public class EASYLINKHeader extends UpnpHeader<NotificationSubtype> {
    public static final String EASYLINK = "EASYLINK";
    public EASYLINKHeader() {
        setValue(NotificationSubtype.EASYLINK);
    }
    public String getString() {
        return getValue().getHeaderString();
    }
    public void setString(String s) throws InvalidHeaderException {
        if (!s.equals(NotificationSubtype.EASYLINK.getHeaderString()))
            throw new InvalidHeaderException("Invalid ST header value (not " + NotificationSubtype.EASYLINK + "): " + s);
    }
}
