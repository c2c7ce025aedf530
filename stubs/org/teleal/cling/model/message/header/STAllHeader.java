// Stands in for Cling 1.x org.teleal.cling.model.message.header.STAllHeader (not served): the
// "ST: ssdp:all" search target.
package org.teleal.cling.model.message.header;

import org.teleal.cling.model.types.NotificationSubtype;

public class STAllHeader extends UpnpHeader<NotificationSubtype> {

    public STAllHeader() {
        setValue(NotificationSubtype.ALL);
    }

    @Override
    public void setString(String s) throws InvalidHeaderException {
        if (!s.equals(NotificationSubtype.ALL.getHeaderString())) {
            throw new InvalidHeaderException("Invalid ST header value (not " + NotificationSubtype.ALL + "): " + s);
        }
    }

    @Override
    public String getString() {
        return getValue().getHeaderString();
    }
}
