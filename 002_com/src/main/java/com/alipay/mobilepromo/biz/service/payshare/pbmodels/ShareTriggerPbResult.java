/*
 * Wire protobuf result with a userId, a success flag, a result code and a result description under
 * tags 1 to 4. fillTagValue sets them by tag number, and equals and hashCode cover all four
 * fields, with the hash cached in the inherited hashCode field.
 */
package com.alipay.mobilepromo.biz.service.payshare.pbmodels;

import com.squareup.wire.Message;

public final class ShareTriggerPbResult extends Message {
    public static final String DEFAULT_USERID = "";
    /**
     * DEFAULT_SUCCESS is false, but the success field starts as null, not false, until it is set.
     */
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final int TAG_USERID = 1;
    public static final int TAG_SUCCESS = 2;
    public static final int TAG_RESULTCODE = 3;
    public static final int TAG_RESULTDESC = 4;
    public String userId;
    public Boolean success;
    public String resultCode;
    public String resultDesc;

    public ShareTriggerPbResult() {
    }

    public ShareTriggerPbResult(final ShareTriggerPbResult reference) {
        super();
        if (null != reference) {
            userId = reference.userId;
            success = reference.success;
            resultCode = reference.resultCode;
            resultDesc = reference.resultDesc;
        }
    }

    @Override
    public final boolean equals(final Object obj) {
        // Field-by-field comparison after an identity shortcut; instanceof rejects null and other
        // types.
        return obj == this ? true : !(obj instanceof ShareTriggerPbResult) ? false
            : equals(userId, ((ShareTriggerPbResult) obj).userId)
                && equals(success, ((ShareTriggerPbResult) obj).success)
                && equals(resultCode, ((ShareTriggerPbResult) obj).resultCode)
                && equals(resultDesc, ((ShareTriggerPbResult) obj).resultDesc);
    }

    /**
     * Unknown tags are ignored and the method returns this, so several tags can be filled in one
     * chain.
     */
    public final ShareTriggerPbResult fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case 1:
                userId = (String) value;
                break;
            case 2:
                success = (Boolean) value;
                break;
            case 3:
                resultCode = (String) value;
                break;
            case 4:
                resultDesc = (String) value;
                break;
        }

        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        if (hashCode == 0) {
            i = (null != userId ? userId.hashCode() : 0);
            // Each step multiplies the running value by 37 before adding the next field's hash, so
            // field order matters. With other fields null, a null userId and a true success give
            // 1231, then 45547, then 1685239.
            i = (null != success ? success.hashCode() : 0) + i * 37;
            i = (null != resultCode ? resultCode.hashCode() : 0) + i * 37;
            i = (null != resultDesc ? resultDesc.hashCode() : 0) + i * 37;
            hashCode = i;
        }
        return hashCode;
    }
}
