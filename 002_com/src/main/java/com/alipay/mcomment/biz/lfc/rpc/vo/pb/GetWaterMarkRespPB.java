/*
 * Holds three response strings, resultStatus, memo and waterMark, as a Wire protocol-buffer
 * message. Values arrive by direct assignment or by tag through fillTagValue. The copy
 * constructor, equals and hashCode all cover the same three fields, and the hash is cached in the
 * inherited hashCode field.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class GetWaterMarkRespPB extends Message {

    /**
     * These defaults are not applied by the constructors, so a new message has all three fields
     * null.
     */
    public static final String DEFAULT_RESULTSTATUS = "";

    public static final String DEFAULT_MEMO = "";

    public static final String DEFAULT_WATERMARK = "";

    public static final int TAG_RESULTSTATUS = 1;

    public static final int TAG_MEMO = 2;

    public static final int TAG_WATERMARK = 3;

    public String resultStatus;

    public String memo;

    public String waterMark;

    public GetWaterMarkRespPB() {
    }

    /**
     * Strings are immutable, so copying their references yields an independent copy.
     */
    public GetWaterMarkRespPB(GetWaterMarkRespPB source) {
        super();
        if(source != null) {
            this.resultStatus = source.resultStatus;
            this.memo = source.memo;
            this.waterMark = source.waterMark;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if(obj != this) {
            if(!(obj instanceof GetWaterMarkRespPB)) {
                equal = false;
            }
            else {
                GetWaterMarkRespPB other = (GetWaterMarkRespPB)obj;
                if(!this.equals(this.resultStatus, other.resultStatus) || !this.equals(this.memo, other.memo)
                    || !this.equals(this.waterMark, other.waterMark)) {
                    equal = false;
                }
            }
        }
        return equal;
    }

    /**
     * Tags 1 to 3 match the TAG_ constants, and any other tag leaves the message unchanged.
     */
    public final GetWaterMarkRespPB fillTagValue(int tag, Object value) {
        switch(tag) {
            case 1:
            this.resultStatus = (String)value;
            break;
            case 2:
            this.memo = (String)value;
            break;
            case 3:
            this.waterMark = (String)value;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if(hashCode == 0) {
            // Each step multiplies by 37 before adding the next field, so field order matters.
            // With memo "a" alone (hash 97) the result is 97*37 = 3589, while waterMark "a" alone
            // gives 97.
            int hash = this.resultStatus != null ? this.resultStatus.hashCode() : 0;
            int _hash = (hash) * 37;
            hash = this.memo != null ? this.memo.hashCode() : 0;
            _hash = (hash + _hash) * 37;
            hash = this.waterMark != null ? this.waterMark.hashCode() : 0;
            this.hashCode = (_hash + hash);
            hashCode = this.hashCode;
        }
        return hashCode;
    }
}
