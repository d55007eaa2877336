/*
 * Request that adds the user's stage ranking list to the ReqBase fields.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import com.alipay.mobileappconfig.biz.rpc.model.ReqBase;

import java.util.List;

public class UserRankReportReq
        extends ReqBase {

    /**
     * <pre>
     *用户类目排序信息
     * </pre>
     */
    public List userStageRankList;
}
