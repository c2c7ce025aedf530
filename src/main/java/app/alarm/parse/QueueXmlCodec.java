/*
 * Converts between LPPlayMusicList, LPPlayItem and LPAlarmList objects and XML or JSON text. The
 * build methods write XML by string concatenation: buildPlayListXml for one queue, buildAlarmXml
 * for one alarm and buildKeyMappingXml for the whole key mapping list. parseSongItem pulls track
 * fields out of a metadata string by substring and regex search, and parseJsonItem does the same
 * for a JSON object. Both parse methods use parseDurationMs to turn time text into a number. The
 * class keeps no state, and the two parse methods are synchronized on the class, so they never run
 * at the same time.
 */
package app.alarm.parse;

import android.text.TextUtils;
import android.util.Log;

import com.zentalia.lpmdpkit.bean.LPAccount;
import com.zentalia.lpmdpkit.bean.LPAlarmList;
import com.zentalia.lpmdpkit.bean.LPPlayHeader;
import com.zentalia.lpmdpkit.bean.LPPlayItem;
import com.zentalia.lpmdpkit.bean.LPPlayMusicList;
import com.zentalia.lpmdpkit.utils.LPMSUtil;
import com.zentalia.lpmdpkit.utils.LPXmlUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class QueueXmlCodec {

   /**
    * Returns an empty string when the list has no header. Otherwise it writes the ListInfo block
    * and then one TrackN element per item, numbered from 1. The header's media type must be
    * non-null because it is compared with equals.
    */
   public static String buildPlayListXml(LPPlayMusicList musiclist) {
      LPPlayHeader head = musiclist.getHeader();
      List<LPPlayItem> list = musiclist.getList();
      LPAccount account = musiclist.getAccount();

      if (head == null) {
         Log.i("LPQueueXmlCreator", "alarm_backqueue: header is null");// 此播放队列为空播放队列，不执行任何操作！
         return "";
      }

      StringBuffer buffer = new StringBuffer();

      appendLogged(buffer, "<?xml version=\"1.0\" ?>");
      appendLogged(buffer, "<PlayList>");
      appendLogged(buffer, "<ListName>" + LPXmlUtil.Encode(LPXmlUtil.getCommonStr(head.getHeadTitle())) + "</ListName>");

      appendLogged(buffer, "<ListInfo>");
      // Radio is 1 only for the STATION-NETWORK media type and 0 for everything else.
      int Radio = 0;
      if (head.getMediaType().equals("STATION-NETWORK")) {
         Radio = 1;
      }
      appendLogged(buffer, "<Radio>" + Radio + "</Radio>");

      int trackNum = 0;
      if (list != null) {
         trackNum = list.size();
      }
      String SearchUrl = head.getSearchUrl();

      appendLogged(buffer, "<SourceName>" + LPXmlUtil.Encode(LPXmlUtil.getCommonStr(head.getMediaSource())) + "</SourceName>");
      appendLogged(buffer, "<SearchUrl>" + LPXmlUtil.Encode(LPXmlUtil.getCommonStr(SearchUrl)) + "</SearchUrl>");

      appendLogged(buffer, "<TrackNumber>" + trackNum + "</TrackNumber>");

      String quality = head.getQuality();
      // An empty or numeric quality goes into Quality, with empty written as 0; any other text
      // goes, unencoded, into requestQuality. For example, "" gives <Quality>0</Quality>, "3"
      // gives <Quality>3</Quality>, and "HQ" gives <requestQuality>HQ</requestQuality>.
      if (TextUtils.isEmpty(quality) || LPMSUtil.isNumber(quality)) {
         appendLogged(buffer, "<Quality>" + (TextUtils.isEmpty(quality) ? "0" : head.getQuality()) + "</Quality>");

      } else {
         appendLogged(buffer, "<requestQuality>" + quality + "</requestQuality>");
      }

      // The user name is written only when an account exists and its source is not the one
      // excluded value, compared ignoring case.
      if (account != null && !"Prime".equalsIgnoreCase(account.getSource())) {
         appendLogged(buffer, "<Login_username>" + (LPXmlUtil.Encode(LPXmlUtil.getCommonStr(account.getUserName()))) + "</Login_username>");
      }

      appendLogged(buffer, "<UpdateTime>0</UpdateTime>");

      int index = musiclist.getIndex();
      appendLogged(buffer, "<LastPlayIndex>" + index + "</LastPlayIndex>");

      appendLogged(buffer, "<SwitchPageMode>0</SwitchPageMode>");
      appendLogged(buffer, "<CurrentPage>" + head.getCurrentPage() + "</CurrentPage>");
      appendLogged(buffer, "<TotalPages>" + head.getTotalPage() + "</TotalPages>");

      appendLogged(buffer, "</ListInfo>");

      // track
      if (list != null && list.size() > 0) {
         List<LPPlayItem> mTrackList = musiclist.getList();
         String trackCreator = musiclist.getHeader().getCreator();
         String trackSource = musiclist.getHeader().getMediaSource();

         if (mTrackList != null && mTrackList.size() > 0) {
            appendLogged(buffer, "<Tracks>");
            for (int i = 0; i < mTrackList.size(); i++) {
               LPPlayItem item = mTrackList.get(i);
               // Each track is assembled in its own buffer so that appendLogged logs one entry per
               // track instead of one per fragment.
               StringBuffer bf = new StringBuffer();
               appendLogged(buffer, "<Track" + (i + 1) + ">");
               bf.append("<URL>" + LPXmlUtil.Encode(LPXmlUtil.getCommonStr(item.getTrackUrl())) + "</URL>");
               bf.append("<Metadata>");
               // If building the metadata throws, the Metadata element is left empty and the
               // remaining tracks are still written.
               try {
                  bf.append(LPXmlUtil.getMetadata(trackCreator, item));
               } catch (Exception e) {
                  e.printStackTrace();
                  bf.append("");
               }
               bf.append("</Metadata>");
               bf.append("<Id>" + item.getTrackId() + "</Id>");
               bf.append("<Source>" + LPXmlUtil.Encode(LPXmlUtil.getCommonStr(trackSource)) + "</Source>");
               bf.append("</Track" + (i + 1) + ">");
               appendLogged(buffer, bf.toString());
            }
            appendLogged(buffer, "</Tracks>");
         }
      }

      appendLogged(buffer, "</PlayList>");

      return buffer.toString();
   }

   /**
    * Only the name and context are escaped. Time, trigger, repeat days, method and volume are
    * written as they are, and a null repeat is written as the text null by StringBuilder.
    */
   public static String buildAlarmXml(LPAlarmList alarmInfo) {
      StringBuilder builder = new StringBuilder();
      builder.append("<AlarmInfo>");
      builder.append("<Name>").append(escapeXml(alarmInfo.getAlarmName())).append("</Name>");
      builder.append("<Time>").append(alarmInfo.getTime()).append("</Time>");
      // 特殊处理
      String repeat = alarmInfo.getRepeat();
      // A daily alarm whose repeat days contain 0 is sent as EveryWeek. This changes the trigger
      // on the passed alarmInfo itself, not only in the output.
      if ("EveryDay".equals(alarmInfo.getTrigger())) {// 如果是每天
         if (repeat != null && repeat.contains("0")) {
            alarmInfo.setTrigger("EveryWeek");
         }
      }
      builder.append("<Trigger>").append(alarmInfo.getTrigger()).append("</Trigger>");
      builder.append("<DaysSpecial>").append(repeat).append("</DaysSpecial>");
      builder.append("<Method>").append(alarmInfo.getType()).append("</Method>");
      builder.append("<Context>").append(escapeXml(alarmInfo.getContext())).append("</Context>");
      builder.append("<Volume>").append(alarmInfo.getVolume()).append("</Volume>");
      builder.append("<Enable>").append((alarmInfo.isEnable() ? 1 : 0)).append("</Enable>");
      builder.append("</AlarmInfo>");
      return builder.toString();
   }

   /**
    * Every fragment is logged at error level before it is appended, so the full XML also ends up
    * in the log.
    */
   public static void appendLogged(StringBuffer target, String value) {
      Log.e("LPQueueXmlCreator", "..." + value);
      target.append(value);
   }

   /**
    * Null and empty are returned as they are. "&" is replaced first so the entities added
    * afterwards are not escaped twice. For example, "<" becomes "&lt;", not "&amp;lt;".
    */
   public static String escapeXml(String value) {
      if (TextUtils.isEmpty(value)) {
         return value;
      }
      return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;")
            .replace("\"", "&quot;");
   }

   /**
    * Returns 0 for null, blank or unrecognised input. Text with colons is read as [h:]m:s, with
    * any fractional part of each segment dropped, and the sum is turned into milliseconds. Text
    * without a colon must be all digits and is returned unchanged, without scaling.
    */
   public static long parseDurationMs(String input) {
      long rel = 0;
      if (input != null && input.trim().length() > 0) {
         if (input.contains(":")) {
            String[] texts = input.split(":");
            if (texts.length > 0) {
               for (int i = 0; i < texts.length; i++) {
                  String str = texts[i];
                  // Cutting at the dot turns "03.500" into "03", so fractions of a second are
                  // discarded rather than rounded.
                  if (str.contains(".")) {
                     str = str.substring(0, str.indexOf("."));
                  }
                  texts[i] = str;
               }

               // For example, "01:02:03.500" gives 3600 + 120 + 3 = 3723 seconds, returned as
               // 3723000, and "02:30" gives 150 seconds, returned as 150000. Four or more segments
               // leave rel at 0. A non-numeric segment makes Long.parseLong throw
               // NumberFormatException out of this method, since this branch has no catch.
               if (texts.length == 3) {
                  long hour = Long.parseLong(texts[0]) * 3600;
                  long minute = Long.parseLong(texts[1]) * 60;
                  long second = Long.parseLong(texts[2]) * 1;
                  rel = hour + minute + second;
               } else if (texts.length == 2) {
                  long minute = Long.parseLong(texts[0]) * 60;
                  long second = Long.parseLong(texts[1]) * 1;
                  rel = minute + second;
               }
            }

            rel *= 1000;
         } else {
            try {
               // isNum becomes true only if every character is a digit, so "-5" or "1.5" return 0.
               // A digit string too long for a long throws NumberFormatException, which is caught
               // and leaves the result at 0.
               boolean isNum = false;
               if (!TextUtils.isEmpty(input)) {
                  for (int i = 0, c = input.length(); i < c; i++) {
                     final char ch = input.charAt(i);
                     if (ch < '0' || ch > '9') {
                        isNum = false;
                        break;
                     }
                     isNum = true;
                  }
               }
               if (!isNum) {
                  return 0;
               }
               rel = Long.parseLong(input);
            } catch (NumberFormatException e) {
               e.printStackTrace();
            }
         }
      }

      return rel;
   }

   /**
    * Reads track fields from a metadata string by plain text search rather than an XML parser and
    * fills a new LPPlayItem with them. It also writes the description and quality onto head, so
    * head must not be null. An empty string gives an item with no fields set and leaves head
    * untouched.
    */
   public static synchronized LPPlayItem parseSongItem(String trak, LPPlayHeader head) {
      LPPlayItem item = new LPPlayItem();

      if (TextUtils.isEmpty(trak)) {
         return item;
      }

      String mStrDesc = "";
      try {
         // Each field is cut from the first opening tag to the first closing tag. If the closing
         // tag is missing, indexOf returns -1 and substring throws, which most fields catch and
         // leave empty.
         if (trak.contains("<song:description>")) {
            mStrDesc = trak
                  .substring(trak.indexOf("<song:description>"), trak.indexOf("</song:description>"))
                  .replace("<song:description>", "");
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         // These rewrites drop attributes from the artist and album-art opening tags so the
         // plain-tag searches below can find them.
         trak = trak.replaceAll("<upnp:artist\\s*[\\w\\W]*>(.*)</upnp:artist>", "<upnp:artist>$1</upnp:artist>");
      } catch (Exception e) {
      }
      try {
         trak = trak.replaceAll("<upnp:albumArtURI\\s*[\\w\\W]*>(.*)</upnp:albumArtURI>", "<upnp:albumArtURI>$1</upnp:albumArtURI>");
      } catch (Exception e) {
      }

      String mStrTitle = "";
      String mStrArtist = "";
      String mStrAlbum = "";
      String mStrAlbumArt = "";
      String mStrSongID = "";
      String mStrQuality = "";
      String mStrDuration = "";
      String mStrURI = "";

      // Unlike the other fields, the title search has no catch, so an opening title tag without
      // its closing tag throws out of the method.
      if (trak.contains("<dc:title>")) {
         mStrTitle = trak.substring(trak.indexOf("<dc:title>"), trak.indexOf("</dc:title>")).replace("<dc:title>", "");
      }
      try {
         if (trak.contains("<upnp:artist>")) {
            mStrArtist = trak.substring(trak.indexOf("<upnp:artist>"), trak.indexOf("</upnp:artist>")).replace("<upnp:artist>", "");
         }
      } catch (Exception e) {
         // dc:creator is tried only when the upnp:artist extraction throws, not when that tag is
         // simply absent.
         try {
            if (trak.contains("<dc:creator>")) {
               mStrArtist = trak.substring(trak.indexOf("<dc:creator>"), trak.indexOf("</dc:creator>")).replace("<dc:creator>", "");
            }
         } catch (Exception e1) {
         }
      }
      try {
         if (trak.contains("<upnp:album>")) {
            mStrAlbum = trak.substring(trak.indexOf("<upnp:album>"), trak.indexOf("</upnp:album>")).replace("<upnp:album>", "");
         }
      } catch (Exception e) {
      }
      try {
         if (trak.contains("<upnp:albumArtURI>")) {
            mStrAlbumArt = trak.substring(trak.indexOf("<upnp:albumArtURI>"), trak.indexOf("</upnp:albumArtURI>")).replace("<upnp:albumArtURI>", "");
         }
      } catch (Exception e) {
      }
      try {
         if (trak.contains("<song:id>")) {
            mStrSongID = trak.substring(trak.indexOf("<song:id>"), trak.indexOf("</song:id>")).replace("<song:id>", "");
         }
      } catch (Exception e) {
      }
      if (trak.contains("<song:subid>")) {
         trak.substring(trak.indexOf("<song:subid>"), trak.indexOf("</song:subid>")).replace("<song:subid>", "");
      }
      try {
         if (trak.contains("<song:quality>")) {
            mStrQuality = trak.substring(trak.indexOf("<song:quality>"), trak.indexOf("</song:quality>")).replace("<song:quality>", "");
         }
      } catch (Exception e) {
         mStrQuality = "0";
      }
      try {
         if (trak.contains("<song:skiplimit>")) {
            trak.substring(trak.indexOf("<song:skiplimit>"), trak.indexOf("</song:skiplimit>")).replace("<song:skiplimit>", "");
         }
      } catch (Exception e) {
      }

      // DOTALL lets the groups span line breaks. Group 2 is the duration attribute and group 3 the
      // resource URL, and the pattern expects protocolInfo to come before duration.
      Pattern pattern = Pattern.compile("<res protocolInfo=\"(.*)\" duration=\"(.*)\">(.*)</res>",
            Pattern.DOTALL | Pattern.MULTILINE | Pattern.CASE_INSENSITIVE | Pattern.UNIX_LINES);
      Matcher matcher = pattern.matcher(trak);

      if (matcher.find()) {
         mStrDuration = matcher.group(2);
         mStrURI = matcher.group(3);
      }

      item.setTrackName(LPXmlUtil.Decode(mStrTitle).replace("<![CDATA[", "").replace("]]>", ""));
      item.setTrackArtist(LPXmlUtil.Decode(mStrArtist).replace("<![CDATA[", "").replace("]]>", ""));
      item.setAlbumName(LPXmlUtil.Decode(mStrAlbum).replace("<![CDATA[", "").replace("]]>", ""));
      item.setTrackImage(LPXmlUtil.Decode(mStrAlbumArt).replace("<![CDATA[", "").replace("]]>", ""));

      // A numeric id is normalised through Long.parseLong, so "007" becomes "7". A non-numeric id
      // becomes "0", and an empty id leaves the track id unset.
      if (!TextUtils.isEmpty(mStrSongID)) {
         try {
            item.setTrackId(String.valueOf(Long.parseLong(mStrSongID)));
         } catch (Exception e) {
            item.setTrackId("0");
         }
      }

      head.setDescribe(mStrDesc);

      // The duration text comes from the res attribute, so "00:03:25" yields 205000 ms; the value
      // is then narrowed to int.
      int duration = (int) parseDurationMs(mStrDuration);
      item.setTrackDuration(duration);

      item.setTrackUrl(mStrURI);

      // Missing or zero quality is stored as 1, and any other number is kept, so an absent tag
      // gives "1" and "2" gives "2". Non-numeric quality text makes Integer.parseInt throw out of
      // the method.
      int quality = TextUtils.isEmpty(mStrQuality) ? 0 : Integer.parseInt(mStrQuality);
      quality = quality == 0 ? 1 : Integer.parseInt(mStrQuality);
      head.setQuality(String.valueOf(quality));

      return item;
   }

   /**
    * Returns null when the text is not a valid JSON object or any unguarded step throws; a songID
    * that is not a number is skipped instead. Duration goes through parseDurationMs, so "3:05"
    * gives 185000 but "185" stays 185. Only the first entry of trackURIs is used as the track URL.
    */
   public static synchronized LPPlayItem parseJsonItem(String json) {
      try {
         JSONObject o = new JSONObject(json);
         LPPlayItem item = new LPPlayItem();

         if (o.has("songID")) {
            try {
               item.setTrackId(String.valueOf(o.getLong("songID")));
            } catch (Exception e) {
            }
         }

         if (o.has("duration")) {
            item.setTrackDuration((int) parseDurationMs(o.getString("duration")));
         }

         if (o.has("title")) {
            item.setTrackName(o.getString("title"));
         }
         if (o.has("albumArtURI")) {
            item.setTrackImage(o.getString("albumArtURI"));
         }
         if (o.has("album")) {
            item.setAlbumName(o.getString("album"));
         }
         if (o.has("creator")) {
            item.setTrackArtist(o.getString("creator"));
         }
         if (o.has("trackURIs")) {
            try {
               JSONArray arr = o.getJSONArray("trackURIs");
               if (arr.length() > 0) {
                  item.setTrackUrl(arr.getString(0));
               }
            } catch (Exception e) {
            }
         }

         return item;
      } catch (Exception e) {
      }

      return null;
   }

   /**
    * Puts newList into musicLists at newList.getIndex(), changing the caller's list, so that index
    * must already exist in it. Returns an empty string when musicLists is null.
    */
   public static String buildKeyMappingXml(List<LPPlayMusicList> musicLists, LPPlayMusicList newList) {
      String str = "";
      if (musicLists != null) {
         // 用新队列替换对应位置的原有队列
         musicLists.set(newList.getIndex(), newList);

         // key mapping queue
         List<LPPlayMusicList> mKeyList = new ArrayList<>();

         // Slot 0 is a fresh LPPlayMusicList placed ahead of the caller's lists, and the total is
         // brought to 22 entries, written as Key0 to Key21. For example, 5 lists give 1 + 5 + 16
         // padding = 22, and 30 lists give 1 + the first 21 = 22.
         mKeyList.add(new LPPlayMusicList());
         int count = musicLists.size();
         if (count >= 21) {
            mKeyList.addAll(musicLists.subList(0, 21));
         } else {
            mKeyList.addAll(musicLists);
            for (int i = musicLists.size() + 1; i < 22; i++) {
               mKeyList.add(new LPPlayMusicList());
            }
         }

         StringBuilder queues = new StringBuilder("");
         queues.append("<?xml version=\"1.0\"?>");
         queues.append("<KeyList>");
         queues.append("<ListName>KeyMappingQueue</ListName>");
         queues.append("<MaxNumber>21</MaxNumber>");
         for (int i = 0; i < mKeyList.size(); i++) {
            queues.append("<Key").append(i).append(">");
            LPPlayMusicList musicList = mKeyList.get(i);
            if (musicList == null) {
               queues.append("");
            } else {
               musicList.getList();
               LPPlayHeader head = musicList.getHeader();
               StringBuilder builder = new StringBuilder("");
               // A key gets content only when its header has a title or its media source is one
               // specific value; in that case Name is written even if empty. Otherwise the Key
               // element stays empty. Source is written without encoding, while Name and PicUrl
               // are encoded.
               if (head != null && (!TextUtils.isEmpty(head.getHeadTitle()) || TextUtils.equals(head.getMediaSource(), "SPOTIFY"))) {
                  builder.append("<Name>");
                  builder.append(LPXmlUtil.Encode(LPXmlUtil.getCommonStr(head.getHeadTitle())));
                  builder.append("</Name>");

                  if (!TextUtils.isEmpty(head.getMediaSource())) {
                     builder.append("<Source>").append(head.getMediaSource()).append("</Source>");
                  }

                  if (!TextUtils.isEmpty(head.getImageUrl())) {
                     builder.append("<PicUrl>").append(LPXmlUtil.Encode(head.getImageUrl())).append("</PicUrl>");
                  }
               }
               queues.append(builder);
            }
            queues.append("</Key").append(i).append(">");
         }
         queues.append("</KeyList>");
         str = queues.toString();
      }

      return str;
   }

}
