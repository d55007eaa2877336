package com.alipay.mstockprod.biz.service.gw.result.stockcode;

import java.io.Serializable;
import java.util.List;

/**
 * The stocks a code search found (StockCodeInfo items), and the text to show when it failed.
 */
public class StockCodeListQueryResult implements Serializable {
    public List stockCodeList;
    public String resultDesc;
}
