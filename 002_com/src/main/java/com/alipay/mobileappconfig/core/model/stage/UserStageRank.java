/*
 * Plain mutable holder for a stage's app id list, data version and notify date; isNew starts true
 * and reportType at 0.
 */
package com.alipay.mobileappconfig.core.model.stage;

import com.alipay.mobileappconfig.common.service.facade.base.ToString;

import java.util.List;

public class UserStageRank extends ToString {
    public List appIdList;
    public String dataVersion;
    public boolean isNew = true;
    public String notifySuccessDate;
    public int reportType = 0;
    public String stageCode;
}
