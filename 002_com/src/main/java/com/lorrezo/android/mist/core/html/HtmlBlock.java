/*
 * Pairs an element's tag name with its SAX attributes and serves as an Attributes view by
 * forwarding every call to the wrapped object. With no wrapped object it behaves as an empty
 * attribute list.
 */
package com.lorrezo.android.mist.core.html;

import org.xml.sax.Attributes;

public class HtmlBlock implements Attributes {

    public String tag;

    /**
     * May be null; each accessor below checks for that before forwarding.
     */
    public Attributes attributes;

    public HtmlBlock(String tag, Attributes attributes) {
        this.tag = tag;
        this.attributes = attributes;
    }

    @Override
    public int getIndex(String qName) {
        // Without attributes an index lookup reports -1, the SAX value for a name that is not
        // present.
        return attributes != null ? attributes.getIndex(qName) : -1;
    }

    @Override
    public int getIndex(String uri, String localName) {
        return attributes != null ? attributes.getIndex(uri, localName) : -1;
    }

    @Override
    public int getLength() {
        // A zero length keeps index-based loops from reaching the accessors that would return
        // null.
        return attributes != null ? attributes.getLength() : 0;
    }

    @Override
    public String getLocalName(int index) {
        return attributes != null ? attributes.getLocalName(index) : null;
    }

    @Override
    public String getQName(int index) {
        return attributes != null ? attributes.getQName(index) : null;
    }

    @Override
    public String getType(int index) {
        return attributes != null ? attributes.getType(index) : null;
    }

    @Override
    public String getType(String qName) {
        return attributes != null ? attributes.getType(qName) : null;
    }

    @Override
    public String getType(String uri, String localName) {
        return attributes != null ? attributes.getType(uri, localName) : null;
    }

    @Override
    public String getURI(int index) {
        return attributes != null ? attributes.getURI(index) : null;
    }

    @Override
    public String getValue(int index) {
        // Name, type, URI and value lookups all return null when there are no attributes, as for a
        // missing entry.
        return attributes != null ? attributes.getValue(index) : null;
    }

    @Override
    public String getValue(String qName) {
        return attributes != null ? attributes.getValue(qName) : null;
    }

    @Override
    public String getValue(String uri, String localName) {
        return attributes != null ? attributes.getValue(uri, localName) : null;
    }
}
