/*
 * Parses a play-queue XML document into a PlayQueue that holds the current list name and one
 * PlayListInfo per ListN element. parse renames each numbered ListN tag to ListRoot and runs
 * PlayQueueHandler over the result. The handler creates objects from text events and files each
 * list into queue.lists when its ListRoot closes. Any exception, including a number that fails to
 * parse, is printed and gives null.
 */
package com.android.wiimu.model.cling_callback.playqueue.xml;

import playqueue.PlayListInfo;
import playqueue.PlayQueue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PlayQueueXml {
	
	public static synchronized PlayQueue parse(String xmlStr){
		xmlStr = xmlStr.replaceAll("<List[0-9]+>", "<ListRoot>");
		xmlStr = xmlStr.replaceAll("</List[0-9]+>", "</ListRoot>");
		
		try {
			InputStream inputStream = new ByteArrayInputStream(xmlStr.getBytes("utf-8"));
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// the play queue never needs external entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser parser = factory.newSAXParser();
			PlayQueueHandler handler = new PlayQueueHandler(); 
			parser.parse(inputStream, handler);
			inputStream.close();
			return handler.getQueue(); 
		} catch (Exception e) {
			e.printStackTrace();
		}  
		return null;
	}
	
	public static class PlayQueueHandler extends DefaultHandler{
		String currentTag = null;
		PlayQueue queue = null;
		/**
		 * Stays -1 until CurrentPlayList appears. The value 0 then routes the next Name to
		 * currentListName and moves the index to 1, after which each Name goes to the open list.
		 */
		int currentListIndex = -1;
		PlayListInfo currentList = null;
		final String listRootTag = "ListRoot";
		final String listRootOpenTag = "<ListRoot>";
		final String listRootCloseTag = "</ListRoot>";
		
		public PlayQueueHandler(){}
		
		public PlayQueue getQueue(){
			return queue;
		}
		
		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			if(currentTag == null) return;
			
			// Values are trimmed. The queue is created by text that follows PlayQueue, and each
			// PlayListInfo by text that follows ListRoot, so those opening tags need some text,
			// such as whitespace, right after them.
			String value = new String(ch, start,length).trim();
			if(currentTag.equals("PlayQueue")){
				queue = new PlayQueue();
			} else if(currentTag.equals("TotalQueue")){
				queue.totalQueue = Integer.parseInt(value);
				
			} else if(currentTag.equals("CurrentPlayList")){
				currentListIndex = 0;
				
			} else if(currentTag.equals("Name")){
				if(currentListIndex == 0){
					queue.currentListName = value;
					currentListIndex ++;
				} else{
					if(currentList != null) currentList.name = value;
				}
				
			} else if(currentTag.equals(listRootTag)){
				currentList = new PlayListInfo();
				
			} else if(currentTag.equals("ListInfo")){//do nothing
			} else if(currentTag.equals("Source")){
				currentList.source = value;
			} else if(currentTag.equals("SearchUrl")){
				currentList.searchUrl = value;
			} else if(currentTag.equals("Quality")){
				currentList.quality = Integer.parseInt(value);
			} else if(currentTag.equals("UpdateTime")){
				currentList.updateTime = Long.parseLong(value);
			} else if(currentTag.equals("LastPlayIndex")){
				currentList.lastPlayIndex = Integer.parseInt(value);
			} else if(currentTag.equals("TrackNumber")){
				currentList.trackNumber = Integer.parseInt(value);
			}
		}

		public void endElement(String uri, String localName,String qName) throws SAXException {
			super.endElement(uri, localName, qName);
			currentTag = qName;
			
			if(currentTag.equals(listRootTag)){
				// Lists are keyed by name, which comes from the Name element inside the ListRoot.
				queue.lists.put(currentList.name, currentList);
			}
			// Text after a closing tag is ignored until the next element opens.
			currentTag = null;
		}
		
		@Override
		public void startElement(String uri, String localName,String qName, Attributes attributes) throws SAXException {
			currentTag = qName;
		}
	}//PlayQueueHandler
}
