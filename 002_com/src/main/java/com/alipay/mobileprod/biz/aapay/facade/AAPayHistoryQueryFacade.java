/*
 * Declares two queries that return untyped lists: one takes a batch number and the other takes no
 * arguments.
 */
package com.alipay.mobileprod.biz.aapay.facade;

import java.util.List;

public interface AAPayHistoryQueryFacade {
    List queryDetail(String batchNo);

    List queryRecentBatch();
}
