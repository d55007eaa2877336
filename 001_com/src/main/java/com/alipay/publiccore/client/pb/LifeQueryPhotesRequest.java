/*
 * Wire protocol-buffer request message with two string fields, publicId and readedId, and an INT32
 * pageSize under tags 1 to 3. Fields are set through the copy constructor, through direct writes
 * or through fillTagValue by tag. equals and hashCode cover all three fields, and the hash is
 * cached after it is first computed.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LifeQueryPhotesRequest extends Message
{
    public static final Integer DEFAULT_PAGESIZE = Integer.valueOf(0);

    public static final String DEFAULT_PUBLICID = "";

    public static final String DEFAULT_READEDID = "";

    public static final int TAG_PAGESIZE = 3;

    public static final int TAG_PUBLICID = 1;

    public static final int TAG_READEDID = 2;

    /**
     * Integer rather than int, so null can mark an unset page size apart from an explicit 0.
     */
    @ProtoField(tag=3, type=Message.Datatype.INT32)
    public Integer pageSize;

    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public String publicId;

    @ProtoField(tag=2, type=Message.Datatype.STRING)
    public String readedId;

    public LifeQueryPhotesRequest()
    {
    }

    public LifeQueryPhotesRequest(LifeQueryPhotesRequest other)
    {
        super();
        // A null source leaves all three fields null.
        if (other == null)
            return;
        this.publicId = other.publicId;
        this.readedId = other.readedId;
        this.pageSize = other.pageSize;
    }

    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof LifeQueryPhotesRequest))
            return false;
        LifeQueryPhotesRequest request = (LifeQueryPhotesRequest)other;
        if ((!equals(this.publicId, request.publicId)) || (!equals(this.readedId, request.readedId)) || (!equals(this.pageSize, request.pageSize)))
            return false;
        return true;
    }

    public final LifeQueryPhotesRequest fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        // Tags other than 1 to 3 return the message unchanged, and a value of the wrong class
        // throws ClassCastException.
        default:
            return this;
        case 1:
            this.publicId = ((String)value);
            return this;
        case 2:
            this.readedId = ((String)value);
            return this;
        // Tag 3 is the last label, so it falls out of the switch into the pageSize assignment
        // below.
        case 3:
        }
        this.pageSize = ((Integer)value);
        return this;
    }

    public final int hashCode()
    {
        int result = this.hashCode;
        if (result == 0)
        {
            result = this.publicId != null ? this.publicId.hashCode() : 0;
            result = result * 37 + (this.readedId != null ? this.readedId.hashCode() : 0);
            // Example: with publicId and readedId null and pageSize 5, the chain gives 0, then
            // 0*37+0 = 0, then 0*37+5 = 5, since an Integer hashes to its own value.
            result = result * 37 + (this.pageSize != null ? this.pageSize.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
