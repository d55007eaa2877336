/*
 * Serializable result for account query and opening. It extends CommonResult with FundInfo,
 * FundUserInfo, an account flag, a jumpIndex string naming the screen to go to, and raw lists for
 * bank cards and protocols.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;
import com.alipay.mobilewealth.core.model.models.mfund.FundInfo;
import com.alipay.mobilewealth.core.model.models.mfund.FundUserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 基金账户查询和基金开户
 */
public class FundOpenInfoResult extends CommonResult implements Serializable {

    // 基金账户开户信息描述
    public FundInfo           fundInfo;
    // 基金相关用户信息
    public FundUserInfo       fundUserInfo;
    // 基金开户流程中是否已有基金账户
    public boolean            hasFundAccount;

    // 跳转到哪一屏
    public String             jumpIndex;

    /**
     * Both lists are raw, so their element types are decided by whatever code fills them.
     */
    public List               bankCards;        //银行卡列表
    public List               procotols;        //协议

}
