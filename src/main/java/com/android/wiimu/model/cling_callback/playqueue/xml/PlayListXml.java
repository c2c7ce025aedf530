/*
 * Parses a play-list XML document into a PlayList that holds a PlayListInfo and a list of
 * AlbumInfo tracks. parse renames every numbered TrackN element to TrackRoot, then a SAX pass
 * through PlayListHandler fills the model as tags open and close. Any failure is printed and null
 * is returned.
 */
package com.android.wiimu.model.cling_callback.playqueue.xml;

import com.android.wiimu.model.cling_callback.playqueue.AlbumInfoXmlParse;
import app.model.AlbumInfo;
import playqueue.PlayList;
import playqueue.PlayListInfo;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PlayListXml {

	public static PlayList parse(String xmlStr){
		// Any number of digits matches here, so Track1 and Track120 both become TrackRoot.
		xmlStr = xmlStr.replaceAll("<Track[0-9]+>", "<TrackRoot>");
		xmlStr = xmlStr.replaceAll("</Track[0-9]+>", "</TrackRoot>");
		try {
			InputStream inputStream = new ByteArrayInputStream(xmlStr.getBytes("UTF-8"));
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// the play list never needs external entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser parser = factory.newSAXParser();
			PlayListHandler handler = new PlayListHandler(); 
			parser.parse(inputStream, handler);
			inputStream.close();
			
			return handler.getPlayList();
		} catch (Exception e) {
			e.printStackTrace();
		}  
		return null;
	}
	
	static class PlayListHandler extends DefaultHandler {

		PlayList playList = null;
		PlayListInfo listInfo = null;
		AlbumInfo track = null;
		StringBuffer metadataBuf = null;
		StringBuffer urlBuf = null;
		StringBuffer listNameBuf = null; 
		final String trackRootTag = "TrackRoot";
		final String trackRootOpenTag = "<TrackRoot>";
		final String trackRootCloseTag = "</TrackRoot>";
		
		String currentTag = null;

		public PlayList getPlayList(){
			return playList;
		}
		
		/**
		 * Objects are created from character events: playList when text follows PlayList, the
		 * track list when text follows Tracks, and fresh URL and metadata buffers when text
		 * follows TrackRoot. Each of these opening tags therefore needs some text, such as
		 * whitespace, right after it.
		 */
		public void characters(char[] ch, int start, int length)
		throws SAXException {
			if (currentTag == null) {
				return;
			}

			String text = new String(ch, start, length);
			String value = text.trim();

			if (currentTag.equals("PlayList")) {
				playList = new PlayList();
				listNameBuf = new StringBuffer();
				return;
			}

			if (currentTag.equals("ListName")) {				
				listNameBuf.append(text);
		        return;
			}
			
			if (currentTag.equals("ListInfo")) {
				return;
			}
			
			// listInfo exists only after ListName has closed, so SourceName and the other info
			// tags must follow ListName.
			if (currentTag.equals("SourceName")) {
				listInfo.source = value;
				return;
			}
			
			if (currentTag.equals("SearchUrl")) {
				listInfo.searchUrl = value;
				return;
			}
			
			if (currentTag.equals("TrackNumber")) {
				try {
					// A value that is empty or not a number becomes 0, here and in the three
					// numeric fields below.
					listInfo.trackNumber = Integer.parseInt(value);
				}
				catch (Exception e) {
					listInfo.trackNumber = 0;
				}
				
				return;
			}
			
			if (currentTag.equals("Quality")) {
				try {
					listInfo.quality = Integer.parseInt(value);
				}
				catch (Exception e) {
					listInfo.quality = 0;
				}
				
				return;
			}
			
			if (currentTag.equals("UpdateTime")) {
				try {
					listInfo.updateTime = Long.parseLong(value);
				}
				catch (Exception e) {
					listInfo.updateTime = 0;
				}
				
				return;
			}
			
			if (currentTag.equals("LastPlayIndex")) {
				try {
					listInfo.lastPlayIndex = Integer.parseInt(value);
				}
				catch (Exception e) {
					listInfo.lastPlayIndex = 0;
				}
				
				return;
			}
			
			if (currentTag.equals("Tracks")) {
				playList.tracks = new ArrayList<AlbumInfo>();
				return;
			}
			
			if (currentTag.equals("TrackRoot")) {
				urlBuf = new StringBuffer();
				metadataBuf = new StringBuffer();
				return;
			}			
			
			if (currentTag.equals("URL")) {				
				urlBuf.append(text);
		        return;
			}
			
			if (currentTag.equals("Metadata")) {				
				metadataBuf.append(text);
		        return;
			}			
		}
		
		public void endDocument() throws SAXException {
			super.endDocument();
		}

		public void endElement(String uri, String localName, String qName)
		throws SAXException {
			super.endElement(uri, localName, qName);
			// Clearing the tag means text between a closing tag and the next opening tag is
			// ignored.
			currentTag = null;

			if (qName == null)
		    {
				return;
		    }	
			
			if (qName.equals("ListName"))
			{
				listInfo = new PlayListInfo();
				listInfo.name = listNameBuf.toString().trim();
			}
			
			if (qName.equals("ListInfo"))
			{
				playList.listInfo = listInfo;
			}
			else if (qName.equals("Metadata")) {
				try {
					// The metadata text is trimmed, decoded and parsed into an AlbumInfo, whose
					// playUri is the trimmed URL text. A failure is printed and skipped.
					track = AlbumInfoXmlParse.parse(PlayQueueXmlCodec.decode(metadataBuf.toString().trim()));
					track.playUri = urlBuf.toString().trim();
				}
				catch (Exception e) {
					e.printStackTrace();
				}				
			} else if (qName.equals(trackRootTag) && (track != null)) {
				playList.tracks.add(track);
			}
		}		
		
		public void startDocument() throws SAXException {
			super.startDocument();
		}

		public void startElement(String uri, String localName,
				String qName, Attributes attributes)
		throws SAXException {
			super.startElement(uri, localName, qName, attributes);

			currentTag = qName;
		}
	}	
}
