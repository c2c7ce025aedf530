/*
 * SAX callbacks that read one Spotify queue entry into a PresetItem, handling only PresetName,
 * PresetKey, Source, PressType and Volume; text of any other element is ignored. As in the other
 * handlers, startElement records the element and characters fills the shared textBuffer.
 * endElement then stores the trimmed text and resets the buffer.
 */
package com.android.wiimu.model.cling_callback.playqueue.actionqueue;

import app.model.PlayQueueXmlHelper;
import com.android.wiimu.model.cling_callback.playqueue.browsequeue.SaxItemParser;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SpotifySaxHandler extends SaxItemParser {
    String currentElement = null;

    StringBuffer textBuffer = null;

    public SpotifySaxHandler(String xml){
        super(xml);
        // endElement casts item to PresetItem for each store.
        item = new PresetItem();
    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
        super.characters(ch, start, length);
        if( currentElement != null ){
            String data = new String(ch, start, length);
            // PresetName pieces go through escapeXml as they arrive. The return then skips the
            // plain append below, so the text is not added twice.
            if( currentElement.equals("PresetName") ){
                if( textBuffer == null ){
                    textBuffer = new StringBuffer();
                }
                textBuffer.append(PlayQueueXmlHelper.escapeXml(data));
                return;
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
            else{
                // Unlisted elements leave the buffer untouched. Because currentElement is never
                // cleared, whitespace after a listed end tag is still collected, and the trims
                // remove it.
                return;
            }
            textBuffer.append(data);
        }
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
    }
    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        super.endElement(uri, localName,qName);
        if( qName == null ) return;

        // The stored name is the escaped pieces, trimmed and passed through escapeXml a second
        // time.
        if( qName.equals("PresetName") ){
            // Before any listed text has arrived the buffer is null, and the field keeps its
            // default.
            if( textBuffer == null ) return;
            ((PresetItem)item).PresetName = PlayQueueXmlHelper.escapeXml(textBuffer.toString().trim());
            // A fresh buffer stops this text from leading the next field.
            textBuffer = new StringBuffer();
        }
        else if( qName.equals("PresetKey") ){
            if( textBuffer == null ) return;
            ((PresetItem)item).PresetKey = textBuffer.toString().trim();
            textBuffer = new StringBuffer();
        }
        else if( qName.equals("Source") ){
            if( textBuffer == null ) return;
            ((PresetItem)item).Source = textBuffer.toString().trim();
            textBuffer = new StringBuffer();
        }
        else if( qName.equals("PressType") ){
            if( textBuffer == null ) return;
            ((PresetItem)item).PressType = textBuffer.toString().trim();
            textBuffer = new StringBuffer();
        }
        else if( qName.equals("Volume") ){
            if( textBuffer == null ) return;
            ((PresetItem)item).volume = textBuffer.toString().trim();
            textBuffer = new StringBuffer();
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        // Updated on every start tag, which stops collection inside unlisted elements.
        currentElement = qName;
    }
}
