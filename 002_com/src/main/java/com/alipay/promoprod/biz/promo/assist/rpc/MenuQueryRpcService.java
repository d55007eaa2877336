/*
 * Declares one no-argument RPC call that returns a menu query result.
 */
package com.alipay.promoprod.biz.promo.assist.rpc;

import com.alipay.promoprod.biz.promo.assist.model.MenuQueryResultPB;

public interface MenuQueryRpcService {
    public MenuQueryResultPB queryMenu();
}
