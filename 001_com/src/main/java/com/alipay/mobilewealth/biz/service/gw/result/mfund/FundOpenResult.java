/*
 * Holds what a fund-open call returns: fund and user details, transfer-in info, a list of bank
 * cards, a bill number, the next business step type and a transfer-in cache key. Every field is
 * public, so callers set and read them directly on top of what CommonResult holds.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.biz.service.gw.model.mfund.FundOpenTransferInInfo;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;
import com.alipay.mobilewealth.core.model.models.bank.BaseBankCard;
import com.alipay.mobilewealth.core.model.models.mfund.FundInfo;
import com.alipay.mobilewealth.core.model.models.mfund.FundUserInfo;

import java.io.Serializable;
import java.util.List;

public class FundOpenResult extends CommonResult implements Serializable {
    public FundInfo fundInfo;

    public FundUserInfo fundUserInfo;

    public FundOpenTransferInInfo transferInInfo;

    public List<BaseBankCard> bankCards;

    public String billNo;

    public String nextStepBizType;

    public String transferInCacheKey;

}
