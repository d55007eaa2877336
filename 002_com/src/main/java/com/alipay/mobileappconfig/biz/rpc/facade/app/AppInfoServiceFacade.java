package com.alipay.mobileappconfig.biz.rpc.facade.app;

import com.alipay.mobileappconfig.biz.rpc.model.app.PBClientAppListReq;
import com.alipay.mobileappconfig.biz.rpc.model.app.PBClientAppListRes;
import com.alipay.mobileappconfig.biz.rpc.model.app.UserRankReportReq;
import com.alipay.mobileappconfig.biz.rpc.model.app.UserRankReportRes;
import com.alipay.mobileappconfig.core.model.hybirdPB.UserHistoryReportReq;
import com.alipay.mobileappconfig.core.model.hybirdPB.UserHistoryReportRes;

/**
 * 应用详细信息
 */
public interface AppInfoServiceFacade {

    /**
     * PB格式的应用信息查询
     */
    public PBClientAppListRes queryClientAppByPb(PBClientAppListReq req);

    /**
     * 用户的历史记录上报(记录历史行为)
     */
    public UserHistoryReportRes userHistoryReport(UserHistoryReportReq req);

    /**
     * 用户的App排序数据上报
     */
    public UserRankReportRes userRankReport(UserRankReportReq req);
}
