/*
 * One fund flow entry: a label and its parsed float value.
 */
package com.belrovia.wealth.stock.stockdetail.model;

public class SGFundFlowItem {
    public String mValueName;
    public float mValue;
}
