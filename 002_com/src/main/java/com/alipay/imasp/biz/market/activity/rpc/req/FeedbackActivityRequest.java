/*
 * Request reporting a user's feedback on an activity; it adds a behavior string to the apply
 * request's fields.
 */
package com.alipay.imasp.biz.market.activity.rpc.req;

import java.util.Map;

/**
 * Paging defaults to page 1 with size 100; coordinates are unparsed strings.
 */
public class FeedbackActivityRequest {

    /**
     * 券编码
     */
    public String activityId;

    /**
     * 用户的反馈行为
     */

    public String behavior;

    /**
     * 业务类型
     */

    public String bizType;

    /**
     * 服务场景
     */

    public String serviceType;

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



}
