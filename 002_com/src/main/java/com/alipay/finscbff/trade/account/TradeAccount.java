package com.alipay.finscbff.trade.account;

/**
* 开户服务
*/
public abstract interface TradeAccount {
    
    /**
    * 查询用户券商列表
    */
    public abstract BrokerQueryResponsePB query(BrokerListResquestPB request);
    
}
