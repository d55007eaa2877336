/*
 * Holds a success flag, a string result code and a list named msgSubscribeList as a Wire Message.
 * Values arrive one tag at a time through fillTagValue or are copied from another instance. equals
 * and hashCode both read the three fields in success, resultCode, list order. Because hashCode
 * caches into the inherited hashCode field and nothing clears it, the fields should be complete
 * before the first hashCode call.
 */
package com.alipay.couriercore.biz.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MsgSubscribeResutlPbRes extends Message {
    public static final List DEFAULT_MSGSUBSCRIBELIST = Collections.emptyList();
    public static final String DEFAULT_RESULTCODE = "";
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final int TAG_MSGSUBSCRIBELIST = 3;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_SUCCESS = 1;
    public List msgSubscribeList;
    public String resultCode;
    public Boolean success;

    public MsgSubscribeResutlPbRes() {
    }

    /**
     * A null source means all three fields remain null. The list goes through copyOf and is cast
     * back to List.
     */
    public MsgSubscribeResutlPbRes(MsgSubscribeResutlPbRes msgSubscribeResutlPbRes) {
        super();
        if (msgSubscribeResutlPbRes != null) {
            this.success = msgSubscribeResutlPbRes.success;
            this.resultCode = msgSubscribeResutlPbRes.resultCode;
            this.msgSubscribeList = (List) copyOf(msgSubscribeResutlPbRes.msgSubscribeList);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MsgSubscribeResutlPbRes) {
            MsgSubscribeResutlPbRes msgSubscribeResutlPbRes = (MsgSubscribeResutlPbRes) obj;
            if (!equals(this.success, msgSubscribeResutlPbRes.success) || !equals(this.resultCode, msgSubscribeResutlPbRes.resultCode) || !equals(this.msgSubscribeList, msgSubscribeResutlPbRes.msgSubscribeList)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets success, resultCode or msgSubscribeList for tags 1, 2 or 3 and ignores any other tag. A
     * value of the wrong type throws ClassCastException.
     */
    public final MsgSubscribeResutlPbRes fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.success = (Boolean) obj;
                break;
            case 2:
                this.resultCode = (String) obj;
                break;
            case 3:
                this.msgSubscribeList = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // With all fields null the hash is 1, since a null list adds 1. A result of 0 would be
        // recomputed on every call.
        i = ((((this.success != null ? this.success.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37) + (this.msgSubscribeList != null ? this.msgSubscribeList.hashCode() : 1);
        this.hashCode = i;
        return i;
    }
}
