/*
 * Extends STAllHeader but sets its value to the DMALL subtype in the constructor. It overrides
 * getString and setString so that rendering and validation both use the DMALL header string, with
 * exact, case-sensitive matching.
 */
package org.teleal.cling.model.message.header;

import org.teleal.cling.model.types.NotificationSubtype;

public class STMediaRenderAllHeader extends  STAllHeader {
    public STMediaRenderAllHeader() {
        setValue(NotificationSubtype.DMALL);
    }

    public String getString() {
        return getValue().getHeaderString();
    }

    public void setString(String s) throws InvalidHeaderException {
        if (!s.equals(NotificationSubtype.DMALL.getHeaderString()))
            throw new InvalidHeaderException("Invalid ST header value (not " + NotificationSubtype.DMALL + "): " + s);
    }
}
