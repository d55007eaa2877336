package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

/**
 * A message of a private-letter session (a chat with someone who is not a friend). It carries the
 * private-letter biz type and, when one is shown, the guide tip sent along with it.
 */
public class PrivateChatMsgObj extends ChatMsgObj {
    public static final long serialVersionUID = 1L;
    public String mPrivateBiztype;
    public PrivateTipsObj mPrivateTipsObj;
}
