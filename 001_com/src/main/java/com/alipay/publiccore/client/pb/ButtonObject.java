/*
 * Describes a button as a protobuf message: a name, an action type with its parameter, an icon and
 * a repeated list of child ButtonObjects, so buttons nest into a tree. equals and hashCode reach
 * into that tree through the list's own equals and hashCode, which call the children's methods in
 * turn. fillTagValue sets one field per tag and returns the same instance for chaining.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ButtonObject extends Message {

    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_ACTIONTYPE = "";
    public static final String DEFAULT_ACTIONPARAM = "";
    public static final List<ButtonObject> DEFAULT_SUBBUTTON = Collections.emptyList();
    public static final String DEFAULT_ICON = "";
    public static final int TAG_NAME = 1;
    public static final int TAG_ACTIONTYPE = 2;
    public static final int TAG_ACTIONPARAM = 3;
    public static final int TAG_SUBBUTTON = 4;
    public static final int TAG_ICON = 5;
    @ProtoField(tag = TAG_NAME, type = Message.Datatype.STRING)
    public String name;
    @ProtoField(tag = TAG_ACTIONTYPE, type = Message.Datatype.STRING)
    public String actionType;
    @ProtoField(tag = TAG_ACTIONPARAM, type = Message.Datatype.STRING)
    public String actionParam;
    /**
     * Repeated field of nested messages; no datatype is given because the element type is itself a
     * message.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = TAG_SUBBUTTON)
    public List<ButtonObject> subButton;
    @ProtoField(tag = TAG_ICON, type = Message.Datatype.STRING)
    public String icon;

    public ButtonObject() {
    }

    public ButtonObject(ButtonObject orig) {
        super();
        if (orig == null) {
            return;
        }
        this.name = orig.name;
        this.actionType = orig.actionType;
        this.actionParam = orig.actionParam;
        // The list goes through copyOf rather than plain assignment, while the strings are shared
        // as they are.
        this.subButton = copyOf(orig.subButton);
        this.icon = orig.icon;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ButtonObject)) {
            return false;
        }
        ButtonObject other = (ButtonObject) o;
        return equals(this.name, other.name)
                && equals(this.actionType, other.actionType)
                && equals(this.actionParam, other.actionParam)
                && equals(this.subButton, other.subButton)
                && equals(this.icon, other.icon);
    }

    public final int hashCode() {
        int i;
        // i2 starts at 1, the hash java.util.List gives an empty list, so a null subButton hashes
        // the same as an empty one.
        int i2 = 1;
        int i3;
        int hash = this.hashCode;
        if (hash != 0) {
            return hash;
        }
        int hashCode = (this.name != null ? this.name.hashCode() : 0) * 37;
        // A null actionType falls back to the hash of DEFAULT_ACTIONTYPE; actionParam and icon do
        // the same with their own constants, while a null name adds 0.
        if (this.actionType != null) {
            i = this.actionType.hashCode();
        } else {
            i = DEFAULT_ACTIONTYPE.hashCode();
        }
        hashCode = (hashCode + i) * 37;
        if (this.actionParam != null) {
            i = this.actionParam.hashCode();
        } else {
            i = DEFAULT_ACTIONPARAM.hashCode();
        }
        // With name "a", actionType "b", actionParam "c", an empty subButton and icon "d", the
        // running value goes 97, 3,687, 136,518, 5,051,167 and ends at 5,051,167*37+100 =
        // 186,893,279.
        i = (hashCode + i) * 37;
        if (this.subButton != null) {
            i2 = this.subButton.hashCode();
        }
        i2 = (i + i2) * 37;
        if (this.icon != null) {
            i3 = this.icon.hashCode();
        } else {
            i3 = DEFAULT_ICON.hashCode();
        }
        hash = i2 + i3;
        this.hashCode = hash;
        return hash;
    }

    public final ButtonObject fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_NAME /*1*/:
                this.name = (String) value;
                break;
            case TAG_ACTIONTYPE /*2*/:
                this.actionType = (String) value;
                break;
            case TAG_ACTIONPARAM /*3*/:
                this.actionParam = (String) value;
                break;
            case TAG_SUBBUTTON /*4*/:
                // Repeated values pass through immutableCopyOf here, unlike the copyOf used by the
                // copy constructor.
                this.subButton = immutableCopyOf((List) value);
                break;
            case TAG_ICON /*5*/:
                this.icon = (String) value;
                break;
        }
        return this;
    }
}
