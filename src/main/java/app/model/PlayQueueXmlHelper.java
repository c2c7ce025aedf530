/*
 * Passes play-queue XML escaping and unescaping straight to PlayQueueXmlCodec's static methods,
 * without adding any logic.
 */
package app.model;

import com.android.wiimu.model.cling_callback.playqueue.xml.PlayQueueXmlCodec;

public class PlayQueueXmlHelper {

    public static String escapeXml(String originStr) {
        return PlayQueueXmlCodec.escapeXml(originStr);
    }

    public static String unescapeXml(String oldXml) {
        return PlayQueueXmlCodec.unescapeXml(oldXml);
    }
}
