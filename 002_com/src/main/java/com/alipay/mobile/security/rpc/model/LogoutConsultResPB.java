/*
 * Wire protobuf message for the logout consult response: a success flag, a result code, a display
 * message, a consult status code, and the title and text for a generic result page. Fields are
 * filled directly or by tag through fillTagValue. The message is copied shallowly, compared field
 * by field with null-safe checks, and hashed with a lazily cached value.
 */
package com.alipay.mobile.security.rpc.model;

import com.squareup.wire.Message;

/**
 * @ClassName: LogoutConsultResPB
 */
public final class LogoutConsultResPB extends Message {

    /**
     * The constructors do not apply these defaults, so a new or null-copied instance has every
     * field null, success included.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_MESSAGE = "";
    public static final String DEFAULT_CONSULTCODE = "";
    public static final String DEFAULT_RESTITLE = "";
    public static final String DEFAULT_RESMESSAGE = "";

    /**
     * Field numbers that fillTagValue maps onto the six fields.
     */
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_CONSULTCODE = 4;
    public static final int TAG_RESTITLE = 5;
    public static final int TAG_RESMESSAGE = 6;

    public Boolean success;

    public String resultCode;

    /**
     * 展示消息 
     */
    public String message;

    /**
     * 状态码
     */
    public String consultCode;

    /**
     * 通用结果页-标题
     */
    public String resTitle;

    /**
     * 通用结果页-内容 
     */
    public String resMessage;

    public LogoutConsultResPB() {
    }

    /**
     * Make a shallow copy the specified source message.
     *
     * @param source The source message instance
     */
    public LogoutConsultResPB(LogoutConsultResPB source) {
        super();

        // A null source leaves all fields null rather than throwing.
        if (source == null) {
            return;
        }

        success = source.success;
        resultCode = source.resultCode;
        message = source.message;
        consultCode = source.consultCode;
        resTitle = source.resTitle;
        resMessage = source.resMessage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof LogoutConsultResPB)) {
            return false;
        }

        LogoutConsultResPB that = (LogoutConsultResPB) obj;

        // All six fields must match, and two nulls count as equal under Message's two-argument
        // equals.
        return (equals(success, that.success) && equals(resultCode, that.resultCode)
                && equals(message, that.message) && equals(consultCode, that.consultCode)
                && equals(resTitle, that.resTitle) && equals(resMessage, that.resMessage));
    }

    @Override
    public final int hashCode() {
        // Inherited cache in which 0 means not computed; later field changes do not reset it, so
        // set fields before the first call. A hash that works out to 0, as with all fields null,
        // is recomputed each time.
        int result = hashCode;

        if (result == 0) {
            // Folds in each field as result*37 plus its hash, with null as 0; int overflow simply
            // wraps around.
            result = (success != null ? success.hashCode() : 0);
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (message != null ? message.hashCode() : 0);
            result = result * 37 + (consultCode != null ? consultCode.hashCode() : 0);
            result = result * 37 + (resTitle != null ? resTitle.hashCode() : 0);
            result = result * 37 + (resMessage != null ? resMessage.hashCode() : 0);

            hashCode = result;
        }

        return result;
    }

    /**
     * Writes value into the field chosen by tag and returns this. Unknown tags are ignored;
     * TAG_SUCCESS needs a Boolean and the other tags a String, otherwise a ClassCastException is
     * thrown.
     */
    public final LogoutConsultResPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                success = (Boolean) value;
                break;

            case TAG_RESULTCODE:
                resultCode = (String) value;
                break;

            case TAG_MESSAGE:
                message = (String) value;
                break;

            case TAG_CONSULTCODE:
                consultCode = (String) value;
                break;

            case TAG_RESTITLE:
                resTitle = (String) value;
                break;

            case TAG_RESMESSAGE:
                resMessage = (String) value;
                break;

            default:
                break;
        }

        return this;
    }
}
