/*
 * Holds the change ratio and direction code for one index, keyed by plateId.
 */
package com.alipay.secuprod.biz.service.gw.quotation.model;

public class PlateQuotationUpDownInfo {

    //涨跌幅
    public String changeRatio;
    /**
     * Starts at 0, outside the 1–3 codes, so an unset state stays distinguishable.
     */
    public int changeRatioState = 0; //涨跌状态 1-跌；2-平；3-涨

    //指数标识
    public String plateId;
}
