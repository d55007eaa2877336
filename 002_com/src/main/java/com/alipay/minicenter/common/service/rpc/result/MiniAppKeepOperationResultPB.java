/*
 * Holds a three-field Wire protobuf message: a success flag and a result code and message, under
 * tags 1 to 3. Fields start null rather than at their DEFAULT_ values. fillTagValue sets fields by
 * tag, and equals and hashCode both walk the fields in the same tag order, so equal messages hash
 * alike.
 */
package com.alipay.minicenter.common.service.rpc.result;

import com.squareup.wire.Message;

public final class MiniAppKeepOperationResultPB extends Message {
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTMSG = "";
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTMSG = 3;
    public static final int TAG_SUCCESS = 1;
    public String resultCode;
    public String resultMsg;
    public Boolean success;

    public MiniAppKeepOperationResultPB() {
    }

    /**
     * Copies the three references; a null source yields an all-null message.
     */
    public MiniAppKeepOperationResultPB(MiniAppKeepOperationResultPB miniAppKeepOperationResultPB) {
        super();
        if (miniAppKeepOperationResultPB != null) {
            this.success = miniAppKeepOperationResultPB.success;
            this.resultCode = miniAppKeepOperationResultPB.resultCode;
            this.resultMsg = miniAppKeepOperationResultPB.resultMsg;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MiniAppKeepOperationResultPB)) {
            return false;
        }
        MiniAppKeepOperationResultPB miniAppKeepOperationResultPB = (MiniAppKeepOperationResultPB) obj;
        if (equals((Object) this.success, (Object) miniAppKeepOperationResultPB.success) && equals((Object) this.resultCode, (Object) miniAppKeepOperationResultPB.resultCode) && equals((Object) this.resultMsg, (Object) miniAppKeepOperationResultPB.resultMsg)) {
            return true;
        }
        return false;
    }

    /**
     * Only tags 1, 2 and 3 are handled; any other tag leaves the message unchanged. A value of the
     * wrong runtime type throws ClassCastException at the cast.
     */
    public final MiniAppKeepOperationResultPB fillTagValue(int i, Object obj) {
        if (i == 1) {
            this.success = (Boolean) obj;
        } else if (i == 2) {
            this.resultCode = (String) obj;
        } else if (i == 3) {
            this.resultMsg = (String) obj;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero is treated as "not cached". For example, with success true and both strings null,
        // the result is (1231 * 37 + 0) * 37 + 0 = 1685239, which is cached and reused until the
        // object is discarded.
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
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        int i3 = hashCode2 + i2;
        this.hashCode = i3;
        return i3;
    }
}
