/*
 * Base of the SAX handlers that turn one source entry's XML into a SourceItem through parseItem.
 */
package com.android.wiimu.model.cling_callback.playqueue.browsequeue;

import org.xml.sax.helpers.DefaultHandler;

/**
 * A SAX handler that reads one play-queue source entry: it keeps the entry's XML and the
 * {@link SourceItem} its callbacks fill in (subclasses may put a subclass of SourceItem there
 * before parsing).
 */
public abstract class XmlParserBase extends DefaultHandler {

    protected String xml;
    protected SourceItem item = new SourceItem();

    public XmlParserBase(String xml) {
        // Null XML is kept as "", so parseItem always has a string to read.
        this.xml = xml == null ? "" : xml;
    }

    /**
     * Parses {@link #xml} and returns the filled item.
     */
    public abstract SourceItem parseItem();
}
