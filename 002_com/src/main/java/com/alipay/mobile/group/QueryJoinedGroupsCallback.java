/*
 * Reports the joined-groups RPC result to the task's handler: null on failure, or the list
 * converted to JSON on success. On success it also queues a cache update on the service executor
 * and records the community refresh time.
 */
package com.alipay.mobile.group;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryMyCommunitiesResp;

final class QueryJoinedGroupsCallback extends RpcCallback2<QueryMyCommunitiesResp> {
	
    QueryJoinedGroupsCallback(QueryJoinedGroupsTask task)
    {
        super();
        this.task = task;
    }
    
    @Override
    public final void onFail(QueryMyCommunitiesResp resp)
    {
        super.onFail(resp);
        LogCatUtil.debug("GroupServiceImpl", "query MyJoinedGroups Async onFail");
        if(task.resultHandler != null)
            task.resultHandler.onQueryFinished(null);
    }
    
    @Override
    public final void onSuccess(QueryMyCommunitiesResp resp) {
		if (task.resultHandler != null) {
			task.resultHandler.onQueryFinished(GroupUtil.communitiesToJson(resp));
		}
		// 在线程池中更新缓存
		if (null != task.service.executor) {
			task.service.executor.execute(new QueryJoinedGroupsCacheTask(this,
					resp));
		}
		GroupUtil.saveCommunityTime();
	}

    final QueryJoinedGroupsTask task;
}
