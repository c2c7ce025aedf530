/*
 * Fills one SourceItemPandora from a SAX stream of source XML. startElement records the tag just
 * opened in currentTag. characters collects text into a single shared buffer, but only for the
 * tags it recognizes. endElement copies the trimmed buffer into the matching item field and starts
 * a new buffer. Because the buffer is replaced only after a recognized tag closes, the three
 * callbacks depend on each other's order. For example, <Name>Jazz</Name> sets currentTag to
 * "Name", appends "Jazz", then stores item.Name = "Jazz".
 */
package com.android.wiimu.model.cling_callback.playqueue.browsequeue.pandora;

import com.android.wiimu.model.cling_callback.playqueue.browsequeue.SaxItemParser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class PandoraSourceHandler extends SaxItemParser {

    /**
     * The name of the most recently opened element. It is not cleared when that element closes, so
     * text between a closing tag and the next opening tag is still credited to the last opened
     * tag.
     */
    String currentTag = null;
    /**
     * Stays null until the first text for a recognized tag arrives. After that it is never null
     * again, so the null checks in endElement only skip fields that close before any text has been
     * collected.
     */
    StringBuffer textBuffer = null;
    
    /**
     * The item is created here, before parsing, so fields whose tags never appear keep their
     * initializer defaults.
     */
    public PandoraSourceHandler(String uuid) {
        super(uuid);
        this.item = new SourceItemPandora();
    }
    
    /**
     * SAX may split one element's text across several calls, so each chunk is appended rather than
     * assigned.
     */
    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
        super.characters(ch, start, length);
        
        // Text that comes before any element has opened is ignored.
        if(currentTag != null){
            String tempContent = new String(ch, start, length);
            // Every recognized tag does the same thing: it creates the buffer if needed, then
            // falls through to the append after the chain.
            if(currentTag.equals("Name")){
                if(this.textBuffer == null){
                    this.textBuffer = new StringBuffer();
                }
            }else if(currentTag.equals("ListName")){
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
            }else if(currentTag.equals("Http_proxy")){
                if(this.textBuffer == null){
                    this.textBuffer = new StringBuffer();
                }
            }else if(currentTag.equals("Login_username")){
                if(this.textBuffer == null){
                    this.textBuffer = new StringBuffer();
                }
            }else if(currentTag.equals("Login_password")){
                if(this.textBuffer == null){
                    this.textBuffer = new StringBuffer();
                }
            }else if(currentTag.equals("StationID")){
                if(this.textBuffer == null){
                    this.textBuffer = new StringBuffer();
                }
            }else if(currentTag.equals("MarkSearch")){
                if(this.textBuffer == null){
                    this.textBuffer = new StringBuffer();
                }
            }else if(currentTag.equals("PicUrl")){
                if(this.textBuffer == null){
                    this.textBuffer = new StringBuffer();
                }
            }else{
                return;
            }
            // Whitespace between elements can land here while currentTag still names the last tag,
            // and the trim in endElement removes it. For example, "\n  " after </Name> plus
            // "pandora" inside <Source> is stored as "pandora".
            this.textBuffer.append(tempContent);
        }
        
    }

    

    /**
     * Adds nothing to the base behaviour; the filled item stays in the inherited field.
     */
    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
    }

    /**
     * The name argument (the qualified name) selects the branch; uri and localName are not
     * consulted here.
     */
    @Override
    public void endElement(String uri, String localName, String name)
            throws SAXException {
        super.endElement(uri, localName, name);
        
        if(name != null){
            if(name.equals("Name") == true){
                // Returns without touching the field when no text has ever been collected. Once
                // the buffer exists, an empty element stores "".
                if(this.textBuffer == null)return;
                this.item.Name = this.textBuffer.toString().trim();
                this.textBuffer = new StringBuffer();
            }else if(name.equals("ListName") == true){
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
            }else if(name.equals("Http_proxy") == true){
                if(this.textBuffer == null)return;
                if(this.item instanceof SourceItemPandora){
                    SourceItemPandora pandoraItem = (SourceItemPandora)this.item;
                    pandoraItem.httpProxy = this.textBuffer.toString().trim();
                }
                
                this.textBuffer = new StringBuffer();
            }else if(name.equals("Login_username") == true){
                if(this.textBuffer == null)return;
                if(this.item instanceof SourceItemPandora){
                    SourceItemPandora pandoraItem = (SourceItemPandora)this.item;
                    pandoraItem.loginUsername = this.textBuffer.toString().trim();
                }
                this.textBuffer = new StringBuffer();
            }else if(name.equals("Login_password") == true){
                if(this.textBuffer == null)return;
                if(this.item instanceof SourceItemPandora){
                    SourceItemPandora pandoraItem = (SourceItemPandora)this.item;
                    pandoraItem.loginPassword = this.textBuffer.toString().trim();
                }
                this.textBuffer = new StringBuffer();
            }else if(name.equals("StationID") == true){
                if(this.textBuffer == null)return;
                if(this.item instanceof SourceItemPandora){
                    SourceItemPandora pandoraItem = (SourceItemPandora)this.item;
                    pandoraItem.stationId = this.textBuffer.toString().trim();
                }
                
                this.textBuffer = new StringBuffer();
            }else if(name.equals("MarkSearch") == true){
                if(this.textBuffer == null)return;
                if(this.item instanceof SourceItemPandora){
                    SourceItemPandora pandoraItem = (SourceItemPandora)this.item;
                    pandoraItem.markSearch = this.textBuffer.toString().trim();
                }
                
                this.textBuffer = new StringBuffer();
            }else if(name.equals("PicUrl") == true){
                if(this.textBuffer == null)return;
                if(this.item instanceof SourceItemPandora){
                    SourceItemPandora pandoraItem = (SourceItemPandora)this.item;
                    pandoraItem.PicUrl = this.textBuffer.toString().trim();
                }
                
                this.textBuffer = new StringBuffer();
            }else{
                return;
            }
            
        }
    }

    /**
     * Only records the tag name; the attributes are not read in this class.
     */
    @Override
    public void startElement(String uri, String localName, String name,
            Attributes attributes) throws SAXException {
        super.startElement(uri, localName, name, attributes);
        this.currentTag = name;
    }

}
