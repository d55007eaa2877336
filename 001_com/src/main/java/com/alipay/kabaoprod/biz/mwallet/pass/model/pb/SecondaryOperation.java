/*
 * Holds a Wire protobuf message with three optional strings: title, altText and url. The copy
 * constructor and fillTagValue set them, and equals and hashCode read the same three. A field
 * added here must be handled in all of these places.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SecondaryOperation extends Message
{
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_ALTTEXT = "";
    public static final String DEFAULT_URL = "";
    public static final int TAG_TITLE = 1;
    public static final int TAG_ALTTEXT = 2;
    public static final int TAG_URL = 3;
    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public String title;
    @ProtoField(tag=2, type=Message.Datatype.STRING)
    public String altText;
    @ProtoField(tag=3, type=Message.Datatype.STRING)
    public String url;

    public SecondaryOperation()
    {
    }

    /**
     * A null argument yields an operation with all three fields null.
     */
    public SecondaryOperation(SecondaryOperation operation)
    {
        super();
        if (operation == null)
            return;
        this.title = operation.title;
        this.altText = operation.altText;
        this.url = operation.url;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof SecondaryOperation))
            return false;
        SecondaryOperation other = (SecondaryOperation)o;
        return equals(this.title, other.title) && equals(this.altText, other.altText) && equals(this.url, other.url);
    }

    /**
     * Each tag expects a String, and an unknown tag leaves the object unchanged. The method
     * returns this for chaining.
     */
    public final SecondaryOperation fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        case 1:
            this.title = ((String)value);
            break;
        case 2:
            this.altText = ((String)value);
            break;
        case 3:
            this.url = ((String)value);
            break;
        default:
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        // Zero marks an uncomputed hash, and later field changes do not clear the cache. For
        // example, with title "a" (hash 97) and the other two fields null, the result is 97*37 =
        // 3589, then 3589*37 = 132793.
        int result = this.hashCode;
        if (result == 0)
        {
            result = this.title != null ? this.title.hashCode() : 0;
            result = result * 37 + (this.altText != null ? this.altText.hashCode() : 0);
            result = result * 37 + (this.url != null ? this.url.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
