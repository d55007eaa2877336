/*
 * Carries the reply of a ZhiCode request: a success flag, result code and description, then
 * middle, front and behind segment strings and a title, under Wire tags 1 to 7. fillTagValue
 * assigns one field per tag; the copy constructor, equals and hashCode all go through the fields
 * in tag order, where middleSegment (tag 4) precedes frontSegment (tag 5) even though it is
 * declared last. hashCode caches its result in the inherited hashCode field, so all fields should
 * be set before it is first called.
 */
package com.alipay.mobilerelation.rpc.protobuf.result;

import com.squareup.wire.Message;

public final class GetZhiCodeResult extends Message {
    public static final Boolean DEFAULT_SUCCESS = false;
    /**
     * As in AddressUploadResult, the default result code is 100 rather than BaseResult's 0.
     */
    public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(100);
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_MIDDLESEGMENT = "";
    public static final String DEFAULT_FRONTSEGMENT = "";
    public static final String DEFAULT_BEHINDSEGMENT = "";
    public static final String DEFAULT_TITLE = "";

    /**
     * Tag numbers for fillTagValue; note the segments are tagged middle 4, front 5, behind 6, not
     * front first.
     */
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_MIDDLESEGMENT = 4;
    public static final int TAG_FRONTSEGMENT = 5;
    public static final int TAG_BEHINDSEGMENT = 6;
    public static final int TAG_TITLE = 7;

    public Boolean success;
    public Integer resultCode;
    public String resultDesc;
    public String behindSegment;
    public String title;
    public String frontSegment;
    public String middleSegment;

    public GetZhiCodeResult() {
    }

    /**
     * A null source leaves every field null; all fields are immutable String, Boolean or Integer
     * values, so they are shared with the source.
     */
    public GetZhiCodeResult(GetZhiCodeResult other) {
        super();
        if (other == null) {
            return;
        }
        this.success = other.success;
        this.resultCode = other.resultCode;
        this.resultDesc = other.resultDesc;
        this.middleSegment = other.middleSegment;
        this.frontSegment = other.frontSegment;
        this.behindSegment = other.behindSegment;
        this.title = other.title;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetZhiCodeResult)) {
            return false;
        }
        GetZhiCodeResult o = (GetZhiCodeResult) other;
        // Null-safe comparison of all seven fields in tag order, returning false at the first
        // difference; being final, only another GetZhiCodeResult can be equal.
        return equals(this.success, o.success) && equals(this.resultCode, o.resultCode) && equals(this.resultDesc, o.resultDesc) && equals(this.middleSegment, o.middleSegment) && equals(this.frontSegment, o.frontSegment) && equals(this.behindSegment, o.behindSegment) && equals(this.title, o.title);
    }

    /**
     * Sets the field for tag and returns this; tags outside 1 to 7 are ignored, and a value of the
     * wrong type throws ClassCastException at the cast.
     */
    public final GetZhiCodeResult fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                resultCode = (Integer) value;
                break;
            case TAG_RESULTDESC:
                resultDesc = (String) value;
                break;
            case TAG_MIDDLESEGMENT:
                middleSegment = (String) value;
                break;
            case TAG_FRONTSEGMENT:
                frontSegment = (String) value;
                break;
            case TAG_BEHINDSEGMENT:
                behindSegment = (String) value;
                break;
            case TAG_TITLE:
                title = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero means no cached hash yet, so a message with every field null, which hashes to 0, is
        // recomputed every time.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int i = 0;
        int hashCode1;
        if (this.success != null) {
            hashCode1 = this.success.hashCode();
        } else {
            hashCode1 = 0;
        }
        // Each later step adds the next field's hash (0 if null) and multiplies by 37; with only
        // resultCode = 100 the chain runs 3700, 136900, 5065300, 187416100, then 6934395700
        // overflows int and wraps to -1655538892, the final hash.
        int result2 = hashCode1 * 37;
        int hashCode2;
        if (this.resultCode != null) {
            hashCode2 = this.resultCode.hashCode();
        } else {
            hashCode2 = 0;
        }
        int result3 = (result2 + hashCode2) * 37;
        int hashCode3;
        if (this.resultDesc != null) {
            hashCode3 = this.resultDesc.hashCode();
        } else {
            hashCode3 = 0;
        }
        int result4 = (result3 + hashCode3) * 37;
        int hashCode4;
        if (this.middleSegment != null) {
            hashCode4 = this.middleSegment.hashCode();
        } else {
            hashCode4 = 0;
        }
        int result5 = (result4 + hashCode4) * 37;
        int hashCode5;
        if (this.frontSegment != null) {
            hashCode5 = this.frontSegment.hashCode();
        } else {
            hashCode5 = 0;
        }
        int result6 = (result5 + hashCode5) * 37;
        int hashCode6;
        if (this.behindSegment != null) {
            hashCode6 = this.behindSegment.hashCode();
        } else {
            hashCode6 = 0;
        }
        int result7 = (result6 + hashCode6) * 37;
        if (this.title != null) {
            i = this.title.hashCode();
        }
        int result8 = result7 + i;
        // Stores the value so the early return above can skip recomputation on later calls.
        this.hashCode = result8;
        return result8;
    }
}
