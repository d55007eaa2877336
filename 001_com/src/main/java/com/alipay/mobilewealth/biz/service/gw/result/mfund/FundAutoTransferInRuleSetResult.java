/*
 * Carries the setup data for an auto transfer-in rule: a BankCardFixedPurchaseListModel, a BizItem
 * list and a TransferRuleForUpdate. It extends ToString rather than CommonResult and is held by
 * FundAutoTransferInApplyResult as fundAutoTransferRuleSetResult.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.biz.service.gw.model.mfund.BankCardFixedPurchaseListModel;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.TransferRuleForUpdate;
import com.alipay.mobilewealth.common.service.facade.util.ToString;
import com.alipay.mobilewealth.core.model.models.common.BizItem;

import java.io.Serializable;
import java.util.List;

public class FundAutoTransferInRuleSetResult extends ToString implements Serializable {
    /**
     * 账户信息和记住的投资金额选择信息
     */
    public BankCardFixedPurchaseListModel bankCardListModel;
    /**
     * 规则话术列表
     */
    public List<BizItem> protocolBizItems;
    /**
     * 定投规则业务上的一些字段，创建定投不需要
     */
    public TransferRuleForUpdate transferRuleForUpdate;
}
