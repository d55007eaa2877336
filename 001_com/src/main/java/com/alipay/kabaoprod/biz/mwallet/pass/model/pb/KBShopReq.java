/*
 * Carries a longitude and latitude as strings plus a repeated list of pass id strings as a Wire
 * protobuf message. fillTagValue sets one field by protobuf number, the copy constructor copies
 * all three, equals compares them, and hashCode combines them and caches the result.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class KBShopReq extends Message {
    public static final String DEFAULT_LATITUDE = "";
    public static final String DEFAULT_LONGITUDE = "";
    public static final List<String> DEFAULT_PASSID = Collections.emptyList();
    public static final int TAG_LATITUDE = 2;
    public static final int TAG_LONGITUDE = 1;
    public static final int TAG_PASSID = 3;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String latitude;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String longitude;
    /**
     * A repeated string field. It goes through copyOf in the copy constructor and immutableCopyOf
     * in fillTagValue.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 3, type = Message.Datatype.STRING)
    public List<String> passId;

    public KBShopReq() {
    }

    /**
     * A null message leaves all three fields null. The two strings are assigned by reference.
     */
    public KBShopReq(KBShopReq message) {
        super();
        if (message == null) {
            return;
        }
        this.longitude = message.longitude;
        this.latitude = message.latitude;
        this.passId = copyOf(message.passId);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof KBShopReq)) {
            return false;
        }
        KBShopReq o = (KBShopReq) object;
        if (!equals(this.longitude, o.longitude) || !equals(this.latitude, o.latitude) || !equals(this.passId, o.passId)) {
            return false;
        }
        return true;
    }

    /**
     * Case 1 is longitude and case 2 is latitude. Other numbers are ignored, a wrongly typed value
     * throws ClassCastException, and this is returned for chaining.
     */
    public final KBShopReq fillTagValue(int fieldNumber, Object value) {
        switch (fieldNumber) {
            case 1:
                this.longitude = (String) value;
                break;
            case 2:
                this.latitude = (String) value;
                break;
            case 3:
                this.passId = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // A nonzero cached value is returned at once. Zero means not computed yet.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        int hashCode2;
        // Folds the fields in tag order, longitude first, multiplying by 37 between them. A null
        // passId adds 1, so with all three fields null the result is (0*37+0)*37+1 = 1.
        if (this.longitude != null) {
            hashCode = this.longitude.hashCode();
        } else {
            hashCode = 0;
        }
        result = hashCode * 37;
        if (this.latitude != null) {
            hashCode2 = this.latitude.hashCode();
        } else {
            hashCode2 = 0;
        }
        result = (result + hashCode2) * 37;
        if (this.passId != null) {
            i = this.passId.hashCode();
        } else {
            i = 1;
        }
        result += i;
        this.hashCode = result;
        return result;
    }
}
