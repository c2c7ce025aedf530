/*
 * Parses SAX events for a TTPod source into a SourceItemTtpod, filling only the seven fields
 * inherited from SourceItem. startElement remembers the open tag, characters gathers text for
 * recognized tags into one shared buffer, and endElement stores the trimmed text and replaces the
 * buffer. The handler carries state between these callbacks, so it relies on the parser calling
 * them in document order. For example, <TrackNumber> 12 </TrackNumber> ends with item.TrackNumber
 * = "12".
 */
package com.android.wiimu.model.cling_callback.playqueue.browsequeue.ttpod;

import com.android.wiimu.model.cling_callback.playqueue.browsequeue.SaxItemParser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TtpodSourceHandler extends SaxItemParser {

    /**
     * Keeps the last opened element's name even after it closes, so whitespace between elements is
     * appended under that tag and later removed by trim.
     */
    String currentTag = null;
    /**
     * Created lazily on the first recognized text and replaced after each stored field. Fields
     * that close before it exists are skipped.
     */
    StringBuffer textBuffer = null;
    
    /**
     * Creating the item up front means the fields keep their defaults when their tags are absent.
     */
    public TtpodSourceHandler(String uuid) {
        super(uuid);
        this.item = new SourceItemTtpod();
    }

    /**
     * The text of one element may come in several chunks, so they are appended together.
     */
    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
        super.characters(ch, start, length);
        
        if(currentTag != null){
            String tempContent = new String(ch, start, length);
            if(currentTag.equals("Name")){
                if(this.textBuffer == null){
                    this.textBuffer = new StringBuffer();
                }
            }else if(currentTag.equals("ListInfo")){
                return;
            }else if(currentTag.equals("Source")){
                if(this.textBuffer == null){
                    this.textBuffer = new StringBuffer();
                }
            }else if(currentTag.equals("SearchUrl")){
                if(this.textBuffer == null){
                    this.textBuffer = new StringBuffer();
                }
            }else if(currentTag.equals("Quality")){
                if(this.textBuffer == null){
                    this.textBuffer = new StringBuffer();
                }
            }else if(currentTag.equals("UpdateTime")){
                if(this.textBuffer == null){
                    this.textBuffer = new StringBuffer();
                }
            }else if(currentTag.equals("LastPlayIndex")){
                if(this.textBuffer == null){
                    this.textBuffer = new StringBuffer();
                }
            }else if(currentTag.equals("TrackNumber")){
                if(this.textBuffer == null){
                    this.textBuffer = new StringBuffer();
                }
            }else{
                return;
            }
            
            // Reached only through the recognized-tag branches, each of which has made sure the
            // buffer exists.
            this.textBuffer.append(tempContent);
        }
    }

    /**
     * Only delegates; the parsed item stays in the inherited field.
     */
    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
    }

    /**
     * Dispatches on the qualified name argument, the same string startElement stored in
     * currentTag.
     */
    @Override
    public void endElement(String uri, String localName, String name)
            throws SAXException {
        super.endElement(uri, localName, name);
        if(name != null){
            if(name.equals("Name") == true){
                // Skips the assignment only if no recognized text has arrived yet; otherwise even
                // an empty element overwrites the field, with "" for example.
                if(this.textBuffer == null)return;
                this.item.Name = this.textBuffer.toString().trim();
                this.textBuffer = new StringBuffer();
            }else if(name.equals("ListInfo") == true){
                return;
            }else if(name.equals("Source") == true){
                if(this.textBuffer == null)return;
                this.item.Source = this.textBuffer.toString().trim();
                this.textBuffer = new StringBuffer();
            }else if(name.equals("SearchUrl") == true){
                if(this.textBuffer == null)return;
                this.item.SearchUrl = this.textBuffer.toString().trim();
                this.textBuffer = new StringBuffer();
            }else if(name.equals("Quality") == true){
                if(this.textBuffer == null)return;
                this.item.Quality = this.textBuffer.toString().trim();
                this.textBuffer = new StringBuffer();
            }else if(name.equals("UpdateTime") == true){
                if(this.textBuffer == null)return;
                this.item.UpdateTime = this.textBuffer.toString().trim();
                this.textBuffer = new StringBuffer();
            }else if(name.equals("LastPlayIndex") == true){
                if(this.textBuffer == null)return;
                this.item.LastPlayIndex = this.textBuffer.toString().trim();
                this.textBuffer = new StringBuffer();
            }else if(name.equals("TrackNumber") == true){
                if(this.textBuffer == null)return;
                this.item.TrackNumber = this.textBuffer.toString().trim();
                this.textBuffer = new StringBuffer();
            }
        }
    }

    /**
     * Ignores attributes; all values come from element text.
     */
    @Override
    public void startElement(String uri, String localName, String name,
            Attributes attributes) throws SAXException {
        super.startElement(uri, localName, name, attributes);
        this.currentTag = name;
    }
}
