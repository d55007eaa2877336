/*
 * One dividend event of a fund: year, method, ratio and per-ten-share payout with their
 * description texts, and the key dates around the distribution and any share split. Every date and
 * amount is a String that nothing here parses.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import java.io.Serializable;

public class FundDividend implements Serializable {

    /** 年份 */
    public String             dividendYear;

    /** 方式 */
    public String             dividendType;

    /** 比例 */
    public String             dividendRatio;

    /** 比例说明 */
    public String             dividendRatioDesc;

    /** 每10份派息 */
    public String             bonusPerTen;

    /** 每10份派息说明 */
    public String             bonusPerTenDesc;

    /** 权息日 */
    public String             exDividendDay;

    /** 除息日 */
    public String             dividendRecordDay;

    /** 派息日 */
    public String             dividendDay;

    /** 下一交易日净值折算日 */
    public String             bonus2BuyDay;

    /** 份额拆分日 */
    public String             splitDay;

}
