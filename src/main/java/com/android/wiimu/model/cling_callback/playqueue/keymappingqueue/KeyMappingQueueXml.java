/*
 * Builds and parses the key-mapping list that is exchanged as XML. toXml and toXmlWithActionFlag
 * join a fixed KeyList header with one numbered Key1..KeyN element per item, and
 * KeyMappingItem.toXml supplies each element's body. parse rewrites those numbered tags to a plain
 * Key so that one SAX handler can collect them. parseList then feeds the string to
 * KeyMappingQueueHandler, which builds one KeyMappingItem per Key element.
 */
package com.android.wiimu.model.cling_callback.playqueue.keymappingqueue;

import com.android.wiimu.model.cling_callback.playqueue.xml.PlayQueueXmlCodec;
import com.zentalia.log.ZentaliaLog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class KeyMappingQueueXml {
	
	public static final String LIST_NAME = "KeyMappingQueue";
	public static final int MAX_NUMBER = 20;

	private KeyMappingQueueXml(){
	}
	
	/** 空xml */
	public static String emptyXml(){
		// A null list writes only the ListName and MaxNumber header, with no Key elements.
		String xml = toXml(null);
		return xml;
	}
	
	/** 自定义xml */
	public static String toXml(List<KeyMappingItem> items){
		String xml = "";
		xml += "<?xml version=\"1.0\"?>";
		xml += "<KeyList> ";
		xml += "<ListName>" + PlayQueueXmlCodec.encode(LIST_NAME) + "</ListName>";
		xml += "<MaxNumber>" + MAX_NUMBER + "</MaxNumber> ";
		if(items != null){
			for(int i = 0; i < items.size(); i++){
				// Tags are numbered from 1, so two items give Key1 and Key2. An item without a
				// name yields an empty element.
				xml += "<Key" + (i + 1) + ">" + items.get(i).toXml() + "</Key" + (i + 1) + ">";
			}
		}
		xml += "</KeyList>";
		return xml;
	}

	public static synchronized List<KeyMappingItem> parse(String xmlString) throws Exception {
		// Only one- or two-digit suffixes match, so Key1 through Key99 are normalized. A tag such
		// as Key100 keeps its name and is not read as an item.
		xmlString = xmlString.replaceAll("<Key\\d{1,2}>","<Key>");
		xmlString = xmlString.replaceAll("</Key\\d{1,2}>","</Key>");
		ZentaliaLog.i("UPNP-SEARCH", "keymapping xmlContext: " + xmlString);
		return parseList(xmlString);
	}
	
	/** 自定义xml */
	public static String toXmlWithActionFlag(List<KeyMappingItem> items){
		String xml = "";
		xml += "<?xml version=\"1.0\"?>";
		xml += "<KeyList> ";
		xml += "<ListName>" + PlayQueueXmlCodec.encode(LIST_NAME) + "</ListName>";
		// This ActionFlag element, placed before MaxNumber, is the only difference from toXml.
		xml += "<ActionFlag>1</ActionFlag>";
		xml += "<MaxNumber>" + MAX_NUMBER + "</MaxNumber> ";
		if(items != null){
			for(int i = 0; i < items.size(); i++){
				xml += "<Key" + (i + 1) + ">" + items.get(i).toXml() + "</Key" + (i + 1) + ">";
			}
		}
		xml += "</KeyList>";
		return xml;
	}
	
	/**
	 * SAX handler that builds items in document order. startElement opens a new item or clears a
	 * field buffer, characters appends text to the buffer of the open tag, and endElement copies
	 * the buffer into the open item.
	 */
	static class KeyMappingQueueHandler extends DefaultHandler {

		List<KeyMappingItem> items;
		KeyMappingItem current;
		StringBuffer nameBuf = new StringBuffer();
		StringBuffer urlBuf = new StringBuffer();
		StringBuffer picUrlBuf = new StringBuffer();
		StringBuffer metadataBuf = new StringBuffer();
		StringBuffer sourceBuf = new StringBuffer();
		String currentTag = null;
		
		public KeyMappingQueueHandler(){
			items = new ArrayList<KeyMappingItem>();
		}
		
		public List<KeyMappingItem> getItems(){
			return items;
		}

		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			super.characters(ch, start, length);
			// currentTag is not cleared when an element closes, so text after a close tag, such as
			// whitespace, lands in that field's buffer. The value has already been copied by then,
			// and the buffer is renewed at the field's next opening tag.
			if(currentTag != null){
				String value = new String(ch, start,length);
				
				if(currentTag.equals("Name")){
					nameBuf.append(value);
				} else if(currentTag.equals("Url")){
					urlBuf.append(value);
				} else if(currentTag.equals("Metadata")){
					metadataBuf.append(value);
				} else if(currentTag.equals("PicUrl")){
					picUrlBuf.append(value);
				} else if(currentTag.equals("Source")){
					sourceBuf.append(value);
				}
			}
		}

		@Override
		public void endDocument() throws SAXException {
			super.endDocument();
		}

		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException {
			super.endElement(uri, localName, qName);
			// Field tags outside a Key element are ignored, because current is null there.
			if(qName == null || current == null) return;
			
			if(qName.equals("Key")){
				// A non-empty Url sets includeUrl, so writing the item back out keeps its Url and
				// Metadata.
				if( current.url!=null&&current.url.length()>0){
					current.includeUrl = true;
				}
				items.add(current);
				current = null;
				
			} else if(qName.equals("Name")){
				// Name and Url are decoded with PlayQueueXmlCodec; Metadata, PicUrl and Source are
				// stored as read.
				current.name = PlayQueueXmlCodec.decode(nameBuf.toString());
			} else if(qName.equals("Url")){
				current.url = PlayQueueXmlCodec.decode(urlBuf.toString());
			} else if(qName.equals("Metadata")){
				current.metadata = metadataBuf.toString();
			} else if(qName.equals("PicUrl")){
				current.picUrl = picUrlBuf.toString();
			} else if(qName.equals("Source")){
				current.source = sourceBuf.toString();
			}
		}

		@Override
		public void startDocument() throws SAXException {
			super.startDocument();
		}

		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
			super.startElement(uri, localName, qName, attributes);
			currentTag = qName;
			if(currentTag == null) return;
			
			if(currentTag.equals("Key")){
				current = new KeyMappingItem();
			} else if(qName.equals("Name")){
				nameBuf = new StringBuffer();
			} else if(currentTag.equals("Url")){
				urlBuf = new StringBuffer();
			} else if(currentTag.equals("Metadata")){
				metadataBuf = new StringBuffer();
			} else if(currentTag.equals("PicUrl")){
				picUrlBuf = new StringBuffer();
			} else if(currentTag.equals("Source")){
				sourceBuf = new StringBuffer();
			}
		}
		
	}
	/**
	 * A new factory, parser and handler are made for each call, so parse state does not carry over
	 * between calls. The bytes come from the platform default charset.
	 */
	private static List<KeyMappingItem> parseList(String xmlString) throws ParserConfigurationException, SAXException, IOException{
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// the key list never needs external entities
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser parser = factory.newSAXParser();
		KeyMappingQueueHandler handler = new KeyMappingQueueHandler();
		ByteArrayInputStream bais = new ByteArrayInputStream(xmlString.getBytes());
		parser.parse(bais, handler);
		return handler.getItems();
	}
}
