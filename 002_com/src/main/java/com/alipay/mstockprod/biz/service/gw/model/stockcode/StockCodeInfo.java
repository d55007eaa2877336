package com.alipay.mstockprod.biz.service.gw.model.stockcode;

import java.io.Serializable;

/**
 * One stock that a code search found: its id, code, name, market and type.
 */
public class StockCodeInfo implements Serializable {
    public String stockId;
    public String symbol;
    public String name;
    public String market;
    public String type;
}
