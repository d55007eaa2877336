/*
 * Groups a bank card list model, protocol items and the rule being updated for an auto-transfer
 * rule setup. Unlike the other results here, it extends ToString rather than CommonResult.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.biz.service.gw.model.mfund.BankCardFixedPurchaseListModel;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.TransferRuleForUpdate;
import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

public class FundAutoTransferInRuleSetResult  extends ToString implements Serializable {

	public BankCardFixedPurchaseListModel bankCardListModel;

	/**
	 * This raw List does not declare the type of the items it holds.
	 */
	public List protocolBizItems;

    public TransferRuleForUpdate transferRuleForUpdate;

}
