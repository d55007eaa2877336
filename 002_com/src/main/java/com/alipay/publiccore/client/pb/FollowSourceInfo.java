/*
 * Wire message holding two optional strings, sourceId under tag 1 and sourceName under tag 2, with
 * a copy constructor, a tag-driven setter, and equals and hashCode over both fields.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

public final class FollowSourceInfo extends Message
{

    public static final String DEFAULT_SOURCEID = "";
    public static final String DEFAULT_SOURCENAME = "";
    public static final int TAG_SOURCEID = 1;
    public static final int TAG_SOURCENAME = 2;
    public String sourceId;
    public String sourceName;

    public FollowSourceInfo()
    {
    }

    public FollowSourceInfo(FollowSourceInfo followSourceInfo)
    {
        super();
        // A null source gives an object with both fields null.
        if(followSourceInfo != null)
        {
            sourceId = followSourceInfo.sourceId;
            sourceName = followSourceInfo.sourceName;
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean equal = true;
        if(obj != this)
        {
            if(!(obj instanceof FollowSourceInfo))
            {
                equal = false;
            } else
            {
                FollowSourceInfo followsourceinfo = (FollowSourceInfo)obj;
                if(!equals(sourceId, followsourceinfo.sourceId) || !equals(sourceName, followsourceinfo.sourceName))
                    equal = false;
            }
        }
        return equal;
    }

    public FollowSourceInfo fillTagValue(int tag, Object value)
    {
        switch(tag)
        {
        case 1:
            // A non-String value for either tag throws ClassCastException; any other tag is
            // ignored.
            sourceId = (String)value;
            break;
        case 2:
            sourceName = (String)value;
            break;
        default:
            break;
        }
        return this;
    }

    @Override
    public int hashCode()
    {
        int result = hashCode;
        // The hash is cached in the inherited field and only built while that field is 0.
        if(result == 0)
        {
            int partial;
            int fieldHash;
            if(sourceId != null)
                result = sourceId.hashCode();
            else
                result = 0;
            partial = result * 37;
            if(sourceName != null)
                fieldHash = sourceName.hashCode();
            else
                fieldHash = 0;
            // The result is the sourceId hash times 37 plus the sourceName hash, with nulls
            // counting as 0; sourceId "a" with no name gives 97 * 37 = 3589.
            hashCode = partial + fieldHash;
            result = hashCode;
        }
        return result;
    }

}
