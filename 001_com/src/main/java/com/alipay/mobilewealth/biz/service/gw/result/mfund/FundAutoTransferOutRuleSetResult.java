/*
 * Carries the setup data for an auto transfer-out rule: a BankCardFixedRedeemListModel, a BizItem
 * list and a TransferRuleForUpdate. It extends ToString rather than CommonResult and is held by
 * FundAutoTransferOutApplyResult as fundAutoTransferRuleSetResult.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.biz.service.gw.model.mfund.BankCardFixedRedeemListModel;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.TransferRuleForUpdate;
import com.alipay.mobilewealth.common.service.facade.util.ToString;
import com.alipay.mobilewealth.core.model.models.common.BizItem;

import java.io.Serializable;
import java.util.List;

public class FundAutoTransferOutRuleSetResult extends ToString implements Serializable {
    /**
     * 账户信息和记住的投资金额选择信息
     */
    public BankCardFixedRedeemListModel bankCardListModel;
    /**
     * 规则话术列表
     */
    public List<BizItem> protocolBizItems;
    /**
     * 定投规则业务上的一些字段，创建定投不需要
     */
    public TransferRuleForUpdate transferRuleForUpdate;
}
