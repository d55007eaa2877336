package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.biz.service.gw.model.common.RecommendChannelInfo;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.TransferInDailyLimitInfo;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;
import com.alipay.mobilewealth.core.model.models.mfund.FundNonBankInfo;
import com.alipay.secuprod.biz.service.gw.fund.model.ContractDO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * What the transfer-in page needs: the recommended channel and the fund's own account, the bank
 * logo, the daily limit, coupons, the large-amount limit with its contracts and tips, the profit
 * date text, and the arguments handed to the cashier. Amounts are held as text.
 */
public class QueryRecommendChannelInfoResult extends CommonResult implements Serializable {
    public RecommendChannelInfo channelInfo;
    public FundNonBankInfo fundNonBankInfo;
    public String bankLogoUrl;
    public String mfundInsuTips;
    public Map cashierArgu;
    public boolean needBindNewCard;
    public String bizIdentity;
    public boolean showLimitExplain;
    public TransferInDailyLimitInfo transferInDailyLimitInfo;
    public String availableCoupon;
    public String couponDefaultTitle;
    public List couponList;
    public String profitDateDesc;
    public String largeLimitAmount;
    public List<ContractDO> contracts;
    public String tips;
}
