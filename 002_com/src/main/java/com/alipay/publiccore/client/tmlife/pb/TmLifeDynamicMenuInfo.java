/*
 * A menu item with a name, an icon, and a single action string; unlike the base menu type, it has
 * no child list. Values come in through assignment, the copy constructor, or fillTagValue. equals
 * and hashCode read the three fields in declaration order, and the hash is stored in the inherited
 * hashCode field.
 */
package com.alipay.publiccore.client.tmlife.pb;

import com.squareup.wire.Message;

public final class TmLifeDynamicMenuInfo extends Message {
    public static final int TAG_NAME = 1;
    public static final String DEFAULT_NAME = "";
    public static final int TAG_ICON = 2;
    public static final String DEFAULT_ICON = "";
    public static final int TAG_ACTION = 3;
    public static final String DEFAULT_ACTION = "";
    public String name;
    public String icon;
    public String action;

    public TmLifeDynamicMenuInfo() {
    }

    /**
     * Shares other's three string references. A null other leaves all three fields null.
     */
    public TmLifeDynamicMenuInfo(TmLifeDynamicMenuInfo other) {
        super();
        if (other != null) {
            this.name = other.name;
            this.icon = other.icon;
            this.action = other.action;
        }

    }

    /**
     * Tags 1, 2 and 3 set name, icon and action through a String cast. Other tags are ignored, and
     * the same instance is returned.
     */
    public final TmLifeDynamicMenuInfo fillTagValue(int tag, Object value) {
        switch(tag) {
            case 1:
                this.name = (String)value;
                break;
            case 2:
                this.icon = (String)value;
                break;
            case 3:
                this.action = (String)value;
        }

        return this;
    }

    @Override
    public final boolean equals(Object other) {
        boolean same;
        if(other == this) {
            same = true;
        } else {
            Object unused = null;
            if(!(other instanceof TmLifeDynamicMenuInfo)) {
                same = false;
            } else {
                TmLifeDynamicMenuInfo that = (TmLifeDynamicMenuInfo)other;
                // name is checked first, and && skips the rest once a pair differs.
                same = this.equals(this.name, that.name) && this.equals(this.icon, that.icon) && this.equals(this.action, that.action);
            }
        }

        return same;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            byte zero = 0;
            Object none = null;
            int fieldHash;
            if(this.name != null) {
                fieldHash = this.name.hashCode();
            } else {
                fieldHash = 0;
                Object unused = null;
            }

            // name's hash is multiplied by 37 twice in total, icon's once, and action's not at
            // all. With only name set to "a" (hash 97), the result is 97*37*37 = 132793.
            result = fieldHash * 37;
            if(this.icon != null) {
                fieldHash = this.icon.hashCode();
            } else {
                fieldHash = 0;
                Object unused = null;
            }

            result = (result + fieldHash) * 37;
            if(this.action != null) {
                fieldHash = this.action.hashCode();
            } else {
                fieldHash = zero;
                Object unused = null;
            }

            result += fieldHash;
            this.hashCode = result;
        }

        return result;
    }
}
