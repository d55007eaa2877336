/*
 * Declares a bind query that returns a BindQueryResponsePB.
 */
package com.alipay.finscbff.trade.bind;

public interface TradeBind {
    /**
     * 绑定查询
     */
  BindQueryResponsePB query();
}
