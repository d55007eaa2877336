package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.Map;

/**
 * One record of the fund's trade list. Amounts and dates are held as text; filterCondition is the
 * record type's code, and canRedirect tells whether the record opens a detail page.
 */
public class FundTradeRecord extends ToString implements Serializable {
    public String tradeNo;

    public String transType;

    public String transItemName;

    public String subTransCode;

    public String transDate;

    public String transAmount;

    public String memo;

    public String filterCondition;

    public String freezeType;

    public boolean canRedirect;

    public Map<String, String> contextMap;
}
