/*
 * Serializable summary of balance, day profit and total profit, each stored as an unparsed string.
 */
package com.alipay.mobilewealth.biz.service.gw.model.home;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class WealthAnalysisStock extends ToString implements Serializable {
    public String balance;
    public String dayProfit;
    public String totalProfit;
}
