/*
 * Holds a reply with a success flag, a numeric code, a description text and two Boolean flags, as
 * a Wire protobuf message. A decoder fills it one field at a time through fillTagValue, keyed by
 * the TAG_ numbers, and the copy constructor clones another instance field by field. equals and
 * hashCode both cover all five fields in tag order. hashCode caches its result in the hashCode
 * field inherited from Message, so fields should be set before the first hash is taken.
 */
package com.alipay.mobilebill.common.service.model.resp.category;

import com.squareup.wire.Message;

public final class CategoryGreyRes extends Message {
    /**
     * Neither constructor applies these defaults, so every field starts as null until it is
     * assigned.
     */
    public static final Boolean DEFAULT_GREYUSER = Boolean.valueOf(false);

    public static final Boolean DEFAULT_LIFECATEGORYGREY = Boolean.valueOf(false);

    public static final Boolean DEFAULT_SUCC = Boolean.valueOf(false);

    public static final Integer DEFAULT_CODE = Integer.valueOf(0);

    public static final String DEFAULT_DESC = "";

    public static final int TAG_CODE = 2;

    public static final int TAG_DESC = 3;

    public static final int TAG_GREYUSER = 4;

    public static final int TAG_LIFECATEGORYGREY = 5;

    public static final int TAG_SUCC = 1;

    public Boolean greyUser;

    public Boolean lifeCategoryGrey;

    public Boolean succ;

    public Integer code;

    public String desc;

    public CategoryGreyRes() {
    }

    /**
     * This is a shallow copy, and a null source leaves every field null.
     */
    public CategoryGreyRes(CategoryGreyRes source) {
        super();
        if (source != null) {
            this.succ = source.succ;
            this.code = source.code;
            this.desc = source.desc;
            this.greyUser = source.greyUser;
            this.lifeCategoryGrey = source.lifeCategoryGrey;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof CategoryGreyRes))
            return false;
        if (!equals(this.succ, ((CategoryGreyRes) other).succ))
            return false;
        if (!equals(this.code, ((CategoryGreyRes) other).code))
            return false;
        if (!equals(this.desc, ((CategoryGreyRes) other).desc))
            return false;
        if (!equals(this.greyUser, ((CategoryGreyRes) other).greyUser))
            return false;
        return equals(this.lifeCategoryGrey, ((CategoryGreyRes) other).lifeCategoryGrey);
    }

    /**
     * The value is cast to the field's type, so a wrongly typed value for a known tag throws
     * ClassCastException. Any tag outside 1 to 5 leaves the message unchanged and returns it.
     */
    public final CategoryGreyRes fillTagValue(int tag, Object value) {
        switch (tag) {
            default:
                return this;
            case 1:
                this.succ = ((Boolean) value);
                return this;
            case 2:
                this.code = ((Integer) value);
                return this;
            case 3:
                this.desc = ((String) value);
                return this;
            case 4:
                this.greyUser = ((Boolean) value);
                return this;
            // The last case has no body, so control leaves the switch and reaches the
            // lifeCategoryGrey assignment below.
            case 5:
        }
        this.lifeCategoryGrey = ((Boolean) value);
        return this;
    }

    @Override
    public final int hashCode() {
        // cached in Message.hashCode; 0 means not computed yet
        int result = this.hashCode;
        // Example: with succ TRUE (hash 1231) and the rest null, the four multiplications by 37
        // give 2307092191. This wraps to -1987875105 in int arithmetic, which is then cached.
        if (result == 0) {
            result = this.succ != null ? this.succ.hashCode() : 0;
            result = result * 37 + (this.code != null ? this.code.hashCode() : 0);
            result = result * 37 + (this.desc != null ? this.desc.hashCode() : 0);
            result = result * 37 + (this.greyUser != null ? this.greyUser.hashCode() : 0);
            result = result * 37 + (this.lifeCategoryGrey != null ? this.lifeCategoryGrey.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
