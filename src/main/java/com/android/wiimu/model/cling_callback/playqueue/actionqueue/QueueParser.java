/*
 * Splits a play-queue XML string into numbered List entries and parses each iHeartRadio or Spotify
 * entry with its SAX handler. The resulting items and the TotalQueue text are collected in a
 * QueueResult. Other entries, and those whose handler yields no item, are left out.
 */
package com.android.wiimu.model.cling_callback.playqueue.actionqueue;

import app.model.PlayQueueXmlHelper;
import com.android.wiimu.model.cling_callback.playqueue.browsequeue.SaxItemParser;
import com.android.wiimu.model.cling_callback.playqueue.browsequeue.SourceItem;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QueueParser {
    final static String ListRootTag = "ListRoot";
    final static String ListRootOpenTag = "<" + ListRootTag + ">";
    final static String ListRootCloseTag = "</" + ListRootTag + ">";

    public static QueueResult parse(String queueString) {
        QueueResult ret = new QueueResult();
        // CurrentPlayList and Name must come right after TotalQueue, with only an optional line
        // break between tags. The loop keeps group 1 of the last match.
        Pattern nameTotal = Pattern.compile("<TotalQueue>(.*)" + "</TotalQueue>" + "\r?\n?<CurrentPlayList>" + "\r?\n?<Name>(.*)" + "</Name>" + "\r?\n?</CurrentPlayList>", Pattern.DOTALL | Pattern.MULTILINE);

        Matcher matcher = nameTotal.matcher(queueString);
        while(matcher.find()) {
            ret.totalQueue = matcher.group(1);
        }

        // For example, <List3>…</List3> becomes <ListRoot>…</ListRoot>, so every entry ends with
        // the same close tag that is used for splitting.
        queueString = queueString.replaceAll("<List[0-9]+>",ListRootOpenTag);
        queueString = queueString.replaceAll("</List[0-9]+>",ListRootCloseTag);

        SourceItem item;


        // MULTILINE lets ^ and $ match at line breaks, so the PlayListInfo tags must begin and end
        // a line.
        Pattern songList = Pattern.compile("^" + // 开头
                        "<PlayListInfo>" + // 字符串 PlayListInfo 前面
                        "(.*)" +
                        "</PlayListInfo>" + // 字符串 PlayListInfo 后面
                        "$", // 结尾
                Pattern.DOTALL | Pattern.MULTILINE);

        Matcher listMatcher = songList.matcher(queueString);

        while(listMatcher.find()) {
            String playListInfo = listMatcher.group(1);

            // With -1, the blank text after the last close tag is kept as a piece, and it is
            // skipped below.
            String[] items  = playListInfo.split(ListRootCloseTag, -1);
            int count = items.length;
            // A single piece means there is no close tag at all, and that ends the whole search
            // loop.
            if((count-1) < 1){
                break;
            }
            for(int i=0;i<count;i++){
                String tmp = items[i];
                if(tmp.trim().length()<=0){
                    continue;
                }
                tmp+=ListRootCloseTag;
                SaxItemParser parser = null;
                // The Source element must match exactly and case-sensitively.
                if(tmp.contains("<Source>iHeartRadio</Source>")){
                    parser = new IHeartRadioSaxHandler(tmp);
                }else if(tmp.contains("<Source>SPOTIFY</Source>")){ // for spotify
                    parser = new SpotifySaxHandler(tmp);
                }
                if(parser==null) {
                    continue;
                }
                item = parser.parseItem();
                if(item == null) {
                    continue;
                }
                Matcher name = Pattern.compile("<Name>(.*)</Name>", Pattern.DOTALL | Pattern.MULTILINE).matcher(tmp);
                try {
                    // re-runs the TotalQueue matcher created above
                    while (matcher.find()) {
                        // This matcher still reads queueString as it was before the List tags were
                        // rewritten.
                        ret.totalQueue = matcher.group(1);
                    }
                    while(name.find()){
                        // The pattern is greedy with DOTALL, so the text runs from the first
                        // <Name> to the last </Name> in the piece.
                        item.Name = PlayQueueXmlHelper.escapeXml(name.group(1));
                    }
                    // An exception anywhere in this block drops the entry.
                    ret.items.add(item);

                }catch (Exception e){}
            }
        }
        return ret;
    }



}
