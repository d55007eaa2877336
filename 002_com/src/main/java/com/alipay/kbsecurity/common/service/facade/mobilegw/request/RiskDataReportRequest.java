package com.alipay.kbsecurity.common.service.facade.mobilegw.request;

import com.alipay.kbsecurity.common.service.facade.common.ToString;

import java.util.Map;

/**
 * 风控数据上报请求
 */
public class RiskDataReportRequest extends ToString {

    /** appName 业务方代码 */
    public String appName;

    /** 风控所需的数据 */
    public Map riskData;

    /** 埋点的用户ID */
    public String userId;

    /**
     * 埋点所在的页面ID
     */
    public String pageId;

    /** 场景ID */
    public String scene;
}
