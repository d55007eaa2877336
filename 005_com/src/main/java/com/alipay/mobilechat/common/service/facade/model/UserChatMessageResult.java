/*
 * Groups one user's chat data: userId, userType, loginId, logo, name, a sessionId and the
 * SingleChatMessage list; ChatClientInitResult and ChatQueryListResult carry lists of these.
 */
package com.alipay.mobilechat.common.service.facade.model;

import java.io.Serializable;
import java.util.List;

/**
 * Desc: 用户最近一次聊天消息列表
 */
public class UserChatMessageResult extends ToStringObj implements Serializable {

    public String userId;
    public String userType;
    public String loginId;
    public String userLogo;
    public String userName;
    public String sessionId;
    public List<SingleChatMessage> chatList;

    public UserChatMessageResult() {
    }
}
