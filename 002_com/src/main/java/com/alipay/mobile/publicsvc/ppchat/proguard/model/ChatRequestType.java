package com.alipay.mobile.publicsvc.ppchat.proguard.model;

/**
 * The requests of a public-account chat page. value is the code listeners get in onCodeResult;
 * a failed request is reported with value + SUCESS_ERROR_SUB_VALUE.value.
 */
public enum ChatRequestType {
    NONE(0),
    REQUEST_TOP_PUBLIC_EVENT_PROCESS_MESSAGE(1),
    REQUEST_BOTTOM_PUBLIC_EVENT_PROCESS_MESSAGE(2),
    REQUEST_CLICK_EVENT(3),
    REQUEST_PUBLIC_ACCOUNT_INFO(4),
    REQUEST_PUBLIC_ACCOUNT_INFO_DB(5),
    SUCESS_ERROR_SUB_VALUE(256);

    public final int value;

    ChatRequestType(int value) {
        this.value = value;
    }

    /**
     * The request type of a result code, whether the request succeeded or failed; NONE for a code
     * of no request.
     */
    public static ChatRequestType fromCode(int code) {
        int value = code >= SUCESS_ERROR_SUB_VALUE.value ? code - SUCESS_ERROR_SUB_VALUE.value : code;
        for (ChatRequestType type : values()) {
            if (type != SUCESS_ERROR_SUB_VALUE && type.value == value) {
                return type;
            }
        }
        return NONE;
    }
}
