/*
 * Request for creating a gift share: sender display data, target users or group, gift data, scene
 * code and invite options.
 */
package com.alipay.mobilechat.biz.gift.rpc.request;

import com.alipay.mobilechat.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 分享礼物-创建Share-req
 */
public class GiftMsgShareReq extends ToString implements Serializable{

    public String headImg;
    public String nickName;

    /**
     * This is a raw List, so its element type is not checked at compile time.
     */
    public List shareUsers;

    public String       groupId;
    public String       nextMsgContent;
    /** 礼物信息 */
    public String       bizData;
    public String       clientMsgId;

    /** 分享场景 */
    public int sceneCode;

    /** 是否需要发送邀请 */
    public boolean sendInvite;

    /** 发送邀请的来源 */
    public String inviteSource;
}
