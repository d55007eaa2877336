/*
 * Serializable model with the same shape as the purchase list: a supported-bank display string and
 * a raw, untyped card list for fixed redemption.
 */
package com.alipay.mobilewealth.biz.service.gw.model.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

public class BankCardFixedRedeemListModel extends ToString implements Serializable {
    public String supportBankView;
    public List cardForFixed;
}
