/*
 * Describes one menu entry: a name, an icon, an action type and its parameter, and a list of
 * children. An instance starts empty and is filled by field assignment, by the copy constructor,
 * or by fillTagValue. equals and hashCode read the same five fields in one fixed order. The hash
 * is kept in the inherited hashCode field after the first call.
 */
package com.alipay.publiccore.client.tmlife.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class TmLifeBaseMenuInfo extends Message {
    public static final int TAG_NAME = 1;
    public static final String DEFAULT_NAME = "";
    public static final int TAG_ICON = 2;
    public static final String DEFAULT_ICON = "";
    public static final int TAG_ACTIONTYPE = 3;
    public static final String DEFAULT_ACTIONTYPE = "";
    public static final int TAG_ACTIONPARAM = 4;
    public static final String DEFAULT_ACTIONPARAM = "";
    public static final int TAG_CHILDREN = 5;
    public static final List DEFAULT_CHILDREN = Collections.emptyList();
    public String name;
    public String icon;
    public String actionType;
    public String actionParam;
    public List children;

    public TmLifeBaseMenuInfo() {
    }

    /**
     * The four strings are shared by reference. Only children goes through copyOf, so the new
     * instance holds whatever that helper returns, not other's field itself.
     */
    public TmLifeBaseMenuInfo(TmLifeBaseMenuInfo other) {
        super();
        if (other != null) {
            this.name = other.name;
            this.icon = other.icon;
            this.actionType = other.actionType;
            this.actionParam = other.actionParam;
            this.children = copyOf(other.children);
        }

    }

    /**
     * Tags 1 to 5 match the TAG_ constants. Tag 5 stores the result of immutableCopyOf on the
     * given list instead of the caller's list. Any other tag leaves the object unchanged, and a
     * value of the wrong type throws ClassCastException.
     */
    public final TmLifeBaseMenuInfo fillTagValue(int tag, Object value) {
        switch(tag) {
            case 1:
                this.name = (String)value;
                break;
            case 2:
                this.icon = (String)value;
                break;
            case 3:
                this.actionType = (String)value;
                break;
            case 4:
                this.actionParam = (String)value;
                break;
            case 5:
                this.children = immutableCopyOf((List)value);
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
            if(!(other instanceof TmLifeBaseMenuInfo)) {
                same = false;
            } else {
                TmLifeBaseMenuInfo that = (TmLifeBaseMenuInfo)other;
                // children is compared last, and only after all four strings have already matched.
                same = this.equals(this.name, that.name) && this.equals(this.icon, that.icon) && this.equals(this.actionType, that.actionType) && this.equals(this.actionParam, that.actionParam) && this.equals(this.children, that.children);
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

            int acc = fieldHash * 37;
            if(this.icon != null) {
                fieldHash = this.icon.hashCode();
            } else {
                fieldHash = 0;
                Object unused = null;
            }

            acc = (acc + fieldHash) * 37;
            if(this.actionType != null) {
                fieldHash = this.actionType.hashCode();
            } else {
                fieldHash = 0;
                Object unused = null;
            }

            acc = (acc + fieldHash) * 37;
            if(this.actionParam != null) {
                fieldHash = this.actionParam.hashCode();
            } else {
                fieldHash = zero;
                Object unused = null;
            }

            acc = (acc + fieldHash) * 37;
            // A null children list adds 1 instead of 0. So an instance with every field null
            // hashes to 1: each string step adds 0, leaving 0 + 1. Because 1 is not zero it is
            // stored, and later calls return it straight away.
            if(this.children != null) {
                fieldHash = this.children.hashCode();
            } else {
                fieldHash = 1;
            }

            result = acc + fieldHash;
            this.hashCode = result;
        }

        return result;
    }
}
