/*
 * Holds a single mutable static user id shared by all callers.
 */
package com.alipay.mobile.socialcontactsdk.contact.util;

public class ChatSessionUtil {
    /***中间态会话用户id*/
    public static String sChatUserId;
}
