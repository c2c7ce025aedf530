/*
 * Static text helpers that make strings fit inside the play-queue XML and turn them back; escaping
 * runs here, while unescaping is handed to LPXmlUtil.
 */
package com.android.wiimu.model.cling_callback.playqueue.xml;

import com.zentalia.lpmdpkit.utils.LPXmlUtil;

/**
 * Escapes text for the play-queue XML the speakers keep (list names, URLs, DIDL-Lite metadata
 * inside {@code <Metadata>}) and reads it back. The three pairs of names are the same two
 * operations: {@link #encode}/{@link #escape}/{@link #escapeXml} replace the five XML special
 * characters by their entities ("&" first, so "&lt;" becomes "&amp;lt;"); {@link #decode}/
 * {@link #unescape}/{@link #unescapeXml} turn entities back into characters. Null stays null.
 */
public class PlayQueueXmlCodec {

    /**
     * Only static methods exist, so no instance is needed.
     */
    private PlayQueueXmlCodec() {
    }

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        // The 16 extra chars leave room for a few entities; the builder grows past that when
        // needed.
        StringBuilder out = new StringBuilder(text.length() + 16);
        // Walks UTF-16 units one at a time; surrogate halves and every other character are copied
        // unchanged. Example: a<b & 'c' becomes a&lt;b &amp; &apos;c&apos;.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&':
                    out.append("&amp;");
                    break;
                case '<':
                    out.append("&lt;");
                    break;
                case '>':
                    out.append("&gt;");
                    break;
                case '"':
                    out.append("&quot;");
                    break;
                case '\'':
                    out.append("&apos;");
                    break;
                default:
                    out.append(c);
            }
        }
        return out.toString();
    }

    public static String decode(String text) {
        // Null returns at once without reaching LPXmlUtil.Decode.
        return text == null ? null : LPXmlUtil.Decode(text);
    }

    /**
     * Same result as encode; the three escape names give one output.
     */
    public static String escape(String text) {
        return encode(text);
    }

    public static String unescape(String text) {
        return decode(text);
    }

    public static String escapeXml(String text) {
        return encode(text);
    }

    public static String unescapeXml(String text) {
        return decode(text);
    }
}
