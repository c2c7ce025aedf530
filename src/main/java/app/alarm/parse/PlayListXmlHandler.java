/*
 * Parses XML made of Key elements into a list of LPPlayMusicList objects, one per Key. A Key start
 * tag opens a new list, header and item list, and Name, Url, PicUrl and Source text fill the
 * header. Each Metadata element holds escaped track XML, which is decoded and parsed by a nested
 * SAX parse through MetadataXmlHandler into an LPPlayItem. The Key end tag attaches the header and
 * moves the list into playLists, which callers read after the parse.
 */
package app.alarm.parse;

import com.zentalia.lpmdpkit.bean.LPPlayHeader;
import com.zentalia.lpmdpkit.bean.LPPlayItem;
import com.zentalia.lpmdpkit.bean.LPPlayMusicList;
import com.zentalia.lpmdpkit.utils.LPXmlUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import lombok.SneakyThrows;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PlayListXmlHandler extends DefaultHandler {

   /**
    * This is the result of the parse. Each entry is added when its Key element closes, so a list
    * whose Key tag never closes is not included.
    */
   public List<LPPlayMusicList> playLists = new ArrayList<LPPlayMusicList>();
   public LPPlayMusicList currentList;
   public LPPlayHeader currentHeader;
   /**
    * Shared by reference with currentList through setList, so items added after the first Metadata
    * element still show up in that list.
    */
   public List<LPPlayItem> currentItems = new ArrayList<LPPlayItem>();
   public StringBuffer ListName = new StringBuffer();
   public StringBuffer Url = new StringBuffer();
   public StringBuffer Metadata = new StringBuffer();

   public StringBuffer album_art_uri = new StringBuffer();
   public StringBuffer ListSource = new StringBuffer();

   public String currentTag = null;

   @Override
   @SneakyThrows
   public void characters (char[] ch, int start, int length) {
      super.characters(ch, start, length);
      if (currentTag != null) {
         String theString = new String(ch, start, length);
         // Text directly inside Key is ignored; only its child elements carry data.
         if (currentTag.equals("Key")) {

         } else if (currentTag.equals("Name")) {
            ListName.append(theString);
         } else if (currentTag.equals("Url")) {
            Url.append(theString);
         } else if (currentTag.equals("Metadata")) {
            Metadata.append(theString);
         } else if (currentTag.equals("PicUrl")) {
            album_art_uri.append(theString);
         } else if (currentTag.equals("Source")) {
            ListSource.append(theString);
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
      // Elements outside a Key are ignored because currentList is null there. This also drops Name
      // or Metadata elements that appear after a Key has closed.
      if (qName != null && this.currentList != null) {
         if (qName.equals("Key")) {
            this.currentList.setHeader(this.currentHeader);
            this.playLists.add(currentList);

            // Clearing both fields stops later elements from writing into a list that is already
            // in playLists.
            this.currentList = null;
            this.currentHeader = null;
         } else if (qName.equals("Name")) {
            this.currentHeader.setHeadTitle(LPXmlUtil.Decode(ListName.toString()));
         } else if (qName.equals("Url")) {
            this.currentHeader.setSearchUrl(LPXmlUtil.Decode(Url.toString()));
         } else if (qName.equals("Metadata")) {
            // If the nested parse fails, parseMetaData returns null, and that null is still added
            // as an item.
            this.currentItems.add(
                  parseMetaData(LPXmlUtil.Decode(Metadata.toString())));
            this.currentList.setList(this.currentItems);

         } else if (qName.equals("PicUrl")) {
            this.currentHeader.setImageUrl(LPXmlUtil.Decode(album_art_uri.toString()));
         } else if (qName.equals("Source")) {
            // The source value is stored without decoding, unlike the other header fields.
            this.currentHeader.setMediaSource(ListSource.toString());
         }
      }
   }

   @Override
   @SneakyThrows
   public void startDocument () {
      super.startDocument();
   }

   @Override
   @SneakyThrows
   public void startElement (String uri, String localName, String qName, Attributes attributes) {
      super.startElement(uri, localName, qName, attributes);
      currentTag = qName;
      if (qName == null) {
         return;
      } else if (qName.equals("Key")) {
         currentList = new LPPlayMusicList();
         this.currentHeader = new LPPlayHeader();
         this.currentItems = new ArrayList<LPPlayItem>();
      } else if (qName.equals("Name")) {
         ListName = new StringBuffer();
      } else if (qName.equals("Url")) {
         Url = new StringBuffer();
      } else if (qName.equals("Metadata")) {
         Metadata = new StringBuffer();
      } else if (qName.equals("PicUrl")) {
         album_art_uri = new StringBuffer();
      } else if (qName.equals("Source")) {
         ListSource = new StringBuffer();
      }
   }

   /**
    * Runs a separate SAX parser on the decoded metadata string and returns the handler's item. It
    * returns null when configuration, parsing or reading fails, and the exception is only printed.
    * The string is turned into bytes with the platform default charset.
    */
   private LPPlayItem parseMetaData (String xml) {
      LPPlayItem item = null;
      try {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         // External general and parameter entities and external DTD loading are turned off before
         // the parser is created, so the parser does not resolve external entities or load an
         // external DTD for the embedded metadata.
         disableFeature(factory, "http://xml.org/sax/features/external-general-entities");
         disableFeature(factory, "http://xml.org/sax/features/external-parameter-entities");
         disableFeature(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd");
         SAXParser parser = factory.newSAXParser();
         MetadataXmlHandler handler = new MetadataXmlHandler();
         parser.parse(new ByteArrayInputStream(xml.getBytes()), handler);
         item = handler.item;
      } catch (ParserConfigurationException e) {
         e.printStackTrace();
      } catch (SAXException e) {
         e.printStackTrace();
      } catch (IOException e) {
         e.printStackTrace();
      }
      return item;
   }

   /**
    * A factory that does not recognise a feature throws here; the exception is printed and parser
    * creation goes on with that feature unchanged.
    */
   private static void disableFeature (SAXParserFactory factory, String feature) {
      try {
         factory.setFeature(feature, false);
      } catch (ParserConfigurationException | SAXException e) {
         e.printStackTrace();
      }
   }

}
