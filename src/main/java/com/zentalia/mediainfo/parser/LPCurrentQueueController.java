/*
 * Turns a speaker's queue XML into a list of track objects in one pass of a pull parser. It opens
 * a track at each TrackN element, fills it from the URL, Metadata and Source children, and adds it
 * to the result when that element closes.
 */
package com.zentalia.mediainfo.parser;

import android.text.TextUtils;
import android.util.Xml;

import com.zentalia.mediainfo.LPMediaInfo;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads a speaker's queue context (queue XML):
 * {@code <PlayList><ListName/>...<Tracks><Track1><URL/><Metadata>DIDL-Lite</Metadata><Id/><Source/></Track1>...</Tracks></PlayList>}.
 */
public class LPCurrentQueueController {

    /** The queue's tracks, each with its URI, metadata and source; null if the XML is unreadable. */
    public static LPSourceCurrentQueueItem convert2CurrentQueueItem(String queueContext) {
        // Empty input gives null, the same result as unreadable XML.
        if (TextUtils.isEmpty(queueContext)) {
            return null;
        }
        LPSourceCurrentQueueItem item = new LPSourceCurrentQueueItem();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(queueContext));
            // The track being filled, or null between tracks.
            LPMediaInfo track = null;
            // Depth of the open TrackN element, used to tell its own end tag from the end tags of
            // its children.
            int trackDepth = 0;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    // matches needs the whole name to match, so "Tracks" and "ListName" never open
                    // a track, while "Track1" and "Track12" do; a new track opens only when none
                    // is open.
                    if (track == null && name.matches("Track[0-9]+")) {
                        track = new LPMediaInfo();
                        trackDepth = parser.getDepth();
                    } else if (track != null) {
                        // Children are read only inside an open track, so elements such as
                        // ListName outside the tracks are ignored, and so is Id.
                        if ("URL".equals(name)) {
                            track.setPlayUri(parser.nextText());
                        } else if ("Metadata".equals(name)) {
                            // nextText returns the metadata with its XML escapes already undone,
                            // and setting it also parses the title, artist, album and cover.
                            track.setTrackMetaData(parser.nextText());
                        } else if ("Source".equals(name)) {
                            track.setTrackSource(parser.nextText());
                        }
                    }
                } else if (event == XmlPullParser.END_TAG && track != null && parser.getDepth() == trackDepth) {
                    // Tracks are added in document order, which is queue order.
                    item.tracksList.add(track);
                    track = null;
                }
            }
        } catch (Exception e) {
            // Any parse error drops the tracks already read and gives null, not a partial list.
            return null;
        }
        return item;
    }
}
