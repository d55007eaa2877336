/*
 * Describes one category entry as a Wire protobuf message with four fields: an id, a name, a
 * numeric level and an icon address, under tags 1 to 4. fillTagValue sets one field per decoded
 * tag, and the copy constructor clones another instance. equals and hashCode cover all four fields
 * in tag order.
 */
package com.alipay.mobilebill.common.service.model.resp.category;

import com.squareup.wire.Message;

public final class CategoryModel extends Message {
    /**
     * Neither constructor applies these defaults, so the fields start as null.
     */
    public static final Integer DEFAULT_LEVEL = Integer.valueOf(0);

    public static final String DEFAULT_ID = "";

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_ICONURL = "";

    public static final int TAG_ICONURL = 4;

    public static final int TAG_ID = 1;

    public static final int TAG_LEVEL = 3;

    public static final int TAG_NAME = 2;

    public Integer level;

    public String iconUrl;

    public String id;

    public String name;

    public CategoryModel() {
    }

    /**
     * This is a shallow field copy, and a null source leaves all four fields null.
     */
    public CategoryModel(CategoryModel source) {
        super();
        if (source != null) {
            this.id = source.id;
            this.name = source.name;
            this.level = source.level;
            this.iconUrl = source.iconUrl;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof CategoryModel))
            return false;
        if (!equals(this.id, ((CategoryModel) other).id))
            return false;
        if (!equals(this.name, ((CategoryModel) other).name))
            return false;
        if (!equals(this.level, ((CategoryModel) other).level))
            return false;
        return equals(this.iconUrl, ((CategoryModel) other).iconUrl);
    }

    /**
     * Each value is cast to its field's type, so a wrong type throws ClassCastException. An
     * unknown tag returns the message unchanged.
     */
    public final CategoryModel fillTagValue(int tag, Object value) {
        switch (tag) {
            default:
                return this;
            case 1:
                this.id = ((String) value);
                return this;
            case 2:
                this.name = ((String) value);
                return this;
            case 3:
                this.level = ((Integer) value);
                return this;
            // Tag 4 has no body and falls out of the switch to the iconUrl assignment below.
            case 4:
        }
        this.iconUrl = ((String) value);
        return this;
    }

    @Override
    public final int hashCode() {
        // cached in Message.hashCode; 0 means not computed yet
        int result = this.hashCode;
        // Example: level 0 with the other fields null gives 0 at every step. The result stays 0,
        // so it is never cached and is recomputed on each call.
        if (result == 0) {
            result = this.id != null ? this.id.hashCode() : 0;
            result = result * 37 + (this.name != null ? this.name.hashCode() : 0);
            result = result * 37 + (this.level != null ? this.level.hashCode() : 0);
            result = result * 37 + (this.iconUrl != null ? this.iconUrl.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
