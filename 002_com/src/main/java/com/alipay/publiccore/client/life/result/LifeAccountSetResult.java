package com.alipay.publiccore.client.life.result;

import com.alipay.publiccore.client.model.LifeAccountSetInfo;
import com.alipay.publiccore.client.model.OfficialAccountShareInfo;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;
import java.util.List;

/**
 * 商家生活号配置对象
 */
public class LifeAccountSetResult extends PublicResult implements Serializable {

    /**
     * 生活号配置对象信息
     */
    public LifeAccountSetInfo lifeAccountSetInfo;

    /**
     * 第三方账号配置信息
     */
    public List thirdPartyAccountInfos;

    /**
     * 官方账号分享信息
     */
    public OfficialAccountShareInfo officialAccountShareInfo;

    /**
     * 按钮名称
     */
    public String buttonName;

    /**
     * 按钮URL
     */
    public String buttonUrl;
}
