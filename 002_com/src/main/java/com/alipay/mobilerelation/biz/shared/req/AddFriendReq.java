/*
 * Single add-friend request built on SimpleCommonReq, made of plain public fields that stay at
 * Java defaults (null strings, false booleans) until the caller sets them.
 */
package com.alipay.mobilerelation.biz.shared.req;

import com.alipay.mobilerelation.core.model.req.SimpleCommonReq;

import java.io.Serializable;

public class AddFriendReq extends SimpleCommonReq implements Serializable{
    public String source;
    public String bizType;
    public String message;

    public boolean unusual;

    /**
     * 默认false
     */
    public boolean showRealName;

    /**
     * 创建该好友的地方
     */
    public String creator;

    public String remarkName;

    public boolean notShareMoments;

    public String reqFrom;

}
