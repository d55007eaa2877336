/*
 * A one-method contract that lets a caller pull the current query string from its host.
 */
package com.alipay.android.phone.wallet.o2ointl.base.interfaces;

public interface SearchInterface {
    /**
     * 需要获取查询词的activity实现该接口,该方法返回查询字符串.
     */
    String getQuery();
}
