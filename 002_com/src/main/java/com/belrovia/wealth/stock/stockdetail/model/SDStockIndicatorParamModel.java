/*
 * One named indicator parameter, with its value kept as text.
 */
package com.belrovia.wealth.stock.stockdetail.model;

public class SDStockIndicatorParamModel {
    //参数名称
    public String name;
    //参数值
    public String value;
}
