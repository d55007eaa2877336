/*
 * Serializable group of quota data: a raw List of details, whose element type the compiler does
 * not check, plus supervise text, link and title.
 */
package com.alipay.mobilewealth.biz.service.gw.model.account;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

public class QuotaSubInfo extends ToString implements Serializable {
    public List quotaDetails;
    public String supervise;
    public String superviseLink;
    public String superviseTitle;
}
