/*
 * Wire protocol-buffer request message with three string fields (publicId, sourceId, extArgs) and
 * two repeated string lists, each bound by @ProtoField to the tag its TAG_ constant names. Values
 * come in through the copy constructor, through direct writes to the public fields, or through
 * fillTagValue by tag number. equals compares all five fields, and hashCode folds them into one
 * value that it caches after the first computation.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class LifeHomeRequest extends Message
{
    public static final List<String> DEFAULT_BROADUNREADLIST = Collections.emptyList();

    public static final String DEFAULT_EXTARGS = "";

    public static final String DEFAULT_PUBLICID = "";

    public static final String DEFAULT_SOURCEID = "";

    public static final List<String> DEFAULT_SYNCUNREADLIST = Collections.emptyList();

    public static final int TAG_BROADUNREADLIST = 4;

    public static final int TAG_EXTARGS = 3;

    public static final int TAG_PUBLICID = 1;

    public static final int TAG_SOURCEID = 2;

    public static final int TAG_SYNCUNREADLIST = 5;

    /**
     * The REPEATED label makes this field a list; until something assigns it, the list is null
     * rather than empty.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 4, type = Message.Datatype.STRING)
    public List<String> broadUnReadList;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String extArgs;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String publicId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String sourceId;

    @ProtoField(label = Message.Label.REPEATED, tag = 5, type = Message.Datatype.STRING)
    public List<String> syncUnReadList;

    public LifeHomeRequest()
    {
    }

    /**
     * Strings are assigned directly because String is immutable; the two lists go through copyOf.
     */
    public LifeHomeRequest(LifeHomeRequest other)
    {
        super();
        // A null source leaves every field null, as the no-argument constructor does.
        if (other == null)
            return;
        this.publicId = other.publicId;
        this.sourceId = other.sourceId;
        this.extArgs = other.extArgs;
        this.broadUnReadList = copyOf(other.broadUnReadList);
        this.syncUnReadList = copyOf(other.syncUnReadList);
    }

    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof LifeHomeRequest))
            return false;
        LifeHomeRequest request = (LifeHomeRequest)other;
        if ((!equals(this.publicId, request.publicId)) || (!equals(this.sourceId, request.sourceId)) || (!equals(this.extArgs, request.extArgs)) || (!equals(this.broadUnReadList, request.broadUnReadList)) || (!equals(this.syncUnReadList, request.syncUnReadList)))
            return false;
        return true;
    }

    /**
     * Sets the field whose tag matches and returns this. Unknown tags are ignored. A value of the
     * wrong class throws ClassCastException from the cast.
     */
    public final LifeHomeRequest fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        default:
            return this;
        case 1:
            this.publicId = ((String)value);
            return this;
        case 2:
            this.sourceId = ((String)value);
            return this;
        case 3:
            this.extArgs = ((String)value);
            return this;
        case 4:
            this.broadUnReadList = immutableCopyOf((List)value);
            return this;
        // Tag 5 is the last label, so it falls out of the switch into the syncUnReadList
        // assignment below.
        case 5:
        }
        this.syncUnReadList = immutableCopyOf((List)value);
        return this;
    }

    public final int hashCode()
    {
        int result = this.hashCode;
        if (result == 0)
        {
            // missing scalar fields hash as 0, missing repeated fields as 1
            result = this.publicId != null ? this.publicId.hashCode() : 0;
            // Worked example: with every field null the chain gives 0, 0, 0, then 0*37+1 = 1, then
            // 1*37+1 = 38, so an empty request hashes to 38.
            result = result * 37 + (this.sourceId != null ? this.sourceId.hashCode() : 0);
            result = result * 37 + (this.extArgs != null ? this.extArgs.hashCode() : 0);
            result = result * 37 + (this.broadUnReadList != null ? this.broadUnReadList.hashCode() : 1);
            result = result * 37 + (this.syncUnReadList != null ? this.syncUnReadList.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }
}
