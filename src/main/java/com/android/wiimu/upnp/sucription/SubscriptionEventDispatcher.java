/*
 * Singleton that flattens a GENA subscription's current values into one String map per event.
 * LastChange XML is walked with an Android pull parser and its tags and attributes become keys,
 * while other variables are copied; an unreadable LastChange voids the whole result. The three
 * parse methods are one routine under service names, and the three on methods only log that same
 * map.
 */
package com.android.wiimu.upnp.sucription;

import android.text.TextUtils;
import android.util.Xml;

import app.log.AppLog;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.teleal.cling.model.gena.GENASubscription;
import org.xmlpull.v1.XmlPullParser;

/**
 * Reads GENA events of the speaker services into flat name/value maps. An event carries its state
 * in LastChange, an XML document such as
 * {@code <Event><InstanceID val="0"><TransportState val="PLAYING"/><Volume channel="Master" val="30"/></InstanceID></Event>};
 * every element gives its name with its val attribute, and every other attribute its own name
 * and value (the example gives InstanceID=0, TransportState=PLAYING, Volume=30, channel=Master).
 * Other evented
 * variables are copied as they are.
 */
public class SubscriptionEventDispatcher {

    /**
     * Matched exactly and case-sensitively against the variable names.
     */
    private static final String LAST_CHANGE = "LastChange";

    public static SubscriptionEventDispatcher getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private SubscriptionEventDispatcher() {
    }

    public Map<String, String> parseAVTransportEvent(GENASubscription subscription) {
        return parseEvent(subscription);
    }

    public Map<String, String> parseRenderingControlEvent(GENASubscription subscription) {
        return parseEvent(subscription);
    }

    public Map<String, String> parsePlayQueueEvent(GENASubscription subscription) {
        return parseEvent(subscription);
    }

    /*
     * The poller's events: no component registers for them with this dispatcher, so their values
     * are only written to the log.
     */
    public void onAVTransportEvent(GENASubscription subscription) {
        log("AVTransport", subscription);
    }

    public void onRenderingControlEvent(GENASubscription subscription) {
        log("RenderingControl", subscription);
    }

    public void onPlayQueueEvent(GENASubscription subscription) {
        log("PlayQueue", subscription);
    }

    private void log(String service, GENASubscription subscription) {
        // A null subscription logs an empty id and a null map instead of failing.
        AppLog.debug(AppLog.wiimuTag, service + " event " + (subscription == null ? "" : subscription.getSubscriptionId())
                + ": " + parseEvent(subscription));
    }

    /**
     * The values of the event, or null when the subscription carries none or LastChange is not
     * readable XML.
     */
    private Map<String, String> parseEvent(GENASubscription subscription) {
        if (subscription == null) {
            return null;
        }
        // The current values are read once; an absent or empty map gives null rather than an empty
        // result.
        Map<String, String> values = subscription.getCurrentValues();
        if (values == null || values.isEmpty()) {
            return null;
        }
        // One flat map holds all sources, so a later put under an existing key replaces the
        // earlier value. HashMap order decides which wins when a plain variable and a LastChange
        // key share a name.
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (LAST_CHANGE.equals(entry.getKey())) {
                // An empty LastChange adds nothing and is not a failure. A parse failure returns
                // null even if other variables were already read.
                if (!TextUtils.isEmpty(entry.getValue()) && !parseLastChange(entry.getValue(), result)) {
                    return null;
                }
            } else {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    private boolean parseLastChange(String xml, Map<String, String> result) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            // Only START_TAG events matter; text, end tags and the document start are skipped.
            // Elements without attributes, such as Event, add nothing.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    String attribute = parser.getAttributeName(i);
                    // Without namespace processing, xmlns declarations appear as ordinary
                    // attributes, so they are skipped here.
                    if (attribute.startsWith("xmlns")) {
                        continue;
                    }
                    if ("val".equals(attribute)) {
                        result.put(name, parser.getAttributeValue(i));
                    } else {
                        // Attribute keys collide across elements: two Volume tags with channel
                        // Master and then LF leave Volume at the second val and channel at LF.
                        result.put(attribute, parser.getAttributeValue(i));
                    }
                }
            }
            return true;
        } catch (Exception e) {
            AppLog.debug(AppLog.wiimuTag, "unreadable LastChange: " + e.getMessage());
            // The failure is logged, and the caller then discards the whole event.
            return false;
        }
    }

    private static class InstanceHolder {
        static final SubscriptionEventDispatcher INSTANCE = new SubscriptionEventDispatcher();
    }
}
