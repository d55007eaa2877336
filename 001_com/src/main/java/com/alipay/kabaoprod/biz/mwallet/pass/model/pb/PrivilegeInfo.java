/*
 * Holds a Wire protobuf message that pairs a type name string with a repeated list of
 * PrivilegeItem messages. Fields are set one at a time by tag through fillTagValue or all at once
 * by the copy constructor. The equals and hashCode methods compare the same two fields, so a new
 * field must be added in all four places.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PrivilegeInfo extends Message
{
    public static final String DEFAULT_TYPENAME = "";
    public static final List<PrivilegeItem> DEFAULT_PRIVILEGEITEMS = Collections.emptyList();
    public static final int TAG_TYPENAME = 1;
    public static final int TAG_PRIVILEGEITEMS = 2;
    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public String typeName;
    @ProtoField(tag=2, label=Message.Label.REPEATED)
    public List<PrivilegeItem> privilegeItems;

    public PrivilegeInfo()
    {
    }

    /**
     * A null source leaves both fields null, the same as the no-argument constructor.
     */
    public PrivilegeInfo(PrivilegeInfo info)
    {
        super();
        if (info == null)
            return;
        this.typeName = info.typeName;
        this.privilegeItems = copyOf(info.privilegeItems);
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof PrivilegeInfo))
            return false;
        PrivilegeInfo other = (PrivilegeInfo)o;
        return equals(this.typeName, other.typeName) && equals(this.privilegeItems, other.privilegeItems);
    }

    /**
     * Tag 1 takes a String and tag 2 takes a List. A value of another type throws
     * ClassCastException, and any other tag is ignored. The method returns this so that calls can
     * be chained.
     */
    public final PrivilegeInfo fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        case 1:
            this.typeName = ((String)value);
            break;
        case 2:
            this.privilegeItems = immutableCopyOf((List)value);
            break;
        default:
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        // A cached value of zero means the hash is not yet computed. Set every field first,
        // because fillTagValue does not reset the cache. With both fields null the result is
        // 0*37+1 = 1.
        int result = this.hashCode;
        if (result == 0)
        {
            result = this.typeName != null ? this.typeName.hashCode() : 0;
            // a missing repeated field hashes as 1
            result = result * 37 + (this.privilegeItems != null ? this.privilegeItems.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }
}
