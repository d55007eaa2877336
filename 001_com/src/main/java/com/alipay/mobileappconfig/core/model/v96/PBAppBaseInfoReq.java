/*
 * Request message that pairs a base request (tag 1) with a repeated list of app id strings (tag
 * 2). Fields are filled by the copy constructor or by fillTagValue, one tag per call. equals and
 * hashCode read the same two fields in tag order, and the hash is cached in the inherited hashCode
 * field.
 */
package com.alipay.mobileappconfig.core.model.v96;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBAppBaseInfoReq extends Message {
    public static final List<String> DEFAULT_APPIDS = Collections.emptyList();
    public static final int TAG_APPIDS = 2;
    public static final int TAG_BASE = 1;
    @ProtoField(label = Message.Label.REPEATED, tag = 2, type = Message.Datatype.STRING)
    public List<String> appIds;
    @ProtoField(tag = 1)
    public PBBaseReq base;

    public PBAppBaseInfoReq() {
    }

    /**
     * A null source leaves both fields null. The base object is shared by reference with the
     * source, while the list is passed through the inherited copyOf helper.
     */
    public PBAppBaseInfoReq(PBAppBaseInfoReq source) {
        super();
        if (source == null) {
            return;
        }
        this.base = source.base;
        this.appIds = copyOf(source.appIds);
    }

    @Override
    public final boolean equals(Object other) {
        if (other != this) {
            if (!(other instanceof PBAppBaseInfoReq)) {
                return false;
            }
            PBAppBaseInfoReq that = (PBAppBaseInfoReq) other;
            if (!equals(this.base, that.base) || !equals(this.appIds, that.appIds)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tags other than 1 and 2 fall through the switch and change nothing. A value of the wrong
     * type throws ClassCastException. The method returns this so calls can be chained.
     */
    public final PBAppBaseInfoReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.base = (PBBaseReq) value;
                break;
            case 2:
                this.appIds = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Zero marks the hash as not yet computed. Field writes and fillTagValue do not reset it,
        // so all fields should be set before the first call.
        if (result == 0) {
            PBBaseReq baseValue = this.base;
            int hashCode = (baseValue != null ? baseValue.hashCode() : 0) * 37;
            List<String> list = this.appIds;
            // A null list adds 1 rather than 0. An empty list also hashes to 1 under the List
            // contract, so base null with appIds null or empty both give 0 * 37 + 1 = 1.
            result = hashCode + (list != null ? list.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }
}
