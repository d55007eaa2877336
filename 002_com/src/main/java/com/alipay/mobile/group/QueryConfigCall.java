/*
 * Adapts the query-config RPC for RpcRunner. runWith casts its argument to QueryConfigReq, calls
 * queryConfig on the owning task's rpc, and returns the response.
 */
package com.alipay.mobile.group;

import com.alipay.mobile.group.util.RpcRunnableAdapter;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryConfigReq;

final class QueryConfigCall
    extends RpcRunnableAdapter
{

    QueryConfigCall(QueryConfigTask queryconfigtask)
    {
        outer = queryconfigtask;
    }

    @Override
    public final Object runWith(Object query)
    {
        QueryConfigReq req = (QueryConfigReq)query;
        return outer.rpc.queryConfig(req);
    }

    final QueryConfigTask outer;
}
