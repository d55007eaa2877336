/*
 * Serializable model pairing a supported-bank display string with a raw, untyped list of cards for
 * fixed purchase.
 */
package com.alipay.mobilewealth.biz.service.gw.model.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

public class BankCardFixedPurchaseListModel extends ToString implements Serializable {
    public String supportBankView;
    public List cardForFixed;

}
