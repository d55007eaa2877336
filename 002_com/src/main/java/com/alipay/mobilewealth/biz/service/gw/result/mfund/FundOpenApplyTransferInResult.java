/*
 * Serializable result for an open-and-transfer-in request. It extends CommonResult with
 * certification open info, a recommended channel, an account flag, a raw protocol list, an
 * extension map and several display strings and flags.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.biz.service.gw.model.common.RecommendChannelInfo;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;
import com.alipay.mobilewealth.core.model.models.mfund.FundOcertifyOpenInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FundOpenApplyTransferInResult extends CommonResult implements Serializable {
    public FundOcertifyOpenInfo   ocertOpenInfo;
    public RecommendChannelInfo   channelInfo;
    /**
     * This is a primitive boolean, so it reads false when never set. Unlike a Boolean, it cannot
     * tell an unset value from false.
     */
    public boolean                hasFundAccount;
    public List                   commonProcotols;
    public Map                    extInfo;
    public String                 availableCoupon;                    // 可用的开基券
    public String                 jumpTransferInIndex;
    public String                 profitDateDesc;                     // 收益到账时间描述
    public boolean                showLimitExplain;                   // 是否显示限额说明

}
