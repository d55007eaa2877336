/*
 * Pairs a period label with the fund's price change over that period, both as text.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import java.io.Serializable;

public class FixedPerformanceValue implements Serializable {

    /**
     * 时间区间 (近一年，近六月，......)
     */
    public String             period;

    /**
     * 区间涨跌幅
     */
    public String             changeRatio;

}
