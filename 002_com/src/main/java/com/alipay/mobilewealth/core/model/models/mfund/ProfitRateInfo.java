/*
 * Serializable holder for one dated rate entry: profitSate, transDate and viewContent, all public
 * strings.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class ProfitRateInfo extends ToString implements Serializable {
    public String profitSate;
    public String transDate;
    public String viewContent;
}
