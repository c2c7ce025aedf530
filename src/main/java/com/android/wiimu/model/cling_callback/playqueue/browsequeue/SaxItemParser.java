/*
 * Runs a SAX parse over the stored XML text and passes itself as the handler, so a subclass's
 * callback overrides fill in item, which is then returned.
 */
package com.android.wiimu.model.cling_callback.playqueue.browsequeue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class SaxItemParser extends XmlParserBase {
    public SaxItemParser(String xml) { super(xml);}

    @Override
    public SourceItem parseItem(){
        try {
            InputStream is = new ByteArrayInputStream(xml.getBytes("utf-8"));
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // If the factory rejects either external-entity feature, the exception is dropped and
            // parsing goes on with the factory defaults.
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception ignored) {
                // Parser does not support these features; it is used as is.
            }
            SAXParser parser = factory.newSAXParser();
            parser.parse(is, this);
            is.close();
        } catch (Exception e) {
            // Any encoding or parse failure is only printed; item is still returned, holding
            // whatever the callbacks set before the failure.
            e.printStackTrace();
        }
        return item;
    }
}
