/*
 * Serializable holder, inheriting from ToString, that groups a TransferRuleForUpdate, a raw list
 * of protocol business items and a BankCardFixedRedeemListModel. It is the type of
 * FundAutoTransferOutApplyResult.fundAutoTransferRuleSetResult.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.biz.service.gw.model.mfund.BankCardFixedRedeemListModel;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.TransferRuleForUpdate;
import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

public class FundAutoTransferOutRuleSetResult extends ToString implements Serializable {

    public TransferRuleForUpdate transferRuleForUpdate;

    public List protocolBizItems;
    
    public BankCardFixedRedeemListModel bankCardListModel;
}
