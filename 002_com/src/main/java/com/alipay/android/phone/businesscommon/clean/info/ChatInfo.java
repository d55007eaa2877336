package com.alipay.android.phone.businesscommon.clean.info;

/**
 * 聊天信息
 *
 */
public class ChatInfo {

    /**
     * Whether this chat is currently chosen; false until set.
     */
    public String chatId;
    public String avatarUrl;
    public String userName;
    public String content;
    public long size;
    public boolean selected;
    /** The business id under which the chat's media are cached. */
    public String businessId;
}
