package com.alipay.publiccore.client.result;

import com.alipay.publiccore.client.model.OfficialAccountInfo;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;

/**
 * 公众号详情信息结果
 * 
 * 
 */
public class OfficialAccountResult extends PublicResult implements Serializable {

    /**
     * 公众号详情信息
     */
    public OfficialAccountInfo officialAccount;

    /**
     * 强制关注是否成功
     */
    public String              forceFollowSuccess = "0";

    /**
     * 关注公众号后的样式
     */
    public String toast;

    /**
     * 跳转的按钮名称
     */
    public String buttonName;

    /**
     * 跳转的url
     */
    public String buttonUrl;
}
