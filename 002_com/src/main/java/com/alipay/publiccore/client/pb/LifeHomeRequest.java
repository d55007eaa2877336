/*
 * Wire request message with seven optional fields, each keyed by a numeric tag: three strings
 * (publicId, sourceId, extArgs), two lists (broadUnReadList, syncUnReadList) and two Boolean flags
 * (queryHis, firstEntered). Instances are filled directly, copied through the copy constructor, or
 * built one tag at a time with fillTagValue. equals and hashCode cover all seven fields in tag
 * order, and the hash is cached in the inherited hashCode field, so fields should be settled
 * before the object is first hashed.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class LifeHomeRequest extends Message
{

    /**
     * The list defaults are shared empty lists, and the Boolean defaults are set to false in the
     * static block; none of them are copied into new instances.
     */
    public static final List DEFAULT_BROADUNREADLIST = Collections.emptyList();
    public static final String DEFAULT_EXTARGS = "";
    public static final Boolean DEFAULT_FIRSTENTERED;
    public static final String DEFAULT_PUBLICID = "";
    public static final Boolean DEFAULT_QUERYHIS;
    public static final String DEFAULT_SOURCEID = "";
    public static final List DEFAULT_SYNCUNREADLIST = Collections.emptyList();
    public static final int TAG_BROADUNREADLIST = 4;
    public static final int TAG_EXTARGS = 3;
    public static final int TAG_FIRSTENTERED = 7;
    public static final int TAG_PUBLICID = 1;
    public static final int TAG_QUERYHIS = 6;
    public static final int TAG_SOURCEID = 2;
    public static final int TAG_SYNCUNREADLIST = 5;
    public List broadUnReadList;
    public String extArgs;
    public Boolean firstEntered;
    public String publicId;
    public Boolean queryHis;
    public String sourceId;
    public List syncUnReadList;

    public LifeHomeRequest()
    {
    }

    public LifeHomeRequest(LifeHomeRequest lifeHomeRequest)
    {
        super();
        if(lifeHomeRequest != null)
        {
            publicId = lifeHomeRequest.publicId;
            sourceId = lifeHomeRequest.sourceId;
            extArgs = lifeHomeRequest.extArgs;
            // Lists pass through copyOf here, while fillTagValue uses immutableCopyOf; the scalar
            // fields are assigned as they are.
            broadUnReadList = copyOf(lifeHomeRequest.broadUnReadList);
            syncUnReadList = copyOf(lifeHomeRequest.syncUnReadList);
            queryHis = lifeHomeRequest.queryHis;
            firstEntered = lifeHomeRequest.firstEntered;
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean equal = true;
        if(obj != this)
        {
            if(!(obj instanceof LifeHomeRequest))
            {
                equal = false;
            } else
            {
                LifeHomeRequest lifehomerequest = (LifeHomeRequest)obj;
                // The comparison short-circuits at the first field that differs, in tag order.
                if(!equals(publicId, lifehomerequest.publicId) || !equals(sourceId, lifehomerequest.sourceId) || !equals(extArgs, lifehomerequest.extArgs) || !equals(broadUnReadList, lifehomerequest.broadUnReadList) || !equals(syncUnReadList, lifehomerequest.syncUnReadList) || !equals(queryHis, lifehomerequest.queryHis) || !equals(firstEntered, lifehomerequest.firstEntered))
                    equal = false;
            }
        }
        return equal;
    }

    public LifeHomeRequest fillTagValue(int tag, Object value)
    {
        switch(tag)
        {
        case 1:
            publicId = (String)value;
            break;
        case 2:
            sourceId = (String)value;
            break;
        case 3:
            extArgs = (String)value;
            break;
        case 4:
            // A value that is not a List throws ClassCastException here, as do wrong boxed types
            // for the other tags; unknown tags are ignored.
            broadUnReadList = immutableCopyOf((List)value);
            break;
        case 5:
            syncUnReadList = immutableCopyOf((List)value);
            break;
        case 6:
            queryHis = (Boolean)value;
            break;
        case 7:
            firstEntered = (Boolean)value;
            break;
        default:
            break;
        }
        return this;
    }

    @Override
    public int hashCode()
    {
        // null lists hash as 1, other null fields as 0
        int listHash = 1;
        int result = hashCode;
        if(result == 0)
        {
            int partial;
            int fieldHash;
            if(publicId != null)
                result = publicId.hashCode();
            else
                result = 0;
            partial = result * 37;
            if(sourceId != null)
                fieldHash = sourceId.hashCode();
            else
                fieldHash = 0;
            partial = (fieldHash + partial) * 37;
            if(extArgs != null)
                fieldHash = extArgs.hashCode();
            else
                fieldHash = 0;
            partial = (fieldHash + partial) * 37;
            if(broadUnReadList != null)
                fieldHash = broadUnReadList.hashCode();
            else
                fieldHash = listHash;
            partial = (fieldHash + partial) * 37;
            // The broadUnReadList branch only reads listHash and never changes it, so listHash
            // still holds 1 when syncUnReadList is null.
            if(syncUnReadList != null)
                listHash = syncUnReadList.hashCode();
            partial = (partial + listHash) * 37;
            if(queryHis != null)
                fieldHash = queryHis.hashCode();
            else
                fieldHash = 0;
            partial = (fieldHash + partial) * 37;
            if(firstEntered != null)
                fieldHash = firstEntered.hashCode();
            else
                fieldHash = 0;
            // With every field null, the running value after each step is 0, 0, 0, 37, (37 + 1) *
            // 37 = 1406, 1406 * 37 = 52022, and finally 52022, so even an empty request caches a
            // nonzero hash.
            hashCode = partial + fieldHash;
            result = hashCode;
        }
        return result;
    }

    static 
    {
        // Runs once at class initialisation; note that a flag explicitly set to false contributes
        // 1237 in hashCode, not the 0 a null flag gives.
        DEFAULT_QUERYHIS = Boolean.valueOf(false);
        DEFAULT_FIRSTENTERED = Boolean.valueOf(false);
    }
}
