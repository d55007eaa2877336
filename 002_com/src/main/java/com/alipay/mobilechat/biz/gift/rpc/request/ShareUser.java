/*
 * Serializable user entry holding a user id, a login id and a friend flag.
 */
package com.alipay.mobilechat.biz.gift.rpc.request;

import com.alipay.mobilechat.common.service.facade.model.ToString;

import java.io.Serializable;

public class ShareUser extends ToString implements Serializable{
    public String  userId;
    public String  loginId;

    /** 是否为好友 */
    public boolean isFriend;
}
