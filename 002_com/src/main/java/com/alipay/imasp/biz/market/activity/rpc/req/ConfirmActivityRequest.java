/*
 * Request to confirm an activity, carrying the same fields as the apply request.
 */
package com.alipay.imasp.biz.market.activity.rpc.req;

import java.util.Map;

public class ConfirmActivityRequest {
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
    /**
     * Latitude and longitude are plain strings with no parsing or range check in this class.
     */
    public String longitude;

    /**
     * 地址码
     */

    public String adCode;

}
