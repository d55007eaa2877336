/*
 * Holds a two-field request, an activityId string and a LocationInfoPB, as a Wire protocol-buffer
 * message. Fields are set directly or by tag through fillTagValue. equals and hashCode compare and
 * combine both fields, and the hash is cached in the inherited hashCode field.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class GetWaterMarkReqPB extends Message {

    public static final String DEFAULT_ACTIVITYID = "";

    public static final int TAG_ACTIVITYID = 1;

    public static final int TAG_LOCATIONINFO = 2;

    public String activityId;

    public LocationInfoPB locationInfo;

    public GetWaterMarkReqPB() {
    }

    /**
     * This is a shallow copy, so locationInfo is the same object as in the source.
     */
    public GetWaterMarkReqPB(GetWaterMarkReqPB source) {
        super();
        if(source != null) {
            this.activityId = source.activityId;
            this.locationInfo = source.locationInfo;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if(obj != this) {
            if(!(obj instanceof GetWaterMarkReqPB)) {
                equal = false;
            }
            else {
                GetWaterMarkReqPB other = (GetWaterMarkReqPB)obj;
                if(!this.equals(this.activityId, other.activityId)
                    || !this.equals(this.locationInfo, other.locationInfo)) {
                    equal = false;
                }
            }
        }
        return equal;
    }

    /**
     * Tag 2 casts to LocationInfoPB, so passing any other type throws ClassCastException.
     */
    public final GetWaterMarkReqPB fillTagValue(int tag, Object value) {
        switch(tag) {
            case 1:
            this.activityId = (String)value;
            break;
            case 2:
            this.locationInfo = (LocationInfoPB)value;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if(hashCode == 0) {
            // With both fields null the hash is 0*37 + 0 = 0. That matches the not-yet-computed
            // marker, so it is recomputed on each call.
            int hash = this.activityId != null ? this.activityId.hashCode() : 0;
            int _hash = (hash) * 37;
            hash = this.locationInfo != null ? this.locationInfo.hashCode() : 0;
            this.hashCode = (_hash + hash);
            hashCode = this.hashCode;
        }
        return hashCode;
    }
}
