/*
 * Callback receiving an IndexResult list, the query text, a search type and a top count; the two
 * constants name the type values 0 for contacts and 1 for groups.
 */
package com.alipay.android.phone.globalsearch.api;

import java.util.List;

/**
 * 联系人查询回调
 */
public interface ContactQueryer {

    /**
     * 联系人种类
     */
    public static final int TYPE_CONTACT = 0;
    /**
     * 群种类
     */
    public static final int TYPE_GROUP = 1;

    void doQuery(List<IndexResult> result, String query, int searchType, int topCount);

}
