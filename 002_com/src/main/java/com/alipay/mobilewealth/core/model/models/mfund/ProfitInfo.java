/*
 * Serializable holder for one profit entry: amount, transaction date and display content, all as
 * strings.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class ProfitInfo extends ToString implements Serializable {
    public String profitAmount;
    public String transDate;
    public String viewContent;
}
