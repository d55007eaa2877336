/*
 * Serializable holder for one other user: identifier, account, nickname, remark name, avatar
 * address and whether that user is a friend. All fields are public and mutable.
 */
package com.alipay.mobilerelation.core.model.friend;

import java.io.Serializable;

public class BlackedFriend implements Serializable {

    /**
     * 用户id(对应alipayId)
     */
    public String             userId;
    /**
     * 支付宝账号
     */
    public String             alipayAccount;
    public String             nickName;
    /**
     * 备注
     */
    public String             remarkName;
    /**
     * 用户头像图片的地址
     */
    public String             headImg;
    /**
     * 对方是否是好友
     */
    public boolean            friend;
}
