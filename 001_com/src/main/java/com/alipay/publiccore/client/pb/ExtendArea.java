/*
 * Describes an extra display area as a protobuf message of five strings: a type, a url, a MIME
 * value, a goto url and an area height kept as text. Every field is optional and starts null. The
 * copy constructor, equals, the cached hashCode and fillTagValue each handle the five fields in
 * tag order.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ExtendArea extends Message {

    public static final String DEFAULT_TYPE = "";
    public static final String DEFAULT_URL = "";
    public static final String DEFAULT_MIME = "";
    public static final String DEFAULT_GOTOURL = "";
    /**
     * The height is a string, so nothing here checks that it holds a number.
     */
    public static final String DEFAULT_AREAHEIGHT = "";
    public static final int TAG_TYPE = 1;
    public static final int TAG_URL = 2;
    public static final int TAG_MIME = 3;
    public static final int TAG_GOTOURL = 4;
    public static final int TAG_AREAHEIGHT = 5;
    @ProtoField(tag = TAG_TYPE, type = Message.Datatype.STRING)
    public String type;
    @ProtoField(tag = TAG_URL, type = Message.Datatype.STRING)
    public String url;
    @ProtoField(tag = TAG_MIME, type = Message.Datatype.STRING)
    public String mime;
    @ProtoField(tag = TAG_GOTOURL, type = Message.Datatype.STRING)
    public String gotoUrl;
    @ProtoField(tag = TAG_AREAHEIGHT, type = Message.Datatype.STRING)
    public String areaHeight;

    public ExtendArea() {
    }

    public ExtendArea(ExtendArea orig) {
        super();
        // A null source leaves every field null.
        if (orig == null) {
            return;
        }
        this.type = orig.type;
        this.url = orig.url;
        this.mime = orig.mime;
        this.gotoUrl = orig.gotoUrl;
        this.areaHeight = orig.areaHeight;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExtendArea)) {
            return false;
        }
        ExtendArea other = (ExtendArea) o;
        return equals(this.type, other.type)
                && equals(this.url, other.url)
                && equals(this.mime, other.mime)
                && equals(this.gotoUrl, other.gotoUrl)
                && equals(this.areaHeight, other.areaHeight);
    }

    public final int hashCode() {
        int i;
        int hash = this.hashCode;
        if (hash != 0) {
            return hash;
        }
        // Null type, url and areaHeight add 0, while a null mime or gotoUrl uses the hash of its
        // DEFAULT_ constant instead.
        int hashCode = (this.type != null ? this.type.hashCode() : 0) * 37;
        int i2 = this.url != null ? this.url.hashCode() : 0;
        i2 = (hashCode + i2) * 37;
        if (this.mime != null) {
            hashCode = this.mime.hashCode();
        } else {
            hashCode = DEFAULT_MIME.hashCode();
        }
        i = (i2 + hashCode) * 37;
        if (this.gotoUrl != null) {
            hashCode = this.gotoUrl.hashCode();
        } else {
            hashCode = DEFAULT_GOTOURL.hashCode();
        }
        // With type "a", url "b", mime "c", gotoUrl "d" and areaHeight "e" (97 to 101), the sum
        // runs 3,687, 136,518 and 5,051,266, then ends at 5,051,266*37+101 = 186,896,943.
        hashCode = (i + hashCode) * 37;
        if (this.areaHeight != null) {
            i = this.areaHeight.hashCode();
        } else {
            i = 0;
        }
        hash = hashCode + i;
        // Cached in the inherited hashCode field, so later calls skip the arithmetic.
        this.hashCode = hash;
        return hash;
    }

    public final ExtendArea fillTagValue(int tag, Object value) {
        // Unknown tags are ignored; a non-String value throws ClassCastException on the cast.
        switch (tag) {
            case TAG_TYPE /*1*/:
                this.type = (String) value;
                break;
            case TAG_URL /*2*/:
                this.url = (String) value;
                break;
            case TAG_MIME /*3*/:
                this.mime = (String) value;
                break;
            case TAG_GOTOURL /*4*/:
                this.gotoUrl = (String) value;
                break;
            case TAG_AREAHEIGHT /*5*/:
                this.areaHeight = (String) value;
                break;
        }
        return this;
    }
}
