/*
 * Wire protobuf message with two string fields, title at tag 6 and schema at tag 7. The annotated
 * fields drive encoding, and fillTagValue sets a field by its tag number. equals and hashCode
 * compare and hash both fields, and the copy constructor clones another instance field by field.
 */
package com.alipay.mobilewealth.biz.service.gw.model.mfund;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class MenuItemPB extends Message {

    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_SCHEMA = "";
    public static final int    TAG_TITLE = 6;
    public static final int    TAG_SCHEMA = 7;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String  title;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String  schema;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MenuItemPB)) {
            return false;
        }
        MenuItemPB other = (MenuItemPB) obj;
        return equals(title, other.title) && equals(schema, other.schema);

    }

    @Override
    public final int hashCode() {
        // Uses the hash cached in the inherited field. Each step multiplies by 37 and adds the
        // next field's hash, with null counting as 0. With both fields null the result is 0, so it
        // is recomputed on every call. fillTagValue does not clear the cache, so fill fields
        // before the first hashCode call.
        int result = hashCode;
        if (result == 0) {
            result = title != null ? title.hashCode() : 0;
            result = result * 37 + (schema != null ? schema.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Sets the field named by the tag and returns this for chaining. Unknown tags are ignored, and
     * a non-String value throws ClassCastException.
     */
    public final MenuItemPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 6:
                title = (String) value;
                break;
            case 7:
                schema = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    public MenuItemPB() {
    }

    /**
     * A null source leaves both fields null instead of failing.
     */
    public MenuItemPB(MenuItemPB builder) {
        super();
        if (builder == null) {
            return;
        }
        title = builder.title;
        schema = builder.schema;
    }
}
