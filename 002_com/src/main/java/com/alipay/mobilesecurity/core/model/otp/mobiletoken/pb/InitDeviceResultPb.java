/*
 * Holds the result of a device-initialization call as a Wire protobuf message with six nullable
 * fields keyed by tags 1 to 6. A Wire decoder or a caller fills it through fillTagValue or the
 * copy constructor. equals and hashCode both walk the same six fields in tag order. The hash is
 * cached in the hashCode field inherited from Message, so fields should not change after the first
 * hashCode call.
 */
package com.alipay.mobilesecurity.core.model.otp.mobiletoken.pb;

import com.squareup.wire.Message;

public final class InitDeviceResultPb extends Message {

    /**
     * Tag numbers match the cases in fillTagValue, and each DEFAULT_ constant below pairs with the
     * tag of the same suffix.
     */
    public static final int TAG_ENCTRYPTEDFACTORS = 5;
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_SERVERTIME = 4;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_USERID = 6;
    /**
     * Fields start null, and nothing in this class assigns these defaults to them.
     */
    public static final String DEFAULT_ENCTRYPTEDFACTORS = "";
    public static final String DEFAULT_MESSAGE = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_SERVERTIME = "";
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_USERID = "";
    public String enctryptedFactors;
    public String message;
    public String resultCode;
    public String serverTime;
    public Boolean success;
    public String userId;

    public InitDeviceResultPb() {
    }

    /**
     * Copies field references in tag order; a null source leaves every field null.
     */
    public InitDeviceResultPb(InitDeviceResultPb source) {
        super();
        if (source != null) {
            success = source.success;
            resultCode = source.resultCode;
            message = source.message;
            serverTime = source.serverTime;
            enctryptedFactors = source.enctryptedFactors;
            userId = source.userId;
        }
    }

    /**
     * Fields are compared with the two-argument equals helper inherited from Message, so two null
     * fields count as equal.
     */
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof InitDeviceResultPb)) {
                return false;
            }
            InitDeviceResultPb other = (InitDeviceResultPb) obj;
            if (!equals(success, other.success) || !equals(resultCode, other.resultCode) || !equals(message, other.message) || !equals(serverTime, other.serverTime) || !equals(enctryptedFactors, other.enctryptedFactors) || !equals(userId, other.userId)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tags outside 1 to 6 are ignored and the message is returned unchanged; a value of the wrong
     * type for a tag throws ClassCastException.
     */
    public final InitDeviceResultPb fillTagValue(int i, Object obj) {
        switch (i) {
        case 1:
            success = (Boolean) obj;
            break;

        case 2:
            resultCode = (String) obj;
            break;

        case 3:
            message = (String) obj;
            break;

        case 4:
            serverTime = (String) obj;
            break;

        case 5:
            enctryptedFactors = (String) obj;
            break;

        case 6:
            userId = (String) obj;
            break;
        }
        return this;
    }

    public final int hashCode() {
        // A cached value of 0 means not yet computed, so a message whose hash really is 0, such as
        // one with every field null, is rehashed on every call.
        int result = hashCode;
        if (result == 0) {
            int hash1;
            int hash2;
            int hash3;
            int hash4;
            int hash5;
            int hash6;
            if (success != null)
                hash1 = success.hashCode();
            else
                hash1 = 0;
            // Each field in tag order folds in as (acc + h) * 37, with null counting as 0, and
            // userId is added last without the multiply. With only enctryptedFactors set to "a"
            // (hash 97), the result is 97 * 37 = 3589.
            result = hash1 * 37;
            if (resultCode != null)
                hash2 = resultCode.hashCode();
            else
                hash2 = 0;
            hash3 = (result + hash2) * 37;
            if (message != null)
                hash4 = message.hashCode();
            else
                hash4 = 0;
            hash5 = (hash3 + hash4) * 37;
            if (serverTime != null)
                hash6 = serverTime.hashCode();
            else
                hash6 = 0;
            result = (hash6 + hash5) * 37;
            if (enctryptedFactors != null)
                hash3 = enctryptedFactors.hashCode();
            else
                hash3 = 0;
            hash4 = (hash3 + result) * 37;
            if (userId != null)
                hash5 = userId.hashCode();
            else
                hash5 = 0;
            result = hash4 + hash5;
            hashCode = result;
        }
        return result;
    }
}
