// Stands in for Cling 1.x org.teleal.cling.support.contentdirectory.DIDLParser (not served): reads a
// DIDL-Lite document (the Result of ContentDirectory Browse) into containers and items.
package org.teleal.cling.support.contentdirectory;

import android.util.Xml;

import java.io.StringReader;

import org.teleal.cling.support.model.DIDLContent;
import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.model.Res;
import org.teleal.cling.support.model.container.Container;
import org.teleal.cling.support.model.item.Item;
import org.xmlpull.v1.XmlPullParser;

public class DIDLParser {

    public DIDLContent parse(String xml) throws Exception {
        DIDLContent content = new DIDLContent();
        if (xml == null || xml.isEmpty()) {
            return content;
        }
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        DIDLObject current = null;
        int currentDepth = 0;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                String name = localName(parser.getName());
                if (current == null && ("container".equals(name) || "item".equals(name))) {
                    current = "container".equals(name) ? new Container() : new Item();
                    currentDepth = parser.getDepth();
                    current.setId(parser.getAttributeValue(null, "id"));
                    current.setParentID(parser.getAttributeValue(null, "parentID"));
                    String restricted = parser.getAttributeValue(null, "restricted");
                    current.setRestricted(restricted == null || "1".equals(restricted) || "true".equalsIgnoreCase(restricted));
                    String childCount = parser.getAttributeValue(null, "childCount");
                    if (current instanceof Container && childCount != null) {
                        try {
                            ((Container) current).setChildCount(Integer.parseInt(childCount.trim()));
                        } catch (NumberFormatException e) {
                            // left unknown
                        }
                    }
                } else if (current != null) {
                    // Only res, title, creator and class are read. Other child elements, such as
                    // upnp:artist or upnp:albumArtURI, are skipped, whereas Cling keeps them as
                    // properties of the object.
                    if ("res".equals(name)) {
                        String protocolInfo = parser.getAttributeValue(null, "protocolInfo");
                        String duration = parser.getAttributeValue(null, "duration");
                        String size = parser.getAttributeValue(null, "size");
                        Long sizeValue = null;
                        if (size != null) {
                            try {
                                sizeValue = Long.parseLong(size.trim());
                            } catch (NumberFormatException e) {
                                // left unknown
                            }
                        }
                        // Only protocolInfo, size, duration and the URI text are kept; Cling also
                        // reads other res attributes such as bitrate and resolution.
                        current.getResources().add(new Res(protocolInfo, sizeValue, duration, text(parser)));
                    } else if ("title".equals(name)) {
                        current.setTitle(text(parser));
                    } else if ("creator".equals(name)) {
                        current.setCreator(text(parser));
                    } else if ("class".equals(name)) {
                        current.setClazz(new DIDLObject.Class(text(parser)));
                    }
                }
            } else if (event == XmlPullParser.END_TAG && current != null && parser.getDepth() == currentDepth) {
                if (current instanceof Container) {
                    content.addContainer((Container) current);
                } else {
                    content.addItem((Item) current);
                }
                current = null;
            }
        }
        return content;
    }

    private static String localName(String name) {
        int colon = name.indexOf(':');
        return colon >= 0 ? name.substring(colon + 1) : name;
    }

    private static String text(XmlPullParser parser) throws Exception {
        String text = parser.nextText();
        return text == null ? null : text.trim();
    }
}
