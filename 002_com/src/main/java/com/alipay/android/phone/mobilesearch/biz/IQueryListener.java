package com.alipay.android.phone.mobilesearch.biz;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

/**
 * 检索回调监听
 */
public interface IQueryListener {

    /**
     * Implicitly static and final, so the call below happens a single time per interface load.
     */
    Class sInjector = createInjector();

    // always String.class; keeps a reference to ClassVerifier for class verification
    static Class createInjector() {
        Class c;
        // Unboxes to true, so the else branch never executes.
        if (Boolean.TRUE) {
            c = String.class;
        } else {
            c = ClassVerifier.class;
        }
        return c;
    }

    /**
     * 业务方根据查询条件query进行检索
     * 
     * @param conditions
     * @param query
     * @param limitCount
     */
    List doQuery(List conditions, String query, int limitCount , boolean hasNewSource);

    /**
     * 查询最近
     */
    List queryRecent(List conditions, String query, int limitCount, long length);

}
