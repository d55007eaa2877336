/*
 * Holds a Wire protobuf message with five public fields: a success flag, a result code and
 * message, an authorized flag and a token string, under tags 1 to 5. Fields start null, so null
 * means never set, while the DEFAULT_ constants hold false or the empty string. fillTagValue
 * writes one field per tag, equals compares all five, and hashCode folds the same five in tag
 * order and caches the result in the inherited hashCode field.
 */
package com.alipay.minicenter.common.service.rpc.result;

import com.squareup.wire.Message;

public final class MiniAppAuthInfoQueryResultPB extends Message {
    public static final String DEFAULT_ACCESSTOKEN = "";
    public static final Boolean DEFAULT_AUTHORIZED = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTMSG = "";
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final int TAG_ACCESSTOKEN = 5;
    public static final int TAG_AUTHORIZED = 4;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTMSG = 3;
    public static final int TAG_SUCCESS = 1;
    public String accessToken;
    public Boolean authorized;
    public String resultCode;
    public String resultMsg;
    public Boolean success;

    public MiniAppAuthInfoQueryResultPB() {
    }

    /**
     * Copies each field reference from the source; a null source leaves all five fields null
     * instead of throwing.
     */
    public MiniAppAuthInfoQueryResultPB(MiniAppAuthInfoQueryResultPB miniAppAuthInfoQueryResultPB) {
        super();
        if (miniAppAuthInfoQueryResultPB != null) {
            this.success = miniAppAuthInfoQueryResultPB.success;
            this.resultCode = miniAppAuthInfoQueryResultPB.resultCode;
            this.resultMsg = miniAppAuthInfoQueryResultPB.resultMsg;
            this.authorized = miniAppAuthInfoQueryResultPB.authorized;
            this.accessToken = miniAppAuthInfoQueryResultPB.accessToken;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MiniAppAuthInfoQueryResultPB)) {
            return false;
        }
        MiniAppAuthInfoQueryResultPB miniAppAuthInfoQueryResultPB = (MiniAppAuthInfoQueryResultPB) obj;
        // Casting to Object picks the inherited two-argument Object overload of equals; checks run
        // in tag order and stop at the first mismatch.
        if (equals((Object) this.success, (Object) miniAppAuthInfoQueryResultPB.success) && equals((Object) this.resultCode, (Object) miniAppAuthInfoQueryResultPB.resultCode) && equals((Object) this.resultMsg, (Object) miniAppAuthInfoQueryResultPB.resultMsg) && equals((Object) this.authorized, (Object) miniAppAuthInfoQueryResultPB.authorized) && equals((Object) this.accessToken, (Object) miniAppAuthInfoQueryResultPB.accessToken)) {
            return true;
        }
        return false;
    }

    /**
     * Tag i picks the field, and tags outside 1 to 5 are ignored. A value of the wrong type throws
     * ClassCastException, null clears the field, and the same instance is returned so calls can be
     * chained.
     */
    public final MiniAppAuthInfoQueryResultPB fillTagValue(int i, Object obj) {
        if (i == 1) {
            this.success = (Boolean) obj;
        } else if (i == 2) {
            this.resultCode = (String) obj;
        } else if (i == 3) {
            this.resultMsg = (String) obj;
        } else if (i == 4) {
            this.authorized = (Boolean) obj;
        } else if (i == 5) {
            this.accessToken = (String) obj;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero means "not yet computed", so a message whose hash is really zero, such as one with
        // every field null, is recomputed on each call. Fields should be filled before the first
        // call, because later assignments do not reset a cached nonzero value.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        Boolean bool = this.success;
        int i2 = 0;
        int hashCode = (bool != null ? bool.hashCode() : 0) * 37;
        String str = this.resultCode;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 37;
        String str2 = this.resultMsg;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 37;
        Boolean bool2 = this.authorized;
        int hashCode4 = (hashCode3 + (bool2 != null ? bool2.hashCode() : 0)) * 37;
        String str3 = this.accessToken;
        if (str3 != null) {
            i2 = str3.hashCode();
        }
        int i3 = hashCode4 + i2;
        this.hashCode = i3;
        return i3;
    }
}
