/*
 * Holds one market's trading state for display: an int state code with its text, a market suffix,
 * names, a display date string and a separate US local date-time. The int and text forms of the
 * state are independent fields, so both must be set together. An unset state is 0, which is
 * outside the listed codes.
 */
package com.alipay.secuprod.biz.service.gw.model.market;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class StockMarketInfo extends ToString implements Serializable {
    /**
     * 类型描述：6：开盘；7：收盘
     */
    public String stateDec;

    /**
     * 周几 + 23:30
     */
    public String date;

    /**
     * 类型：6：开盘；7：收盘
     */
    public int state;

    /**
     * hk/us/cn
     */
    public String suffix;

    /**
     * 全称
     */
    public String fullName;

    /**
     * 名称
     */
    public String name;

    /**
     * 美国市场本地时区日期时间
     */
    public String usaAreaTime;

}
