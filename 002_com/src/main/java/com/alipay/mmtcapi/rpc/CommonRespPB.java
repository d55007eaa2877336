/*
 * Holds a generic Wire protobuf response with a success flag, an error code and message, a result
 * string and a task id, under tags 1 to 5. Fields start null while the DEFAULT_ constants give
 * false or the empty string. fillTagValue sets a field by tag, and equals and hashCode visit the
 * five fields in the same tag order, so messages that are equal always hash alike.
 */
package com.alipay.mmtcapi.rpc;

import com.squareup.wire.Message;

public final class CommonRespPB extends Message {
    public static final String DEFAULT_ERRORCODE = "";
    public static final String DEFAULT_ERRORMESSAGE = "";
    public static final String DEFAULT_RESULT = "";
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_TASKID = "";
    public static final int TAG_ERRORCODE = 2;
    public static final int TAG_ERRORMESSAGE = 3;
    public static final int TAG_RESULT = 4;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_TASKID = 5;
    public String errorCode;
    public String errorMessage;
    public String result;
    public Boolean success;
    public String taskId;

    public CommonRespPB() {
    }

    /**
     * Copies each of the five references; a null source leaves every field null.
     */
    public CommonRespPB(CommonRespPB commonRespPB) {
        super();
        if (commonRespPB != null) {
            this.success = commonRespPB.success;
            this.errorCode = commonRespPB.errorCode;
            this.errorMessage = commonRespPB.errorMessage;
            this.result = commonRespPB.result;
            this.taskId = commonRespPB.taskId;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommonRespPB)) {
            return false;
        }
        CommonRespPB commonRespPB = (CommonRespPB) obj;
        // Each field is cast to Object so the inherited Object overload of equals compares it; the
        // chain stops at the first mismatch.
        if (equals((Object) this.success, (Object) commonRespPB.success) && equals((Object) this.errorCode, (Object) commonRespPB.errorCode) && equals((Object) this.errorMessage, (Object) commonRespPB.errorMessage) && equals((Object) this.result, (Object) commonRespPB.result) && equals((Object) this.taskId, (Object) commonRespPB.taskId)) {
            return true;
        }
        return false;
    }

    /**
     * Tags other than 1 to 5 are ignored. Casting a value of the wrong type throws
     * ClassCastException, while null clears that field.
     */
    public final CommonRespPB fillTagValue(int i, Object obj) {
        if (i == 1) {
            this.success = (Boolean) obj;
        } else if (i == 2) {
            this.errorCode = (String) obj;
        } else if (i == 3) {
            this.errorMessage = (String) obj;
        } else if (i == 4) {
            this.result = (String) obj;
        } else if (i == 5) {
            this.taskId = (String) obj;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // The sum uses wrapping int arithmetic. With success false and the rest null, 1237 * 37^4
        // = 2318337157 overflows to -1976630139, which is nonzero and so gets cached; an all-null
        // message hashes to 0 and is recomputed each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        Boolean bool = this.success;
        int i2 = 0;
        int hashCode = (bool != null ? bool.hashCode() : 0) * 37;
        String str = this.errorCode;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 37;
        String str2 = this.errorMessage;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 37;
        String str3 = this.result;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 37;
        String str4 = this.taskId;
        if (str4 != null) {
            i2 = str4.hashCode();
        }
        int i3 = hashCode4 + i2;
        this.hashCode = i3;
        return i3;
    }
}
