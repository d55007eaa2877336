/*
 * Result of a rank report, holding a result code that starts at 0, a message, and a map from stage
 * code to that stage's data version that starts empty.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import com.alipay.mobileappconfig.common.service.facade.base.ToString;

import java.util.HashMap;
import java.util.Map;

public class UserRankReportRes
        extends ToString {

    /**
     * <pre>
     *错误码
     * </pre>
     */
    public int                  resultCode  = 0;

    /**
     * <pre>
     *错误描述
     * </pre>
     */
    public String               resultMsg;

    /**
     * <pre>
     * key=类目编码stageCode,value=类目数据版本
     * </pre>
     */
    public Map<String, String> dataVersionMap = new HashMap<String, String>();
}
