/*
 * SAX callbacks that fill the IHeartRadioItem held in the inherited item field from one queue
 * entry fragment; QueueParser.parse builds one for each entry whose Source is iHeartRadio.
 * startElement stores the element name, and characters gathers text for the recognised tags into
 * textBuffer. endElement writes the trimmed text to the matching field and swaps in an empty
 * buffer. Unlike DefaultSaxHandler, the two preset tags are read but never stored, and their
 * closing tag only clears the buffer.
 */
package com.android.wiimu.model.cling_callback.playqueue.actionqueue;

import com.android.wiimu.model.cling_callback.playqueue.browsequeue.SaxItemParser;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class IHeartRadioSaxHandler extends SaxItemParser {

    /**
     * Name of the last started element. It survives the matching end tag, so whitespace between
     * one field's end and the next field's start is collected under the previous name.
     */
    String currentElement = null;

    /**
     * Shared across all fields of the entry. It is null until recognised text first arrives, and
     * the end branches treat null as nothing to store.
     */
    StringBuffer textBuffer = null;

    public IHeartRadioSaxHandler(String xml){
        super(xml);
        // Every store in endElement casts item to IHeartRadioItem, so this must stay the item
        // type.
        item = new IHeartRadioItem();
    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
        super.characters(ch, start, length);
        // No text is collected before the first start tag.
        if( currentElement != null ){
            // SAX may deliver one element's text in several pieces, so each piece is appended to
            // the buffer rather than replacing it.
            String data = new String(ch, start, length);
            // PresetName and PresetKey text is collected but no field stores it, so their end
            // branch drops it from the buffer.
            if( currentElement.equals("PresetName") ){
                if( textBuffer == null ){
                    textBuffer = new StringBuffer();
                }
            }
            else if( currentElement.equals("Source") ){
                if( textBuffer == null ){
                    textBuffer = new StringBuffer();
                }
            }
            else if( currentElement.equals("PresetKey") ){
                if( textBuffer == null ){
                    textBuffer = new StringBuffer();
                }
            }
            else if( currentElement.equals("PressType") ){
                if( textBuffer == null ){
                    textBuffer = new StringBuffer();
                }
            }
            else if( currentElement.equals("Volume") ){
                if( textBuffer == null ){
                    textBuffer = new StringBuffer();
                }
            }
            else if( currentElement.equals("SearchUrl") ) {
                if (textBuffer == null) {
                    textBuffer = new StringBuffer();
                }
            }
            else if( currentElement.equals("Login_username") ) {
                if (textBuffer == null) {
                    textBuffer = new StringBuffer();
                }
            }
            else if( currentElement.equals("StationID") ) {
                if (textBuffer == null) {
                    textBuffer = new StringBuffer();
                }
            }
            else if( currentElement.equals("Group_name") ) {
                if (textBuffer == null) {
                    textBuffer = new StringBuffer();
                }
            }
            else if( currentElement.equals("SrcParent") ) {
                if (textBuffer == null) {
                    textBuffer = new StringBuffer();
                }
            }
            else if( currentElement.equals("AutoGenerate") ) {
                if (textBuffer == null) {
                    textBuffer = new StringBuffer();
                }
            }
            else if( currentElement.equals("StationLimit") ) {
                if (textBuffer == null) {
                    textBuffer = new StringBuffer();
                }
            }
            else if( currentElement.equals("MarkSearch") ) {
                if (textBuffer == null) {
                    textBuffer = new StringBuffer();
                }
            }
            else if( currentElement.equals("Quality") ) {
                if (textBuffer == null) {
                    textBuffer = new StringBuffer();
                }
            }
            else if( currentElement.equals("UpdateTime") ) {
                if (textBuffer == null) {
                    textBuffer = new StringBuffer();
                }
            }
            else if( currentElement.equals("LastPlayIndex") ) {
                if (textBuffer == null) {
                    textBuffer = new StringBuffer();
                }
            }
            else if( currentElement.equals("RealIndex") ) {
                if (textBuffer == null) {
                    textBuffer = new StringBuffer();
                }
            }
            else if( currentElement.equals("TrackNumber") ) {
                if (textBuffer == null) {
                    textBuffer = new StringBuffer();
                }
            }
            else if( currentElement.equals("SwitchPageMode") ) {
                if (textBuffer == null) {
                    textBuffer = new StringBuffer();
                }
            }
            else{
                // Unlisted elements contribute no text and leave the buffer untouched.
                return;
            }
            // Reached only by the listed tags, each of which has made sure the buffer exists
            // first.
            textBuffer.append(data);
        }
    }

    @Override
    public void endDocument() throws SAXException {
        // Only delegates; nothing is finalised at document end.
        super.endDocument();
    }
    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        super.endElement(uri, localName,qName);
        // With no name to match, the event is ignored and the buffer is kept.
        if( qName == null ) return;

        // Take "<Volume>7</Volume>" followed by a line break and "<Quality>high</Quality>". The
        // break is appended under Volume after its buffer reset. Quality's buffer therefore reads
        // the break plus "high", and the trim stores "high".
        if( qName.equals("Source") ){
            // A tag that closes before any recognised text has ever arrived leaves the field at
            // its default. Later empty elements store an empty string.
            if( textBuffer == null ) return;
            ((IHeartRadioItem)item).Source = textBuffer.toString().trim();
            // A fresh buffer keeps this Source text out of the next stored field.
            textBuffer = new StringBuffer();
        }
        else if( qName.equals("PressType") ){
            if( textBuffer == null ) return;
            ((IHeartRadioItem)item).PressType = textBuffer.toString().trim();
            textBuffer = new StringBuffer();
        }
        else if( qName.equals("Volume") ){
            if( textBuffer == null ) return;
            ((IHeartRadioItem)item).volume = textBuffer.toString().trim();
            textBuffer = new StringBuffer();
        }
        else if( qName.equals("SearchUrl") ) {
            if (textBuffer == null) return;
            ((IHeartRadioItem)item).SearchUrl = textBuffer.toString().trim();
            textBuffer = new StringBuffer();
        }
        else if( qName.equals("Login_username") ) {
            if (textBuffer == null) return;
            ((IHeartRadioItem)item).loginUsername = textBuffer.toString().trim();
            textBuffer = new StringBuffer();
        }
        else if( qName.equals("StationID") ) {
            if (textBuffer == null) return;
            ((IHeartRadioItem)item).stationId = textBuffer.toString().trim();
            textBuffer = new StringBuffer();
        }
        else if( qName.equals("Group_name") ) {
            if (textBuffer == null) return;
            ((IHeartRadioItem)item).groupName = textBuffer.toString().trim();
            textBuffer = new StringBuffer();
        }
        else if( qName.equals("SrcParent") ) {
            if (textBuffer == null) return;
            ((IHeartRadioItem)item).SrcParent = textBuffer.toString().trim();
            textBuffer = new StringBuffer();
        }
        else if( qName.equals("AutoGenerate") ) {
            if (textBuffer == null) return;
            ((IHeartRadioItem)item).autoGenerate = textBuffer.toString().trim();
            textBuffer = new StringBuffer();
        }
        else if( qName.equals("StationLimit") ) {
            if (textBuffer == null) return;
            ((IHeartRadioItem)item).stationLimit = textBuffer.toString().trim();
            textBuffer = new StringBuffer();
        }
        else if( qName.equals("MarkSearch") ) {
            if (textBuffer == null) return;
            ((IHeartRadioItem)item).markSearch = textBuffer.toString().trim();
            textBuffer = new StringBuffer();
        }
        else if( qName.equals("Quality") ) {
            if (textBuffer == null) return;
            ((IHeartRadioItem)item).Quality = textBuffer.toString().trim();
            textBuffer = new StringBuffer();
        }
        else if( qName.equals("UpdateTime") ) {
            if (textBuffer == null) return;
            ((IHeartRadioItem)item).UpdateTime = textBuffer.toString().trim();
            textBuffer = new StringBuffer();
        }
        else if( qName.equals("LastPlayIndex") ) {
            if (textBuffer == null) return;
            ((IHeartRadioItem)item).LastPlayIndex = textBuffer.toString().trim();
            textBuffer = new StringBuffer();
        }
        else if( qName.equals("RealIndex") ) {
            if (textBuffer == null) return;
            ((IHeartRadioItem)item).realIndex = textBuffer.toString().trim();
            textBuffer = new StringBuffer();
        }
        else if( qName.equals("TrackNumber") ) {
            if (textBuffer == null) return;
            ((IHeartRadioItem)item).TrackNumber = textBuffer.toString().trim();
            textBuffer = new StringBuffer();
        }
        else if( qName.equals("SwitchPageMode") ) {
            // Like every field here, the value is kept as trimmed text; no branch converts numbers
            // or flags.
            if (textBuffer == null) return;
            ((IHeartRadioItem)item).switchPageMode = textBuffer.toString().trim();
            textBuffer = new StringBuffer();
        }
        else if( qName.equals("PresetName") || qName.equals("PresetKey") ){
            textBuffer = new StringBuffer();
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        // Set at every start tag, recognised or not, which is what turns text collection off
        // inside other elements.
        currentElement = qName;
    }
}
