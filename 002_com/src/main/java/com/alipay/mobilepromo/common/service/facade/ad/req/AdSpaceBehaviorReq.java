package com.alipay.mobilepromo.common.service.facade.ad.req;

import com.alipay.mobilepromo.common.service.facade.common.util.ToString;

import java.io.Serializable;

/**
 * 广告行为信息
 */
public class AdSpaceBehaviorReq extends ToString implements Serializable {
    /**
     * 场景编码
     */
    public String spaceCode;
    /**
     * 行为，如果给出类型则表示针对对应的广告行为
     */
    public String adBehavior;
    /**
     * 对应action参数里的id
     */
    public String adId;
}
