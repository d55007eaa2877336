/*
 * A result holding type and showType strings plus an untyped list of candlestick entries.
 */
package com.belrovia.wealth.financechart.model.biz;

import java.io.Serializable;
import java.util.List;

/**
 * K线蜡烛图
 */
public class StockCandlestickResult implements Serializable {
    public String type;
    public String showType;
    public List stockCandlestickList;
}
