/*
 * Describes one category node as a Wire protobuf message with an id, a name, a level, a child list
 * and an icon address. fillTagValue stores decoded values by tag and keeps the child list as the
 * result of immutableCopyOf. The copy constructor runs the list through copyOf and shares the
 * other values. equals and hashCode cover all five fields in tag order, and the hash is cached in
 * the field inherited from Message. children is a raw List, so its element type is not enforced in
 * this class.
 */
package com.alipay.mobilebill.common.service.model.resp.category;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class LifeCategory extends Message {
    /**
     * The constructors do not apply these defaults, so every field begins as null.
     */
    public static final List DEFAULT_CHILDREN = Collections.emptyList();

    public static final Integer DEFAULT_LEVEL = Integer.valueOf(0);

    public static final String DEFAULT_ID = "";

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_ICONURL = "";

    public static final int TAG_CHILDREN = 4;

    public static final int TAG_ICONURL = 5;

    public static final int TAG_ID = 1;

    public static final int TAG_LEVEL = 3;

    public static final int TAG_NAME = 2;

    public List children;

    public String iconUrl;

    public String id;

    public Integer level;

    public String name;

    public LifeCategory() {
    }

    /**
     * A null source leaves all fields null. Only children goes through copyOf, and the other
     * values are shared.
     */
    public LifeCategory(LifeCategory source) {
        super();
        if (source != null) {
            this.id = source.id;
            this.name = source.name;
            this.level = source.level;
            this.children = copyOf(source.children);
            this.iconUrl = source.iconUrl;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof LifeCategory))
            return false;
        if (!equals(this.id, ((LifeCategory) other).id))
            return false;
        if (!equals(this.name, ((LifeCategory) other).name))
            return false;
        if (!equals(this.level, ((LifeCategory) other).level))
            return false;
        if (!equals(this.children, ((LifeCategory) other).children))
            return false;
        return equals(this.iconUrl, ((LifeCategory) other).iconUrl);
    }

    /**
     * The value is cast to the field's type without checks, so a mismatched type throws
     * ClassCastException. Tags other than 1 to 5 return the message untouched.
     */
    public final LifeCategory fillTagValue(int tag, Object value) {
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
            case 4:
                // The field takes the result of immutableCopyOf, not the caller's list object.
                this.children = immutableCopyOf((List) value);
                return this;
            // Case 5 has no body, so control leaves the switch and falls through to the iconUrl
            // assignment.
            case 5:
        }
        this.iconUrl = ((String) value);
        return this;
    }

    @Override
    public final int hashCode() {
        // cached in Message.hashCode; 0 means not computed yet, a null list hashes as 1
        int result = this.hashCode;
        // Example: with every field null, the id, name and level steps give 0, the null children
        // gives 0*37+1 = 1, and iconUrl gives 1*37+0 = 37. That nonzero value is cached.
        if (result == 0) {
            result = this.id != null ? this.id.hashCode() : 0;
            result = result * 37 + (this.name != null ? this.name.hashCode() : 0);
            result = result * 37 + (this.level != null ? this.level.hashCode() : 0);
            result = result * 37 + (this.children != null ? this.children.hashCode() : 1);
            result = result * 37 + (this.iconUrl != null ? this.iconUrl.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
