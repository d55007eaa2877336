/*
 * Wire protobuf request with two string fields, returnUrl at tag 1 and openAppId at tag 2.
 * fillTagValue fills a field by its tag number, equals and hashCode cover both fields, and the
 * copy constructor clones another request or leaves fields null when given null.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.bank;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class PreValidateReqPB extends Message {

    public static final String DEFAULT_RETURNURL = "";
    public static final String DEFAULT_OPENAPPID = "";
    public static final int    TAG_RETURNURL     = 1;
    public static final int    TAG_OPENAPPID     = 2;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String  returnUrl;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String  openAppId;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PreValidateReqPB)) {
            return false;
        }
        PreValidateReqPB other = (PreValidateReqPB) obj;
        // Both fields are compared with the inherited helper, which treats two nulls as equal.
        return equals(returnUrl, other.returnUrl)
               && equals(openAppId, other.openAppId);

    }

    @Override
    public final int hashCode() {
        // The hash is returnUrl's hash times 37 plus openAppId's, with null as 0, and cached once
        // nonzero. Example: returnUrl null, openAppId "x" (hash 120) gives 120. Since the cache is
        // not reset, fill fields first.
        int result = hashCode;
        if (result == 0) {
            result = returnUrl != null ? returnUrl.hashCode() : 0;
            result = result * 37 + (openAppId != null ? openAppId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Returns this for chaining. Unknown tags are dropped, and non-String values throw
     * ClassCastException.
     */
    public final PreValidateReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                returnUrl = (String) value;
                break;
            case 2:
                openAppId = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    public PreValidateReqPB() {
    }

    public PreValidateReqPB(PreValidateReqPB builder) {
        super();
        if (builder == null) {
            return;
        }
        returnUrl = builder.returnUrl;
        openAppId = builder.openAppId;
    }
}
