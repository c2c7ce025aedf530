/*
 * Turns a play-queue XML reply into a PlayQueue using regex passes. The first pass copies the
 * TotalQueue text and the current list Name. The numbered list tags are then rewritten to one root
 * tag, so the PlayListInfo body can be split into one chunk per list. Each chunk goes to a
 * source-specific SAX handler, chosen by literal Name or Source tags. Each non-null record a
 * handler returns is appended to the queue in document order.
 */
package com.android.wiimu.model.cling_callback.playqueue.browsequeue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.android.wiimu.model.cling_callback.playqueue.browsequeue.douban.DoubanParser;
import com.android.wiimu.model.cling_callback.playqueue.browsequeue.pandora.PandoraSourceHandler;
import com.android.wiimu.model.cling_callback.playqueue.browsequeue.ttpod.TtpodSourceHandler;

public class PlayQueueParser {
    static final String ListRootName = "ListRoot";
    static final String ListRootOpenTag = "<" + ListRootName + ">";
    static final String ListRootCloseTag = "</" + ListRootName + ">";

    public static PlayQueue parsePlayQueue(String xml) {
        PlayQueue playQueue = new PlayQueue();
        Pattern p = Pattern
                .compile(
                        "<TotalQueue>(.*)</TotalQueue>\r?\n?<CurrentPlayList>\r?\n?<Name>(.*)</Name>\r?\n?</CurrentPlayList>",
                        Pattern.DOTALL | Pattern.MULTILINE);
        Matcher m = p.matcher(xml);
        // The greedy DOTALL groups let values span lines; if the pattern matched more than once,
        // the values from the last match would stand.
        while (m.find()) {
            playQueue.totalQueue = m.group(1);
            playQueue.currentPlayListName = m.group(2);
        }
        // Numbered <ListN> tags become a common root tag so entries can be split apart
        xml = xml.replaceAll("<List[0-9]+>", ListRootOpenTag);
        xml = xml.replaceAll("</List[0-9]+>", ListRootCloseTag);

        // With MULTILINE, the open tag must start a line and the close tag must end one; the
        // greedy body runs on to the last close tag.
        p = Pattern.compile("^<PlayListInfo>(.*)</PlayListInfo>$",
                Pattern.DOTALL | Pattern.MULTILINE);
        m = p.matcher(xml);
        while (m.find()) {
            // Splitting drops the close tag, so it is added back below. For
            // "<ListRoot>a</ListRoot>\n<ListRoot>b</ListRoot>\n" the pieces are "<ListRoot>a",
            // "\n<ListRoot>b" and "\n", and the last one, blank after trim, is skipped.
            String[] sourceStrings = m.group(1).split(ListRootCloseTag);
            String sourceString;
            for (int i = 0, count = sourceStrings.length; i < count; i++) {
                if (sourceStrings[i].trim().length() > 0) {
                    sourceString = sourceStrings[i] + ListRootCloseTag;
                    SourceItem sourceItem = null;
                    // The tests run in this order and the first hit wins; a chunk that matches
                    // none of them yields no record.
                    if (sourceString
                            .contains("<Source>天天动听</Source>")) {
                        TtpodSourceHandler parser = new TtpodSourceHandler(sourceString);
                        sourceItem = parser.parseItem();
                    } else if (sourceString.contains("<Name>Pandora</Name>")) {
                        PandoraSourceHandler parser = new PandoraSourceHandler(sourceString);
                        sourceItem = parser.parseItem();
                    } else if (sourceString.contains("<Source>Pandora</Source>")) {
                        PandoraSourceHandler parser = new PandoraSourceHandler(sourceString);
                        sourceItem = parser.parseItem();
                    } else if (sourceString.contains("<Name>Douban</Name>")) {
                        DoubanParser parser = new DoubanParser(sourceString);
                        sourceItem = parser.parseItem();
                    } else if (sourceString.contains("<Source>Douban</Source>")) {
                        DoubanParser parser = new DoubanParser(sourceString);
                        sourceItem = parser.parseItem();
                    }
                    if (sourceItem != null) {
                        playQueue.items.add(sourceItem);
                    }
                }
            }
        }
        return playQueue;
    }
}
