/*
 * Value object extending Wire's Message that carries six optional string fields, each identified
 * by a numeric tag. Fields start null and are set directly, by copying another instance, or one
 * tag at a time through fillTagValue. equals and hashCode both cover all six fields in the same
 * order. hashCode keeps its result in the inherited hashCode field, so fields are meant to be
 * settled before the object is first hashed or used as a key.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

public final class ExtendArea extends Message
{

    /**
     * The DEFAULT_ values are not applied by the constructors; an unset field stays null.
     */
    public static final String DEFAULT_AREAHEIGHT = "";
    public static final String DEFAULT_GOTOURL = "";
    public static final String DEFAULT_MIME = "";
    public static final String DEFAULT_TYPE = "";
    public static final String DEFAULT_UNIQUEID = "";
    public static final String DEFAULT_URL = "";
    /**
     * These tag numbers match the literal case labels in fillTagValue, so changing one here does
     * not change how values are routed there.
     */
    public static final int TAG_AREAHEIGHT = 5;
    public static final int TAG_GOTOURL = 4;
    public static final int TAG_MIME = 3;
    public static final int TAG_TYPE = 1;
    public static final int TAG_UNIQUEID = 6;
    public static final int TAG_URL = 2;
    public String areaHeight;
    public String gotoUrl;
    public String mime;
    public String type;
    public String uniqueId;
    public String url;

    public ExtendArea()
    {
    }

    public ExtendArea(ExtendArea extendArea)
    {
        super();
        // A null source leaves every field null, the same as the no-argument constructor.
        if(extendArea != null)
        {
            type = extendArea.type;
            url = extendArea.url;
            mime = extendArea.mime;
            gotoUrl = extendArea.gotoUrl;
            areaHeight = extendArea.areaHeight;
            uniqueId = extendArea.uniqueId;
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean equal = true;
        if(obj != this)
        {
            if(!(obj instanceof ExtendArea))
            {
                equal = false;
            } else
            {
                ExtendArea extendarea = (ExtendArea)obj;
                // Fields are compared in tag order and the check stops at the first one that
                // differs; a null obj already fails the instanceof test above and gives false.
                if(!equals(type, extendarea.type) || !equals(url, extendarea.url) || !equals(mime, extendarea.mime) || !equals(gotoUrl, extendarea.gotoUrl) || !equals(areaHeight, extendarea.areaHeight) || !equals(uniqueId, extendarea.uniqueId))
                    equal = false;
            }
        }
        return equal;
    }

    public ExtendArea fillTagValue(int tag, Object value)
    {
        switch(tag)
        {
        case 1:
            // The cast throws ClassCastException if a non-String is passed for any tag; unknown
            // tags fall to default and leave the object unchanged.
            type = (String)value;
            break;
        case 2:
            url = (String)value;
            break;
        case 3:
            mime = (String)value;
            break;
        case 4:
            gotoUrl = (String)value;
            break;
        case 5:
            areaHeight = (String)value;
            break;
        case 6:
            uniqueId = (String)value;
            break;
        default:
            break;
        }
        // Returning this lets fillTagValue calls be chained.
        return this;
    }

    @Override
    public int hashCode()
    {
        int result = hashCode;
        // Zero means not yet computed, so a hash that truly works out to 0, as when all six fields
        // are null, is recomputed on every call.
        if(result == 0)
        {
            int fieldHash;
            int partial;
            if(type != null)
                fieldHash = type.hashCode();
            else
                fieldHash = 0;
            partial = fieldHash * 37;
            if(url != null)
                fieldHash = url.hashCode();
            else
                fieldHash = 0;
            partial = (fieldHash + partial) * 37;
            if(mime != null)
                fieldHash = mime.hashCode();
            else
                fieldHash = 0;
            partial = (fieldHash + partial) * 37;
            if(gotoUrl != null)
                fieldHash = gotoUrl.hashCode();
            else
                fieldHash = 0;
            partial = (fieldHash + partial) * 37;
            if(areaHeight != null)
                fieldHash = areaHeight.hashCode();
            else
                fieldHash = 0;
            partial = (fieldHash + partial) * 37;
            if(uniqueId != null)
                fieldHash = uniqueId.hashCode();
            else
                fieldHash = 0;
            // Each step multiplies the running sum by 37 before adding the next field's hash, with
            // int overflow wrapping; with only uniqueId set to "a" the result is 97, while a lone
            // type of "a" is multiplied by 37 five times.
            hashCode = partial + fieldHash;
            result = hashCode;
        }
        return result;
    }

}
