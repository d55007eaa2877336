/*
 * Carries an action enum, a user id and a cached session id as Wire protobuf fields with tags 1, 2
 * and 3. Fields start null, because neither constructor applies the DEFAULT constants. Values
 * arrive through the tag setter or the copy constructor. equals and hashCode cover all three
 * fields, and the hash is cached in the inherited field.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class STMessage extends Message {
    public static final Actions DEFAULT_ACTION = Actions.BACKGROUND;
    public static final String DEFAULT_CACHE_SESSION_ID = "";
    public static final String DEFAULT_USER_ID = "";
    public static final int TAG_ACTION = 1;
    public static final int TAG_CACHE_SESSION_ID = 3;
    public static final int TAG_USER_ID = 2;
    @ProtoField(tag = 1, type = Datatype.ENUM)
    public Actions action;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String cache_session_id;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String user_id;

    public STMessage() {
    }

    public STMessage(STMessage sTMessage) {
        super();
        if (sTMessage != null) {
            this.action = sTMessage.action;
            this.user_id = sTMessage.user_id;
            this.cache_session_id = sTMessage.cache_session_id;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof STMessage)) {
            return false;
        }
        STMessage sTMessage = (STMessage) obj;
        if (equals(this.action, sTMessage.action) && equals(this.user_id, sTMessage.user_id) && equals(this.cache_session_id, sTMessage.cache_session_id)) {
            return true;
        }
        return false;
    }

    /**
     * Casts the value to the type of the tag's field, so a mismatched value throws
     * ClassCastException. Unknown tags leave the message unchanged.
     */
    public final STMessage fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.action = (Actions) obj;
                break;
            case 2:
                this.user_id = (String) obj;
                break;
            case 3:
                this.cache_session_id = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i2 = this.hashCode;
        if (i2 == 0) {
            int i = this.action != null ? this.action.hashCode() : 0;
            int hashCode = this.user_id != null ? this.user_id.hashCode() : 0;
            int hashCode2 = this.cache_session_id != null ? this.cache_session_id.hashCode() : 0;
            // Folds action, user_id and cache_session_id with multiplier 37. With user_id "a"
            // alone the result is (97+0*37)*37+0 = 3589. A result of 0, as when all fields are
            // null, is not cached and is recomputed on each call.
            i2 = ((hashCode + (i * 37)) * 37) + hashCode2;
            this.hashCode = i2;
        }
        return i2;
    }
}
