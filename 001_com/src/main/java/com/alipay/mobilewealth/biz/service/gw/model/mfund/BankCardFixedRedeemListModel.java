/*
 * Serializable carrier of a list of BankCardForFixedRedeem entries plus one string,
 * supportBankView; both fields are public, mutable and start null.
 */
package com.alipay.mobilewealth.biz.service.gw.model.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;
import com.alipay.mobilewealth.core.model.models.mfund.BankCardForFixedRedeem;

import java.io.Serializable;
import java.util.List;

public class BankCardFixedRedeemListModel extends ToString implements Serializable {
    public List<BankCardForFixedRedeem> cardForFixed;
    public String                       supportBankView;
}
