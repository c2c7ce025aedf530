/*
 * Escapes and unescapes text for play-queue XML by passing it to PlayQueueXmlCodec.
 */
package com.android.wiimu.utils;

import com.android.wiimu.model.cling_callback.playqueue.xml.PlayQueueXmlCodec;

public class PlayQueueXmlUtil {
    public static String escapeXmlText(String text) {
        return PlayQueueXmlCodec.escape(text);
    }

    public static String unescapeXmlText(String text) {
        return PlayQueueXmlCodec.unescape(text);
    }
}
