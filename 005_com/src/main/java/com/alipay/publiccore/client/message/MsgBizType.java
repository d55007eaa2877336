package com.alipay.publiccore.client.message;

/**
 * The kind of a public-account message, as stored in the message's msgBizType column and
 * in a follow item's latestMsgBox.
 */
public enum MsgBizType {
    UNKNOWN("unknown"),
    RECOMMEND("recommendTemplate"),
    SINGLE_TEMPLE("singleTemple"),
    CC("comment"),
    FEEDS("feeds"),
    CHAT("chat");

    private final String code;

    MsgBizType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
