/*
 * Groups a list of QuotaDetail entries with supervise text and its title and link strings, as
 * plain public fields.
 */
package com.alipay.mobilewealth.biz.service.gw.model.account;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

public class QuotaSubInfo extends ToString implements Serializable {
    public List<QuotaDetail> quotaDetails;
    public String            supervise;
	public String            superviseTitle;
	public String            superviseLink;
}
