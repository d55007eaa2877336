/*
 * Protobuf status block nested inside the language-detect result, carrying a success flag, an int
 * result code, a follow-up action string and an extension string. Wire maps the four fields by
 * tags 1 to 4. fillTagValue, the copy constructor, equals and hashCode each handle all four fields
 * in that same order, so a new field has to be added to every one of them.
 */
package com.alipay.mobilesearch.biz.translate.response;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DetectBaseResult extends Message {

    /**
     * The DEFAULT_ constants hold the protobuf default values. The fields themselves start as
     * null, so an unset flag reads null rather than false.
     */
    public static final Boolean DEFAULT_SUCCESS      = false;
    public static final Integer DEFAULT_RESULTCODE   = 0;
    public static final String DEFAULT_FOLLOWACTION = "";
    public static final String DEFAULT_BASEEXT      = "";
    public static final int     TAG_SUCCESS          = 1;
    public static final int     TAG_RESULTCODE       = 2;
    public static final int     TAG_FOLLOWACTION     = 3;
    public static final int     TAG_BASEEXT          = 4;
    @ProtoField(tag = TAG_SUCCESS, type = Datatype.BOOL)
    public Boolean              success;
    @ProtoField(tag = TAG_RESULTCODE, type = Datatype.INT32)
    public Integer              resultCode;
    @ProtoField(tag = TAG_FOLLOWACTION, type = Datatype.STRING)
    public String               followAction;
    @ProtoField(tag = TAG_BASEEXT, type = Datatype.STRING)
    public String               baseExt;

    public DetectBaseResult() {
    }

    /**
     * This is a shallow copy: the boxed values and strings are the same references as in the
     * source, and a null source leaves every field null.
     */
    public DetectBaseResult(DetectBaseResult detectBaseResult) {
        super();
        if (detectBaseResult == null) {
            return;
        }
        this.success = detectBaseResult.success;
        this.resultCode = detectBaseResult.resultCode;
        this.followAction = detectBaseResult.followAction;
        this.baseExt = detectBaseResult.baseExt;
    }

    /**
     * The value is cast by tag, so a String passed for TAG_RESULTCODE throws ClassCastException.
     * Tags outside 1 to 4 change nothing and still return this.
     */
    public final DetectBaseResult fillTagValue(int tag, Object position) {
        switch (tag) {
            case TAG_SUCCESS:
                this.success = (Boolean) position;
                break;
            case TAG_RESULTCODE:
                this.resultCode = (Integer) position;
                break;
            case TAG_FOLLOWACTION:
                this.followAction = (String) position;
                break;
            case TAG_BASEEXT:
                this.baseExt = (String) position;
                break;
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof DetectBaseResult))
            return false;
        else {
            DetectBaseResult result = (DetectBaseResult) obj;
            if (!equals(this.success, result.success)) {
                return false;
            }
            if (!equals(this.resultCode, result.resultCode)) {
                return false;
            }
            if (!equals(this.followAction, result.followAction)) {
                return false;
            }
            return equals(this.baseExt, result.baseExt);
        }
    }

    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // For example, success TRUE (hash 1231) and resultCode 0 with both strings null give
            // ((1231*37+0)*37+0)*37+0 = 62353843. A message whose hash works out to 0 is
            // recomputed on each call, because 0 doubles as "not computed".
            result = ((((success != null) ? success.hashCode() : 0) * 37
                             + ((resultCode != null) ? resultCode.hashCode() : 0)) * 37
                             + ((followAction != null) ? followAction.hashCode() : 0)) * 37
                             + ((baseExt != null) ? baseExt.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
