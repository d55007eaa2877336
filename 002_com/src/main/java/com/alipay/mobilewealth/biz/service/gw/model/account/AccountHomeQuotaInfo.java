/*
 * Serializable row with left and right text strings plus a nested QuotaSubInfo holding further
 * quota data.
 */
package com.alipay.mobilewealth.biz.service.gw.model.account;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class AccountHomeQuotaInfo extends ToString implements Serializable {
    public String leftText;
    public QuotaSubInfo quotaSubInfo;
    public String rightText;
}
