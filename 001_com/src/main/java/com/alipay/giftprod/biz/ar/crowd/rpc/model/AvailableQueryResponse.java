/*
 * Holds a Wire protobuf response of five fields: a success flag, three strings under tags 2 to 4
 * and an int32 count under tag 5. An instance is filled by the copy constructor or tag by tag
 * through fillTagValue. equals and hashCode cover the same five fields in tag order, so responses
 * that compare equal also share a hash.
 */
package com.alipay.giftprod.biz.ar.crowd.rpc.model;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AvailableQueryResponse extends Message {

    /**
     * None of these defaults is assigned to the fields, so an absent success flag reads as null,
     * not false, and an absent count reads as null, not 0.
     */
    public static final Boolean DEFAULT_SUCCESS = false;

    public static final String DEFAULT_RESULTCODE = "";

    public static final String DEFAULT_RESULTDESC = "";

    public static final String DEFAULT_RESULTVIEW = "";

    public static final Integer DEFAULT_AVAILABLECOUNT = 0;

    public static final int TAG_SUCCESS = 1;

    public static final int TAG_RESULTCODE = 2;

    public static final int TAG_RESULTDESC = 3;

    public static final int TAG_RESULTVIEW = 4;

    public static final int TAG_AVAILABLECOUNT = 5;

    @ProtoField(tag = 1, type = Datatype.BOOL)
    public Boolean success;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public String resultCode;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public String resultDesc;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public String resultView;

    @ProtoField(tag = 5, type = Datatype.INT32)
    public Integer availableCount;

    public AvailableQueryResponse() {
    }

    /**
     * Copies the five references as they are; a null source gives a response whose fields are all
     * null.
     */
    public AvailableQueryResponse(AvailableQueryResponse builder) {
        super();
        if (builder != null) {
            this.success = builder.success;
            this.resultCode = builder.resultCode;
            this.resultDesc = builder.resultDesc;
            this.resultView = builder.resultView;
            this.availableCount = builder.availableCount;
        }
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof AvailableQueryResponse))
            return false;
        AvailableQueryResponse o = (AvailableQueryResponse) other;
        return equals(this.success, o.success)
                && equals(this.resultCode, o.resultCode) && equals(this.resultDesc, o.resultDesc)
                && equals(this.resultView, o.resultView)
                && equals(this.availableCount, o.availableCount);
    }

    /**
     * Maps a field number to its field using the TAG constants, which must stay equal to the
     * ProtoField tags. Numbers outside 1 to 5 are ignored. A value of the wrong type, such as a
     * String for tag 5, throws ClassCastException. Returning this lets calls be chained.
     */
    public final AvailableQueryResponse fillTagValue(int fieldNumber, Object fieldValue) {
        switch (fieldNumber) {
            case TAG_SUCCESS:
                success = (Boolean) fieldValue;
                break;
            case TAG_RESULTCODE:
                resultCode = (String) fieldValue;
                break;
            case TAG_RESULTDESC:
                resultDesc = (String) fieldValue;
                break;
            case TAG_RESULTVIEW:
                resultView = (String) fieldValue;
                break;
            case TAG_AVAILABLECOUNT:
                availableCount = (Integer) fieldValue;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Zero doubles as the "not cached" marker. For example, with success true, availableCount
        // 5 and the strings null, the steps are 1231, 45547, 1685239 and 62353843. The last step,
        // 62353843*37+5, passes the int range and wraps to -1987875100, which is expected int
        // arithmetic.
        if (result == 0) {
            result = success != null ? success.hashCode() : 0;
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            result = result * 37 + (resultView != null ? resultView.hashCode() : 0);
            result = result * 37 + (availableCount != null ? availableCount.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
