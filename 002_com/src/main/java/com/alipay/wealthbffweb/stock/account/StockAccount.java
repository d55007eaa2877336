/*
 * Contract for querying brokers: takes a BrokerListResquest, returns a BrokerQueryResponse.
 */
package com.alipay.wealthbffweb.stock.account;

public interface StockAccount {

    BrokerQueryResponse query(BrokerListResquest request);

}
