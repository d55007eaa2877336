/*
 * Receives the query-config RPC outcome for a QueryConfigTask and reports it through the task's
 * callback as a "query" operation. Exceptions, failures and responses without config entries
 * report false together with the task's flag. On success it scans the entries for the recommend
 * switch key, then both reports that value and stores it in the service's preferences under a
 * user-prefixed key.
 */
package com.alipay.mobile.group;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobilecommunity.common.service.rpc.resp.EntryStringString;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryConfigResp;

import java.util.Iterator;

final class QueryConfigSubscriber extends RpcSubscriber<QueryConfigResp>
{

    QueryConfigSubscriber(QueryConfigTask queryconfigtask)
    {
        parent = queryconfigtask;
    }

    @Override
    protected final void onException(Exception exception, RpcTask rpctask)
    {
        super.onException(exception, rpctask);
        if(parent.callback != null)
            parent.callback.onOperateResult("query", false, parent.success);
    }

    @Override
    protected final void onFail(QueryConfigResp queryconfigresp)
    {
        super.onFail(queryconfigresp);
        if(parent.callback != null)
            parent.callback.onOperateResult("query", false, parent.success);
    }

    @Override
    protected final void onSuccess(QueryConfigResp queryconfigresp)
    {
        super.onSuccess(queryconfigresp);
        if(queryconfigresp == null || queryconfigresp.configs == null || queryconfigresp.configs.entries == null) {
        	if(parent.callback != null)
                parent.callback.onOperateResult("query", false, parent.success);
        	return;
        }
        // Each entry with the key reports and saves. If no entry has the key, the callback is
        // never called and nothing is stored.
        for(Iterator iterator = queryconfigresp.configs.entries.iterator(); iterator.hasNext();)
        {
            EntryStringString entrystringstring = (EntryStringString)iterator.next();
            if("ComFeedRecommendSwitch".equals(entrystringstring.key))
            {
                // Only the string "1" means on; "0", an empty string or any other value is stored
                // as false.
                boolean flag = "1".equals(entrystringstring.value);
                if(parent.callback != null)
                	parent.callback.onOperateResult("query", true, flag);
                parent.service.preferences.putBoolean(GroupUtil.prefixUserId("recommend"), flag);
                parent.service.preferences.apply();
            }
        }
    }

    final QueryConfigTask parent;
}
