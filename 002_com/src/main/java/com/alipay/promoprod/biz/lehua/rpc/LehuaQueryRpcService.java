/*
 * Declares two read operations: queryHomePage takes a type plus a date range, while queryHistory
 * takes only a type, and each returns its own response holder.
 */
package com.alipay.promoprod.biz.lehua.rpc;

import com.alipay.promoprod.biz.lehua.rpc.request.LehuaHistoryRequest;
import com.alipay.promoprod.biz.lehua.rpc.request.LehuaListQueryRequest;
import com.alipay.promoprod.biz.lehua.rpc.response.LehuaHistoryResponse;
import com.alipay.promoprod.biz.lehua.rpc.response.LehuaHomePageResponse;

public interface LehuaQueryRpcService {

    LehuaHomePageResponse queryHomePage(LehuaListQueryRequest request);

    LehuaHistoryResponse queryHistory(LehuaHistoryRequest request);

}
