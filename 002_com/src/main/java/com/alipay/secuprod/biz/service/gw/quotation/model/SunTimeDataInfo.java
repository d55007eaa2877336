/*
 * Holds one weekly row pairing a week date and closing price with an equity change and two
 * latest-EPS values, all stored as strings.
 */
package com.alipay.secuprod.biz.service.gw.quotation.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class SunTimeDataInfo extends ToString implements Serializable {

    //周K时间，星期一代表本周
    public String date;
    //收盘价
    public String closePrice;
    //股权变动
    public String equityChange;
    //周内cn 最新eps
    public String epsY1;
    //年内cn 最新eps
    public String epsY2;
}
