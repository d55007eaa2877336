/*
 * Holds one secondary operation as a Wire protobuf message: a title, alternate text, a URL and a
 * write-off flag, all nullable. Values come in through the copy constructor or through
 * fillTagValue, which maps tags 1 to 4 onto the fields in declaration order. equals and hashCode
 * cover all four fields, and the hash is kept in the inherited hashCode field after its first
 * computation.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class SecondaryOperation extends Message
{
    /**
     * fillTagValue switches on literal numbers, not on these constants, so editing a constant here
     * does not change which field a tag sets.
     */
    public static final int TAG_TITLE = 1;
    public static final int TAG_ALTTEXT = 2;
    public static final int TAG_URL = 3;
    public static final int TAG_NEEDWRITEOFF = 4;

    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_ALTTEXT = "";
    public static final String DEFAULT_URL = "";
    public static final Boolean DEFAULT_NEEDWRITEOFF = Boolean.valueOf(false);

    public String title;

    public String altText;

    public String url;

    public Boolean needWriteOff;

    public SecondaryOperation()
    {
    }

    public SecondaryOperation(SecondaryOperation builder)
    {
        super();
        if (builder != null)
        {
            this.title = builder.title;
            this.altText = builder.altText;
            this.url = builder.url;
            this.needWriteOff = builder.needWriteOff;
        }
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof SecondaryOperation))
            return false;
        SecondaryOperation element = (SecondaryOperation)other;
        return (equals(this.title, element.title)) && 
            (equals(this.altText, element.altText)) && 
            (equals(this.url, element.url)) && 
            (equals(this.needWriteOff, element.needWriteOff));
    }

    @Override
    public final int hashCode()
    {
        int i = this.hashCode;
        // Zero marks an uncomputed hash. With only needWriteOff set to false, the steps give 0, 0,
        // 0 and then 1237 from Boolean.FALSE.hashCode(), and that value is cached.
        if (i == 0)
        {
            i = (this.title != null ? this.title.hashCode() : 0) * 37;
            i = (i + (this.altText != null ? this.altText.hashCode() : 0)) * 37;
            i = (i + (this.url != null ? this.url.hashCode() : 0)) * 37;
            i += (this.needWriteOff != null ? this.needWriteOff.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    /**
     * Unknown tags change nothing. A value of the wrong type throws ClassCastException, and null
     * clears the field. Returns this so calls can be chained.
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
            case 4:
              this.needWriteOff = ((Boolean)value);
        }
        return this;
    }
}
