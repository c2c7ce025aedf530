/*
 * Collects the text of one track metadata XML document into an LPPlayItem during a SAX parse.
 * startElement records the current tag and clears that tag's buffer, characters appends text to
 * it, and endElement copies the finished buffer into item. Because values reach item only at end
 * tags, item is complete only after the parse ends. The item is created in startDocument and
 * shared by all recognised elements.
 */
package app.alarm.parse;

import com.zentalia.lpmdpkit.bean.LPPlayItem;
import com.zentalia.lpmdpkit.utils.LPXmlUtil;

import lombok.SneakyThrows;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class MetadataXmlHandler extends DefaultHandler {

   /**
    * Created fresh on each startDocument. The res branch of startElement also creates it if no
    * document start was seen. The caller reads it after parsing.
    */
   public LPPlayItem item;
   public StringBuffer res = new StringBuffer();
   public StringBuffer title = new StringBuffer();
   public StringBuffer artist = new StringBuffer();
   public StringBuffer album = new StringBuffer();
   public StringBuffer album_art = new StringBuffer();

   /**
    * This stays set after the closing tag, so whitespace between elements lands in the last
    * buffer. That does not change item, which already took its value at the end tag.
    */
   public String currentTag = null;

   @Override
   @SneakyThrows
   public void characters (char[] ch, int start, int length) {
      super.characters(ch, start, length);
      // SAX may deliver one text node in several calls, so text is appended rather than assigned;
      // the buffer is reset in startElement.
      if (currentTag != null) {
         String theString = new String(ch, start, length);
         if (currentTag.equals("res")) {
            res.append(theString);
         } else if (currentTag.equals("dc:title")) {
            title.append(theString);
         } else if (currentTag.equals("upnp:artist")) {
            artist.append(theString);
         } else if (currentTag.equals("upnp:album")) {
            album.append(theString);
         } else if (currentTag.equals("upnp:albumArtURI")) {
            album_art.append(theString);
         }
      }
   }

   @Override
   @SneakyThrows
   public void endDocument () {
      super.endDocument();
   }

   @Override
   @SneakyThrows
   public void endElement (String uri, String localName, String qName) {
      super.endElement(uri, localName, qName);
      if (qName != null) {
         if (qName.equals("res")) {
            // Only the track URL is passed through LPXmlUtil.Decode; the other fields are stored
            // as received.
            item.setTrackUrl(LPXmlUtil.Decode(res.toString()));
         } else if (qName.equals("dc:title")) {
            item.setTrackName(title.toString());
         } else if (qName.equals("upnp:artist")) {
            item.setTrackArtist(artist.toString());
         } else if (qName.equals("upnp:album")) {
            item.setAlbumName(album.toString());
         } else if (qName.equals("upnp:albumArtURI")) {
            item.setTrackImage(album_art.toString());
         }
      }
   }

   @Override
   @SneakyThrows
   public void startDocument () {
      super.startDocument();
      item = new LPPlayItem();
   }

   @Override
   @SneakyThrows
   public void startElement (String uri, String localName, String qName, Attributes attributes) {
      super.startElement(uri, localName, qName, attributes);
      currentTag = qName;
      if (qName == null) {
         return;
      } else if (qName.equals("res")) {
         if (item == null) {
            item = new LPPlayItem();
         }
         res = new StringBuffer();
      } else if (qName.equals("dc:title")) {
         title = new StringBuffer();
      } else if (qName.equals("upnp:artist")) {
         artist = new StringBuffer();
      } else if (qName.equals("upnp:album")) {
         album = new StringBuffer();
      } else if (qName.equals("upnp:albumArtURI")) {
         album_art = new StringBuffer();
      }
   }

}
