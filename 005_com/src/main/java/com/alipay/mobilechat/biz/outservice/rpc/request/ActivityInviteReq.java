package com.alipay.mobilechat.biz.outservice.rpc.request;

import java.io.Serializable;

/**
 * 活动邀请请求
 */
public class ActivityInviteReq implements Serializable {

    /**
     * 活动ID
     * */
    public String             activityId;

    /**
     * 邀请人ID
     * */
    public String             inviteUserId;

    /**
     * 被邀请的手机号
     * */
    public String             inviteMobile;

    /**
     * 业务拓展参数
     * */
    public String             bizContext;

}
