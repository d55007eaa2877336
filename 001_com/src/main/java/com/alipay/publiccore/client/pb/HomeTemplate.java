/*
 * Wire protocol-buffer message holding one repeated string field, showOrderList, under tag 1. The
 * copy constructor, equals, hashCode and fillTagValue each work on that single field, and hashCode
 * keeps its result in the inherited hashCode field.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HomeTemplate extends Message
{
    public static final List<String> DEFAULT_SHOWORDERLIST = Collections.emptyList();

    public static final int TAG_SHOWORDERLIST = 1;

    @ProtoField(label = Message.Label.REPEATED, tag = 1, type = Message.Datatype.STRING)
    public List<String> showOrderList;

    public HomeTemplate()
    {
    }

    public HomeTemplate(HomeTemplate other)
    {
        super();
        // A null source leaves showOrderList null, as the no-argument constructor does.
        if (other == null)
            return;
        this.showOrderList = copyOf(other.showOrderList);
    }

    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof HomeTemplate))
            return false;
        return equals(this.showOrderList, ((HomeTemplate)other).showOrderList);
    }

    public final HomeTemplate fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        default:
            return this;
        // Tag 1 breaks out of the switch to the assignment below; any other tag returns the
        // message unchanged.
        case 1:
        }
        this.showOrderList = immutableCopyOf((List)value);
        return this;
    }

    public final int hashCode()
    {
        int result = this.hashCode;
        // A cached 0 counts as not yet computed, so a hash that works out to 0 is computed again
        // on every call.
        if (result != 0)
            return result;
        // a missing repeated field hashes as 1
        result = this.showOrderList != null ? this.showOrderList.hashCode() : 1;
        this.hashCode = result;
        return result;
    }
}
