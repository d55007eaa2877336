/*
 * Serializable record of one point transaction; every field, including the amount and date, is
 * kept as an unparsed string.
 */
package com.alipay.mobilewealth.biz.service.gw.model.account;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class PointInfo extends ToString implements Serializable {
    public String pointName;
    public String subTransCode;
    public String tradeNo;
    public String transAmount;
    public String transDate;
}
