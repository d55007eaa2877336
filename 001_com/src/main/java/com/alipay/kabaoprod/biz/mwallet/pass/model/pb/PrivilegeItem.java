/*
 * Holds a Wire protobuf message that pairs a label string with a repeated list of description
 * strings. The copy constructor and fillTagValue fill the two fields, and equals and hashCode read
 * the same pair, so all four must change together if a field is added.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PrivilegeItem extends Message
{
    public static final String DEFAULT_LABEL = "";
    public static final List<String> DEFAULT_DESCRIPTION = Collections.emptyList();
    public static final int TAG_LABEL = 1;
    public static final int TAG_DESCRIPTION = 2;
    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public String label;
    @ProtoField(tag=2, type=Message.Datatype.STRING, label=Message.Label.REPEATED)
    public List<String> description;

    public PrivilegeItem()
    {
    }

    /**
     * A null argument produces an empty item with both fields null.
     */
    public PrivilegeItem(PrivilegeItem item)
    {
        super();
        if (item == null)
            return;
        this.label = item.label;
        this.description = copyOf(item.description);
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof PrivilegeItem))
            return false;
        PrivilegeItem other = (PrivilegeItem)o;
        return equals(this.label, other.label) && equals(this.description, other.description);
    }

    /**
     * Tag 2 expects a List of String. Any other type fails with ClassCastException, and an unknown
     * tag is ignored. The method returns this for chaining.
     */
    public final PrivilegeItem fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        case 1:
            this.label = ((String)value);
            break;
        case 2:
            this.description = immutableCopyOf((List)value);
            break;
        default:
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        // The hash is cached in the base-class field, so fields should not change after the first
        // call. An item with both fields null hashes to 0*37+1 = 1.
        int result = this.hashCode;
        if (result == 0)
        {
            result = this.label != null ? this.label.hashCode() : 0;
            // a missing repeated field hashes as 1
            result = result * 37 + (this.description != null ? this.description.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }
}
