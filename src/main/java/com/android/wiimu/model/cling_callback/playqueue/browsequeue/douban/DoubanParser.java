/*
 * SAX handler that fills a SourceItemDouban from one list chunk of queue XML. startElement records
 * the latest tag name, and characters appends text to a shared buffer while that name is one of
 * the tracked tags. endElement then copies the trimmed buffer into the matching field and starts a
 * fresh buffer. The base SourceItem fields are set directly, while the rest are written through
 * the SourceItemDouban type. Callers build it with the chunk and call parseItem once, which drives
 * these callbacks and returns the item.
 */
package com.android.wiimu.model.cling_callback.playqueue.browsequeue.douban;

import com.android.wiimu.model.cling_callback.playqueue.browsequeue.SaxItemParser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DoubanParser extends SaxItemParser {
	/**
	 * Name of the most recently opened element; it is never cleared on end tags, so text after a
	 * close tag is still credited to that element.
	 */
	String currentElement = null;
	/**
	 * Collects text for the tracked element. It stays null until the first tracked text arrives;
	 * after that, each tracked end tag replaces it with an empty buffer rather than setting it
	 * back to null.
	 */
	StringBuffer textBuffer = null;
	public DoubanParser(String xml) {
		super(xml);
		// Replaces the base item with a SourceItemDouban so the casts in endElement take effect
		// for records built here.
		item = new SourceItemDouban();
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// The base handler sees each text event before it is filed here.
		super.characters(ch, start, length);
		// Text arriving before any start tag is ignored.
		if (currentElement != null) {
			String text = new String(ch, start, length);
			// Every tracked tag name below takes the same step and appends the text. The parser
			// may split one element's text across several calls, so appending rather than
			// assigning keeps it whole. Untracked names, such as the list root tag, drop their
			// text.
			if (currentElement.equals("Name")) {
				if (textBuffer == null) {
					textBuffer = new StringBuffer();
				}
				// Whitespace after a close tag lands here too, because currentElement still names
				// the closed element. For "<Name>A</Name>\n<Source>B</Source>" the buffer holds
				// "\nB" when Source closes, and the trim in endElement leaves "B".
				textBuffer.append(text);
			} else if (currentElement.equals("Source")) {
				if (textBuffer == null) {
					textBuffer = new StringBuffer();
				}
				textBuffer.append(text);
			} else if (currentElement.equals("SearchUrl")) {
				if (textBuffer == null) {
					textBuffer = new StringBuffer();
				}
				textBuffer.append(text);
			} else if (currentElement.equals("PicUrl")) {
				if (textBuffer == null) {
					textBuffer = new StringBuffer();
				}
				textBuffer.append(text);
			} else if (currentElement.equals("Quality")) {
				if (textBuffer == null) {
					textBuffer = new StringBuffer();
				}
				textBuffer.append(text);
			} else if (currentElement.equals("UpdateTime")) {
				if (textBuffer == null) {
					textBuffer = new StringBuffer();
				}
				textBuffer.append(text);
			} else if (currentElement.equals("LastPlayIndex")) {
				if (textBuffer == null) {
					textBuffer = new StringBuffer();
				}
				textBuffer.append(text);
			} else if (currentElement.equals("TrackNumber")) {
				if (textBuffer == null) {
					textBuffer = new StringBuffer();
				}
				textBuffer.append(text);
			} else if (currentElement.equals("Login_username")) {
				if (textBuffer == null) {
					textBuffer = new StringBuffer();
				}
				textBuffer.append(text);
			} else if (currentElement.equals("Login_password")) {
				if (textBuffer == null) {
					textBuffer = new StringBuffer();
				}
				textBuffer.append(text);
			} else if (currentElement.equals("AutoGenerate")) {
				if (textBuffer == null) {
					textBuffer = new StringBuffer();
				}
				textBuffer.append(text);
			} else if (currentElement.equals("StationLimit")) {
				if (textBuffer == null) {
					textBuffer = new StringBuffer();
				}
				textBuffer.append(text);
			} else if (currentElement.equals("MarkSearch")) {
				if (textBuffer == null) {
					textBuffer = new StringBuffer();
				}
				textBuffer.append(text);
			} else if (currentElement.equals("StationID")) {
				if (textBuffer == null) {
					textBuffer = new StringBuffer();
				}
				textBuffer.append(text);
			} else if (currentElement.equals("Description")) {
				if (textBuffer == null) {
					textBuffer = new StringBuffer();
				}
				textBuffer.append(text);
			} else if (currentElement.equals("Group_name")) {
				if (textBuffer == null) {
					textBuffer = new StringBuffer();
				}
				textBuffer.append(text);
			} else if (currentElement.equals("Collected")) {
				if (textBuffer == null) {
					textBuffer = new StringBuffer();
				}
				textBuffer.append(text);
			} else if (currentElement.equals("MaxTrackNumber")) {
				if (textBuffer == null) {
					textBuffer = new StringBuffer();
				}
				textBuffer.append(text);
			} else if (currentElement.equals("CurrentPage")) {
				if (textBuffer == null) {
					textBuffer = new StringBuffer();
				}
				textBuffer.append(text);
			} else if (currentElement.equals("TotalPages")) {
				if (textBuffer == null) {
					textBuffer = new StringBuffer();
				}
				textBuffer.append(text);
			} else if (currentElement.equals("Tracks")) {
				if (textBuffer == null) {
					textBuffer = new StringBuffer();
				}
				textBuffer.append(text);
			}else if (currentElement.equals("Icon")) {
				if (textBuffer == null) {
					textBuffer = new StringBuffer();
				}
				textBuffer.append(text);
			}else if (currentElement.equals("UserID")) {
				if (textBuffer == null) {
					textBuffer = new StringBuffer();
				}
				textBuffer.append(text);
			} else if (currentElement.equals("LikeNum")) {
				if (textBuffer == null) {
					textBuffer = new StringBuffer();
				}
				textBuffer.append(text);
			} else if (currentElement.equals("BannedNum")) {
				if (textBuffer == null) {
					textBuffer = new StringBuffer();
				}
				textBuffer.append(text);
			} else if (currentElement.equals("PlayedNum")) {
				if (textBuffer == null) {
					textBuffer = new StringBuffer();
				}
				textBuffer.append(text);
			} else if (currentElement.equals("ProStatus")) {
				if (textBuffer == null) {
					textBuffer = new StringBuffer();
				}
				textBuffer.append(text);
			} else if (currentElement.equals("ProExprieDate")) {
				// ProExprieDate is the tag name matched here and in endElement; it fills
				// proExpireDate.
				if (textBuffer == null) {
					textBuffer = new StringBuffer();
				}
				textBuffer.append(text);
			}
		}
	}

	/**
	 * Only delegates; the item needs no final step once the document ends.
	 */
	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		// A tracked end tag copies the trimmed buffer into its field and starts an empty buffer.
		// Untracked tags leave the buffer as it is, so any text already in it carries over into
		// the next tracked element.
		if (qName != null) {
			if (qName.equals("Name")) {
				// A null buffer means no tracked text has been seen yet, and the early return
				// leaves the field at its default; for example, an empty first <Name></Name> keeps
				// Name as "". Once the buffer exists, an empty element instead yields the trimmed
				// leftover, usually "".
				if (textBuffer == null)
					return;
				// Trimming strips the whitespace carried in from the previous close tag as well as
				// the element's own padding.
				item.Name = textBuffer.toString().trim();
				// A fresh buffer keeps this value from leaking into the next tracked field.
				textBuffer = new StringBuffer();
			} else if (qName.equals("Source")) {
				if (textBuffer == null)
					return;
				item.Source = textBuffer.toString().trim();
				textBuffer = new StringBuffer();
			} else if (qName.equals("SearchUrl")) {
				if (textBuffer == null)
					return;
				item.SearchUrl = textBuffer.toString().trim();
				textBuffer = new StringBuffer();
			} else if (qName.equals("PicUrl")) {
				if (textBuffer == null)
					return;
				// The constructor sets item to a SourceItemDouban, so this check passes for items
				// built here; PicUrl is written through that type.
				if (item instanceof SourceItemDouban) {
					((SourceItemDouban) item).PicUrl = textBuffer.toString()
							.trim();
				}
				textBuffer = new StringBuffer();
			} else if (qName.equals("Quality")) {
				if (textBuffer == null)
					return;
				item.Quality = textBuffer.toString().trim();
				textBuffer = new StringBuffer();
			} else if (qName.equals("UpdateTime")) {
				if (textBuffer == null)
					return;
				item.UpdateTime = textBuffer.toString().trim();
				textBuffer = new StringBuffer();
			} else if (qName.equals("LastPlayIndex")) {
				if (textBuffer == null)
					return;
				item.LastPlayIndex = textBuffer.toString().trim();
				textBuffer = new StringBuffer();
			} else if (qName.equals("TrackNumber")) {
				if (textBuffer == null)
					return;
				item.TrackNumber = textBuffer.toString().trim();
				textBuffer = new StringBuffer();
			} else if (qName.equals("Login_username")) {
				if (textBuffer == null)
					return;
				// From here on, each tracked tag writes a string field that SourceItem does not
				// declare, under a lower-case name; for example, Login_username goes into
				// loginUsername.
				if (item instanceof SourceItemDouban) {
					((SourceItemDouban) item).loginUsername = textBuffer
							.toString().trim();
				}
				textBuffer = new StringBuffer();
			} else if (qName.equals("Login_password")) {
				if (textBuffer == null)
					return;
				if (item instanceof SourceItemDouban) {
					((SourceItemDouban) item).loginPassword = textBuffer
							.toString().trim();
				}
				textBuffer = new StringBuffer();
			} else if (qName.equals("AutoGenerate")) {
				if (textBuffer == null)
					return;
				if (item instanceof SourceItemDouban) {
					((SourceItemDouban) item).autoGenerate = textBuffer
							.toString().trim();
				}
				textBuffer = new StringBuffer();
			} else if (qName.equals("StationLimit")) {
				if (textBuffer == null)
					return;
				if (item instanceof SourceItemDouban) {
					((SourceItemDouban) item).stationLimit = textBuffer
							.toString().trim();
				}
				textBuffer = new StringBuffer();
			} else if (qName.equals("MarkSearch")) {
				if (textBuffer == null)
					return;
				if (item instanceof SourceItemDouban) {
					((SourceItemDouban) item).markSearch = textBuffer
							.toString().trim();
				}
				textBuffer = new StringBuffer();
			} else if (qName.equals("StationID")) {
				if (textBuffer == null)
					return;
				if (item instanceof SourceItemDouban) {
					((SourceItemDouban) item).stationId = textBuffer
							.toString().trim();
				}
				textBuffer = new StringBuffer();
			} else if (qName.equals("Description")) {
				if (textBuffer == null)
					return;
				if (item instanceof SourceItemDouban) {
					((SourceItemDouban) item).description = textBuffer
							.toString().trim();
				}
				textBuffer = new StringBuffer();
			} else if (qName.equals("Group_name")) {
				if (textBuffer == null)
					return;
				if (item instanceof SourceItemDouban) {
					((SourceItemDouban) item).groupName = textBuffer
							.toString().trim();
				}
				textBuffer = new StringBuffer();
			} else if (qName.equals("Collected")) {
				if (textBuffer == null)
					return;
				if (item instanceof SourceItemDouban) {
					((SourceItemDouban) item).collected = textBuffer
							.toString().trim();
				}
				textBuffer = new StringBuffer();
			} else if (qName.equals("MaxTrackNumber")) {
				if (textBuffer == null)
					return;
				if (item instanceof SourceItemDouban) {
					((SourceItemDouban) item).maxTrackNumber = textBuffer
							.toString().trim();
				}
				textBuffer = new StringBuffer();
			} else if (qName.equals("CurrentPage")) {
				if (textBuffer == null)
					return;
				// CurrentPage and TotalPages are kept as text in currentPage and totalPages. This
				// parser never sets the int fields CurrentPage and TotalPages from SourceItem, so
				// they keep their default of 1.
				if (item instanceof SourceItemDouban) {
					((SourceItemDouban) item).currentPage = textBuffer
							.toString().trim();
				}
				textBuffer = new StringBuffer();
			} else if (qName.equals("TotalPages")) {
				if (textBuffer == null)
					return;
				if (item instanceof SourceItemDouban) {
					((SourceItemDouban) item).totalPages = textBuffer
							.toString().trim();
				}
				textBuffer = new StringBuffer();
			} else if (qName.equals("Tracks")) {
				if (textBuffer == null)
					return;
				if (item instanceof SourceItemDouban) {
					((SourceItemDouban) item).tracks = textBuffer
							.toString().trim();
				}
				textBuffer = new StringBuffer();
			} else if (qName.equals("Icon")) {
				if (textBuffer == null)
					return;
				if (item instanceof SourceItemDouban) {
					((SourceItemDouban) item).icon = textBuffer
							.toString().trim();
				}
				textBuffer = new StringBuffer();
			} else if (qName.equals("UserID")) {
				if (textBuffer == null)
					return;
				if (item instanceof SourceItemDouban) {
					((SourceItemDouban) item).userId = textBuffer.toString()
							.trim();
				}
				textBuffer = new StringBuffer();
			} else if (qName.equals("LikeNum")) {
				if (textBuffer == null)
					return;
				if (item instanceof SourceItemDouban) {
					((SourceItemDouban) item).likeNum = textBuffer.toString()
							.trim();
				}
				textBuffer = new StringBuffer();
			} else if (qName.equals("BannedNum")) {
				if (textBuffer == null)
					return;
				if (item instanceof SourceItemDouban) {
					((SourceItemDouban) item).bannedNum = textBuffer
							.toString().trim();
				}
				textBuffer = new StringBuffer();
			} else if (qName.equals("PlayedNum")) {
				if (textBuffer == null)
					return;
				if (item instanceof SourceItemDouban) {
					((SourceItemDouban) item).playedNum = textBuffer
							.toString().trim();
				}
				textBuffer = new StringBuffer();
			} else if (qName.equals("ProStatus")) {
				if (textBuffer == null)
					return;
				if (item instanceof SourceItemDouban) {
					((SourceItemDouban) item).proStatus = textBuffer
							.toString().trim();
				}
				textBuffer = new StringBuffer();
			} else if (qName.equals("ProExprieDate")) {
				if (textBuffer == null)
					return;
				if (item instanceof SourceItemDouban) {
					((SourceItemDouban) item).proExpireDate = textBuffer
							.toString().trim();
				}
				textBuffer = new StringBuffer();
			}
		}
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		// Only the name is recorded: attributes are ignored and the buffer is not cleared, so
		// leftover text from before this tag stays in front of its content.
		currentElement = qName;
	}

}
