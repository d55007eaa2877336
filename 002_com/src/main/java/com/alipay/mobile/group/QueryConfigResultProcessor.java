/*
 * Decides whether a query-config response counts as success for the RPC runner. The response must
 * be non-null and its resultStatus must equal the string "100". A null response, a null status or
 * any other status is a failure.
 */
package com.alipay.mobile.group;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryConfigResp;

final class QueryConfigResultProcessor extends BaseRpcResultProcessor
{

    QueryConfigResultProcessor(GroupServiceImpl groupserviceimpl)
    {
        service = groupserviceimpl;
    }

    @Override
    public final boolean isSuccess(Object obj)
    {
        QueryConfigResp queryconfigresp = (QueryConfigResp)obj;
        boolean flag;
        if(queryconfigresp != null && "100".equals(queryconfigresp.resultStatus))
            flag = true;
        else
            flag = false;
        return flag;
    }

    final GroupServiceImpl service;
}
