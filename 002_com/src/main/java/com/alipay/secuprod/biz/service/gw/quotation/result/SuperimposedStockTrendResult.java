/*
 * Result pairing a stock name with an index name. It also holds high and low prices as strings and
 * a raw list of trend points.
 */
package com.alipay.secuprod.biz.service.gw.quotation.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class SuperimposedStockTrendResult extends CommonResult implements Serializable{

    public String highPrice ;

    public String lowPrice ;

    public String stockName;

    public String indexName;

    public List infos;
}
