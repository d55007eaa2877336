/*
 * Serializable account opening result extending CommonResult with user and fund info, and a bill
 * number. It also carries a cache key and details for the following transfer-in, a raw bank card
 * list and the type of the next step.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.biz.service.gw.model.mfund.FundOpenTransferInInfo;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;
import com.alipay.mobilewealth.core.model.models.mfund.FundInfo;
import com.alipay.mobilewealth.core.model.models.mfund.FundUserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 基金开户结果
 */
public class FundOpenResult extends CommonResult implements Serializable {

    // 基金相关用户信息
    public FundUserInfo            fundUserInfo;

    // 基金账户开户信息描述
    public FundInfo                fundInfo;

    // 单号
    public String                  billNo;

    // 转入缓存Key
    public String                  transferInCacheKey;

    // 转入信息
    public FundOpenTransferInInfo  transferInInfo;

    /**
     * A raw list with no element type, unlike the typed fields around it.
     */
    public List bankCards;

    // 开户动作的下一步类型
    public String                  nextStepBizType;
}
