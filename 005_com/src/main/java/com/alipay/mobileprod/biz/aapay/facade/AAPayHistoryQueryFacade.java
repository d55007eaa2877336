/*
 * Declares two login-checked remote operations: listing recent AA payment batches, and fetching
 * the order details of one batch by its id.
 */
package com.alipay.mobileprod.biz.aapay.facade;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobileprod.biz.aapay.model.AAPayBatchInfo;
import com.alipay.mobileprod.biz.aapay.model.AAPayOrderInfo;

import java.util.List;

public interface AAPayHistoryQueryFacade {
    @OperationType("alipay.mobileprod.aapay.queryAAPayHistoryDetail")
    @CheckLogin
    List<AAPayOrderInfo> queryDetail(String batchId);

    @OperationType("alipay.mobileprod.aapay.queryAAPayHistoryBatch")
    @CheckLogin
    List<AAPayBatchInfo> queryRecentBatch();
}
