package com.alipay.mobile.publicsvc.ppchat.proguard.chatutil;

import android.text.TextUtils;

/**
 * How an image-text message is laid out, from its showType. A showType this client does not know
 * gives UPDATE: the message needs a newer client to be shown.
 */
public enum DisplayType {
    DEFAULT(""),
    HEAD_BAR("head_bar"),
    HEAD_BAR_NO_LOGO("head_bar_no_logo"),
    SHOW_ICON_LEFT("show_icon_left"),
    OPEN_DIRECT("open_direct"),
    UPDATE("update");

    public final String value;

    DisplayType(String value) {
        this.value = value;
    }

    public static DisplayType fromValue(String showType) {
        if (TextUtils.isEmpty(showType)) {
            return DEFAULT;
        }
        for (DisplayType type : values()) {
            if (type.value.equalsIgnoreCase(showType)) {
                return type;
            }
        }
        return UPDATE;
    }

    public static DisplayType fromString(String showType) {
        return fromValue(showType);
    }

    public static DisplayType fromShowType(String showType) {
        return fromValue(showType);
    }
}
