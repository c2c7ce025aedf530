/*
 * An ST header whose value is fixed to the DMSALL notification subtype by the constructor.
 * setString only checks that the text equals that subtype's header string and throws
 * InvalidHeaderException otherwise; it never changes the stored value.
 */
package org.teleal.cling.model.message.header;

import org.teleal.cling.model.types.NotificationSubtype;

public class DMSAllHeader extends UpnpHeader<NotificationSubtype> {
    public DMSAllHeader() {
        setValue(NotificationSubtype.DMSALL);
    }

    public String getString() {
        return getValue().getHeaderString();
    }

    public void setString(String s) throws InvalidHeaderException {
        if (!s.equals(NotificationSubtype.DMSALL.getHeaderString()))
            throw new InvalidHeaderException("Invalid ST header value (not " + NotificationSubtype.DMSALL + "): " + s);
    }
}
