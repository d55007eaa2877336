/*
 * A serializable holder for one user's identity and display fields plus an untyped list of chat
 * entries, all public and mutable.
 */
package com.alipay.mobilechat.common.service.facade.model;

import java.io.Serializable;
import java.util.List;

public class UserChatMessageResult extends ToStringObj implements Serializable{

    public String  userId;
    public String  sessionId;
    public String  loginId;
    public String  userName;
    public String  userLogo;
    public String  userType;
    public List    chatList;
}
