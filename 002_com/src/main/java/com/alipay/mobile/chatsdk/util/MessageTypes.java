/*
 * Holds the message type codes and tests a type string against them with TextUtils.equals, which
 * treats two nulls as equal, so a null type matches none of these non-null constants.
 */
package com.alipay.mobile.chatsdk.util;

import android.text.TextUtils;

/**
 * Description: 定义消息类型
 */
public class MessageTypes {

    public static final String TEXT_TYPE = "text";
    public static final String IMAGE_TYPE = "img";//图片
    public static final String IMAGE_TYPE_FOR_UP_FAIL = "img_ext"; // 上传失败图片类型
    public static final String IMAGE_TEXT_TYPE = "image-text";//图文
    public static final String IMAGE_HTABLE = "image-htable"; //多条消息
    public static final String RECALL = "recall";//撤销消息
    public static final String NEW_IMAGE = "new-image";

    /**
     * 是否为文本类型
     */
    public static boolean isTextMsgType(String type) {
        return TextUtils.equals(TEXT_TYPE, type);
    }

    /**
     * 是否为图片类型
     */
    public static boolean isImgMsgType(String type) {
        // Three codes count as an image: "img", the failed-upload "img_ext", and "new-image".
        return TextUtils.equals(IMAGE_TYPE, type) ||
                TextUtils.equals(IMAGE_TYPE_FOR_UP_FAIL, type)||
                TextUtils.equals(NEW_IMAGE, type);
    }

    /**
     * Only "image-text" matches; "image-htable" is not included.
     */
    public static boolean isImgTextMsgType(String type) {
        return TextUtils.equals(IMAGE_TEXT_TYPE, type);
    }

}
