/*
 * Carries quota description text, remaining-quota text, memo lines and a blink flag as plain
 * public fields.
 */
package com.alipay.mobilewealth.biz.service.gw.model.account;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

public class QuotaDetail extends ToString implements Serializable {
    public String       quotaDesc;
	public String       remainQuotaDesc;
	public List<String> quotaMemos;
	public boolean      isBlink;
}
