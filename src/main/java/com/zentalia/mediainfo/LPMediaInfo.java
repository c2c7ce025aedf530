/*
 * Holds one track's playback state and metadata, either as reported by a speaker or as read from a
 * queue entry. Storing the DIDL-Lite metadata through setTrackMetaData also parses it straight
 * away, refilling title, artist, album and cover, so those four getters always reflect the last
 * metadata set. String setters turn null into "", so the getters never return null. The media type
 * is kept as the speaker's PlayMedium text taken from the enum.
 */
package com.zentalia.mediainfo;

import android.text.TextUtils;
import android.util.Xml;

import com.zentalia.lpmdpkit.bean.LPPlayHeader;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;

/**
 * What a speaker is playing: source, URI, metadata and the position (seconds) against the track
 * length. Title, artist, album and cover are read from the track metadata (DIDL-Lite: dc:title,
 * upnp:artist or else dc:creator, upnp:album, upnp:albumArtURI).
 */
public class LPMediaInfo {
    /**
     * Both times default to 0; the position is compared with the total, both in seconds.
     */
    private long tickTime;
    private long totalTime;
    private String trackSource = "";
    private String trackMetaData = "";
    private String playUri = "";
    private String mediaType = "";
    /**
     * Both default to 0, which for the skip limit means none.
     */
    private int skiplimit;
    private String title = "";
    private String artist = "";
    private String album = "";
    private String albumArtURI = "";
    private int controlHex;

    public long getTickTime() {
        return tickTime;
    }

    public void setTickTime(long tickTime) {
        this.tickTime = tickTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public String getTrackSource() {
        return trackSource;
    }

    public void setTrackSource(String trackSource) {
        // Null becomes "", the same as an empty source.
        this.trackSource = trackSource == null ? "" : trackSource;
    }

    public String getTrackMetaData() {
        return trackMetaData;
    }

    /**
     * Each call replaces the title, artist, album and cover, so setting empty metadata clears all
     * four.
     */
    public void setTrackMetaData(String trackMetaData) {
        this.trackMetaData = trackMetaData == null ? "" : trackMetaData;
        readMetaData(this.trackMetaData);
    }

    /**
     * Values are gathered in locals and copied to the fields only at the end, after the loop has
     * finished or stopped.
     */
    private void readMetaData(String didl) {
        String newTitle = "", newArtist = "", creator = "", newAlbum = "", newAlbumArt = "";
        // Empty metadata skips parsing and leaves all locals "", which clears the fields.
        if (!TextUtils.isEmpty(didl)) {
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(new StringReader(didl));
                // Walks every event of the document and only acts on start tags, so nesting depth
                // plays no part.
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event != XmlPullParser.START_TAG) {
                        continue;
                    }
                    String name = parser.getName();
                    // Drops any namespace prefix so "dc:title" and a plain "title" both match;
                    // with no colon, indexOf gives -1 and the whole name is kept.
                    name = name.substring(name.indexOf(':') + 1);
                    if ("title".equals(name)) {
                        // nextText reads the element's text; if a tag appears more than once, the
                        // last one wins.
                        newTitle = parser.nextText();
                    } else if ("artist".equals(name)) {
                        newArtist = parser.nextText();
                    } else if ("creator".equals(name)) {
                        creator = parser.nextText();
                    } else if ("album".equals(name)) {
                        newAlbum = parser.nextText();
                    } else if ("albumArtURI".equals(name)) {
                        newAlbumArt = parser.nextText();
                    }
                }
            } catch (Exception e) {
                // not DIDL-Lite: no title, artist or album
            }
        }
        // Values already read stay if parsing stopped part way; a title found before a malformed
        // tag is still kept.
        title = newTitle;
        // upnp:artist wins when present and non-empty; otherwise dc:creator is used, so metadata
        // with only creator "X" gives artist "X".
        artist = TextUtils.isEmpty(newArtist) ? creator : newArtist;
        album = newAlbum;
        albumArtURI = newAlbumArt;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbum() {
        return album;
    }

    public String getAlbumArtURI() {
        return albumArtURI;
    }

    /** Which player controls the source allows (for Alexa: bit 0 play, 2 previous, 4 next). */
    public int getControlHex() {
        return controlHex;
    }

    public String getPlayUri() {
        return playUri;
    }

    public void setPlayUri(String playUri) {
        this.playUri = playUri == null ? "" : playUri;
    }

    /** The PlayMedium string of the source, such as "SPOTIFY". */
    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(LPPlayHeader.LPPlayMediaType mediaType) {
        // The enum's text is stored, so LP_LINEIN becomes "LINE-IN"; null becomes "".
        this.mediaType = mediaType == null ? "" : mediaType.getType();
    }

    /** Skip limits of the source (bit flags); 0 is none. */
    public int getSkiplimit() {
        return skiplimit;
    }
}
