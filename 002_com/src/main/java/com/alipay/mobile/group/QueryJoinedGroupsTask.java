/*
 * Loads the user's joined communities for a QueryResultHandler, answering from the local cache
 * first and going to the network only when needed. A cached list is delivered at once, and if it
 * is not stale the task ends there. Otherwise an RPC runs through RpcRunner with the service's
 * JoinedCommunitiesLoader, and QueryJoinedGroupsCallback delivers the fresh list. With a stale
 * cache the handler therefore fires twice, first with cached data and then with the network result
 * or null.
 */
package com.alipay.mobile.group;

import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.group.proguard.community.JoinedCommunitiesLoader;
import com.alipay.mobile.group.proguard.community.MyCommunitiesPublicResultProcessor;
import com.alipay.mobile.group.proguard.community.QueryMyCommunitiesRunnable;
import com.alipay.mobile.group.proguard.community.QueryMyCommunitiesSubscriber;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryMyCommunitiesReq;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryMyCommunitiesResp;

final class QueryJoinedGroupsTask
    implements Runnable
{

    QueryJoinedGroupsTask(GroupServiceImpl groupserviceimpl, GroupService.QueryResultHandler queryresulthandler)
    {
        service = groupserviceimpl;
        resultHandler = queryresulthandler;
    }

    public final void run()
    {
        boolean flag = false;
        String key = "cache_key_Joinedlist";
        QueryMyCommunitiesResp cached = null;
        try
        {
            //先从缓存取；取到则直接返回，同时检查缓存是否过期，过期则还要联网更新社群列表。
            cached = GroupUtil.getCachedCommunities(key);
            // With a null handler, the cached list is not delivered and the RPC runs even when the
            // cache is fresh.
            if (null != cached && null != resultHandler)
            {
                resultHandler.onQueryFinished(GroupUtil.communitiesToJson(cached));
                if (!GroupUtil.isCommunityListStale())
                    return;
            }
        }
        catch (Throwable e)
        {
            LogCatLog.e("GroupServiceImpl", e);
        }
        QueryMyCommunitiesReq req = new QueryMyCommunitiesReq();
        UserInfo userInfo = BaseHelperUtil.obtainUserInfo();
        // Without user info no request is made, so the handler gets no call beyond any cached
        // answer.
        if (userInfo != null)
        {
            req.logonId = userInfo.getLogonId();
            req.userId = userInfo.getUserId();
            req.sceneCode = "share";
            // req.cache tells the server whether a cached list exists; for example, it is false on
            // a first load with an empty cache.
            if (cached != null)
                flag = true;
            else
                flag = false;
            req.cache = flag;
            service.groupInfoCache = service.getJoinedCommunitiesLoader();
            JoinedCommunitiesLoader joinedcommunitiesloader = service.groupInfoCache;
            QueryJoinedGroupsCallback queryjoinedgroupscallback = new QueryJoinedGroupsCallback(this);
            RpcRunConfig rpcrunconfig = new RpcRunConfig();
            rpcrunconfig.loadingMode = LoadingMode.UNAWARE;
            RpcRunner.runWithProcessor(rpcrunconfig, new QueryMyCommunitiesRunnable(joinedcommunitiesloader, (byte) 0), new QueryMyCommunitiesSubscriber(joinedcommunitiesloader, null, queryjoinedgroupscallback), new MyCommunitiesPublicResultProcessor(joinedcommunitiesloader), new Object[] {
                req
            });
        }
    }

    final GroupService.QueryResultHandler resultHandler;
    final GroupServiceImpl service;
}
