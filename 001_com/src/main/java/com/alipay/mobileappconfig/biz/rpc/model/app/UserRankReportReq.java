/*
 * Plain request object, with no protobuf annotations, carrying a platform string and a list of
 * UserStageRank entries; both start null.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import com.alipay.mobileappconfig.core.model.stage.UserStageRank;

import java.util.List;

public class UserRankReportReq {
    public String platform;

    public List<UserStageRank> userStageRankList;
}
