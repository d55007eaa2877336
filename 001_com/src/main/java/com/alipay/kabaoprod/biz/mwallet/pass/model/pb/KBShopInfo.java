/*
 * Pairs a pass id with a shop URL as a two-field Wire protobuf message, both strings starting
 * null. fillTagValue sets one field by tag number, equals compares both fields, and hashCode
 * combines them and caches the result.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class KBShopInfo extends Message {
    public static final String DEFAULT_PASSID = "";
    public static final String DEFAULT_SHOPURL = "";
    public static final int TAG_PASSID = 1;
    public static final int TAG_SHOPURL = 2;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String passId;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String shopUrl;

    public KBShopInfo() {
    }

    /**
     * A null message leaves both fields null. Otherwise both strings are assigned by reference.
     */
    public KBShopInfo(KBShopInfo message) {
        super();
        if (message == null) {
            return;
        }
        this.passId = message.passId;
        this.shopUrl = message.shopUrl;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof KBShopInfo)) {
            return false;
        }
        KBShopInfo o = (KBShopInfo) object;
        if (!equals(this.passId, o.passId) || !equals(this.shopUrl, o.shopUrl)) {
            return false;
        }
        return true;
    }

    /**
     * Tag 1 sets passId and tag 2 sets shopUrl. Other numbers are ignored, a non-String value
     * throws ClassCastException, and this is returned for chaining.
     */
    public final KBShopInfo fillTagValue(int fieldNumber, Object value) {
        switch (fieldNumber) {
            case 1:
                this.passId = (String) value;
                break;
            case 2:
                this.shopUrl = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Zero means no cached value. If both fields are null the hash is 0 and is never cached.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        if (this.passId != null) {
            hashCode = this.passId.hashCode();
        } else {
            hashCode = 0;
        }
        // passId's hash is scaled by 37 and shopUrl's is added. For example, passId "a" (hash 97)
        // with a null shopUrl gives 97*37 = 3589.
        result = hashCode * 37;
        if (this.shopUrl != null) {
            i = this.shopUrl.hashCode();
        }
        result += i;
        this.hashCode = result;
        return result;
    }
}
