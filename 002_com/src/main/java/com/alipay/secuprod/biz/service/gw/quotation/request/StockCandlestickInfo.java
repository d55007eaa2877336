package com.alipay.secuprod.biz.service.gw.quotation.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * Prices and averages are strings and are passed on exactly as given.
 */
public class StockCandlestickInfo extends ToString implements Serializable {

    public String stockId;

    public String date;
    
    // k线/日k 分时/min
    public String type;
    
    // 开盘价
    public String open; 
    
    // 五日平均值
    public String ma5; 
    
    // 十日平均值
    public String ma10; 
    
    // 三十日平均值
    public String ma30; 
    
    // 二十日平均值
    public String ma20; 
    
    // 最高
    public String high; 
    
    // 收盘价
    public String close; 
    
    // 最低
    public String low; 
    
    // 交易量 单位手
    public long volume;
    
    // 昨收
    public String lastClose; 
    
    // 交易额 单位元
    public String amount;
}
