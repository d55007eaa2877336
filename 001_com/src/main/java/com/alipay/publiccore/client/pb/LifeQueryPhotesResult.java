/*
 * Carries the reply to a photo query as a Wire protobuf message: a repeated list of PhotoItem
 * entries plus success, resultMsg and resultCode. Fields are public and null until set.
 * fillTagValue assigns one field per tag, and the copy constructor clones another instance. equals
 * and hashCode cover the same four fields, so equal messages hash alike. The hash is cached in the
 * inherited hashCode field, so all fields should be set before the first call.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class LifeQueryPhotesResult extends Message {
    public static final List<PhotoItem> DEFAULT_PHOTOITEM;
    public static final Integer DEFAULT_RESULTCODE;
    public static final String DEFAULT_RESULTMSG;
    public static final Boolean DEFAULT_SUCCESS;
    public static final int TAG_PHOTOITEM = 1;
    /**
     * Tag 16 is above 15, so in protobuf encoding this field's key takes two bytes rather than
     * one.
     */
    public static final int TAG_RESULTCODE = 16;
    public static final int TAG_RESULTMSG = 4;
    public static final int TAG_SUCCESS = 2;
    @ProtoField(label = Label.REPEATED, tag = 1)
    public List<PhotoItem> photoItem;
    @ProtoField(tag = 16, type = Datatype.INT32)
    public Integer resultCode;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String resultMsg;
    @ProtoField(tag = 2, type = Datatype.BOOL)
    public Boolean success;

    static {
        // These defaults are only declared; nothing in this class assigns them, so an unset field
        // stays null instead.
        DEFAULT_PHOTOITEM = Collections.emptyList();
        DEFAULT_SUCCESS = Boolean.valueOf(false);
        DEFAULT_RESULTMSG = "";
        DEFAULT_RESULTCODE = Integer.valueOf(200);
    }

    public LifeQueryPhotesResult() {
    }

    /**
     * A null argument yields an empty message; otherwise the list goes through copyOf while the
     * three scalar values are shared by reference.
     */
    public LifeQueryPhotesResult(LifeQueryPhotesResult obj) {
        super();
        if (obj != null) {
            this.photoItem = copyOf(obj.photoItem);
            this.success = obj.success;
            this.resultCode = obj.resultCode;
            this.resultMsg = obj.resultMsg;
        }
    }

    /**
     * Unknown tags fall through the switch and return the message unchanged; a value of the wrong
     * type for its tag fails the cast with ClassCastException.
     */
    public final LifeQueryPhotesResult fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                this.success = (Boolean) value;
                break;
            case TAG_RESULTMSG:
                this.resultMsg = (String) value;
                break;
            case TAG_PHOTOITEM:
                this.photoItem = immutableCopyOf((List) value);
                break;
            case TAG_RESULTCODE:
                this.resultCode = (Integer) value;
                break;
        }
        return this;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LifeQueryPhotesResult)) {
            return false;
        }
        LifeQueryPhotesResult o2 = (LifeQueryPhotesResult) other;
        boolean z = true;
        if (!(equals(this.photoItem, o2.photoItem) && equals(this.success, o2.success) && equals(this.resultCode, o2.resultCode) && equals(this.resultMsg, o2.resultMsg))) {
            z = false;
        }
        return z;
    }

    public final int hashCode() {
        // A stored 0 means the hash is not yet computed, so a message whose hash works out to 0 is
        // recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // an absent repeated field hashes as 1, absent scalar fields as 0
        result = this.photoItem != null ? this.photoItem.hashCode() : 1;
        result = (result * 37) + (this.success != null ? this.success.hashCode() : 0);
        result = (result * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0);
        // With every field null the result is 1*37*37*37 = 50653.
        result = (result * 37) + (this.resultMsg != null ? this.resultMsg.hashCode() : 0);
        this.hashCode = result;
        return result;
    }
}
