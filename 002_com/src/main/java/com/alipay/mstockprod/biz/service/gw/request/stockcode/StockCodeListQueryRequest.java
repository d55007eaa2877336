package com.alipay.mstockprod.biz.service.gw.request.stockcode;

import java.io.Serializable;

/**
 * A stock code search: the text the user typed.
 */
public class StockCodeListQueryRequest implements Serializable {
    public String queryParam;
}
