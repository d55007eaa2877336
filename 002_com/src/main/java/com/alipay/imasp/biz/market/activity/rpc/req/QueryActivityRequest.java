package com.alipay.imasp.biz.market.activity.rpc.req;

import java.util.List;
import java.util.Map;

/**
 * serviceType is a raw List here, unlike the String in the other requests; categoryCodes and
 * operateTypes are raw Lists too.
 */
public class QueryActivityRequest {

    /**
     * 券编码
     */
    public String activityId;

    /**
     * 业务类型
     */
    public String bizType;

    /**
     * 服务场景
     */

    public List serviceType;

    /**
     * 业务分类
     */
    public List categoryCodes;

    /**
     * 调用方提供的交互参数
     */
    public Map extInfo;
    /**
     * 当前页码
     */
    public Integer pageNumber = 1;

    /**
     * 分页的size
     */

    public Integer pageSize = 100;

    /**
     * 经纬度
     */
    public String latitude;
    public String longitude;

    /**
     * 地址码
     */

    public String adCode;

    /**
     * 操作类型
     * ACTIVITY - 益米营销活动，
     * USE_COUPON_VOUCHER -  优惠券营销活动，
     * PAGE_RENDER -   页面渲染活动
     */
    public List operateTypes;
}
