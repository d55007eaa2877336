package com.alipay.mwealthprod.biz.service.gw.model.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 邀请下发信息
 */
public class InviteIssuedInfo extends ToString implements Serializable {
    /**
     * 被邀请人的名字
     */
    public String inviteeUserName;

    /**
     * 被邀请人的图片信息
     */
    public String inviteeUserPicUrl;

    /**
     * 业务类型
     */
    public String bizType;

    /**
     * 接口名
     */
    public String apiName;

    /**
     * 目标签约服务名
     */
    public String apiService;

    /**
     * 代扣最大金额
     */
    public String signMaxAmount;

    /**
     * 代扣最小金额
     */
    public String signMinAmount;

    /**
     * 协议url
     */
    public String agreementUrl;

    /**
     * 授权信息
     */
    public String authTokenInfo;

    /**
     * 外部token
     */
    public String externToken;

    /**
     * 当前的随机Id
     */
    public String uuid;

    /**
     * 提示文案
     */
    public String tip;

    /**
     * 应用名
     */
    public String appName;

}
