/*
 * Holds one menu entry, a name (tag 1) and a URL (tag 2), as a Wire protobuf message. Fields are
 * set by tag through fillTagValue, and equals and hashCode compare and hash both fields, with the
 * hash cached in the Message base field.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class Menu extends Message {
    public static final String DEFAULT_MENUNAME = "";
    public static final String DEFAULT_MENUURL = "";
    public static final int TAG_MENUNAME = 1;
    public static final int TAG_MENUURL = 2;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String menuName;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String menuUrl;
    
    public Menu() {
    }
    
    public Menu(Menu message) {
        super();
        if (message != null) {
            this.menuName = message.menuName;
            this.menuUrl = message.menuUrl;
        }
    }
    
    /**
     * Both fields must match, using the base class's null-safe equals helper.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Menu)) {
            return false;
        }
        Menu other = (Menu) obj;
        return equals(this.menuName, other.menuName) && equals(this.menuUrl, other.menuUrl);
    }
    
    /**
     * Tags other than 1 and 2 change nothing; the returned this allows chaining.
     */
    public final Menu fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.menuName = (String) obj;
                break;
            case 2:
                this.menuUrl = (String) obj;
                break;
        }
        return this;
    }
    
    /**
     * Hash is name hash times 37 plus URL hash, with null counting as 0. Example: name null, URL
     * "a" gives 0 + 97 = 97.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int result2;
        int result3;
        if (this.menuName != null) {
            result2 = this.menuName.hashCode();
        } else {
            result2 = 0;
        }
        int result4 = result2 * 37;
        if (this.menuUrl != null) {
            result3 = this.menuUrl.hashCode();
        } else {
            result3 = 0;
        }
        // Cached only in effect when nonzero; two null fields give 0, recomputed each call.
        this.hashCode = result4 + result3;
        return result4 + result3;
    }
}
