/*
 * Stores a fresh joined-communities response, run on the service executor. It writes the response
 * into the JoinedCommunitiesLoader cache and refreshes the service's micro application reference.
 * When that application is a GroupApp, it also sets the response as the app's community list.
 */
package com.alipay.mobile.group;

import com.alipay.mobile.group.app.GroupApp;
import com.alipay.mobile.group.proguard.community.JoinedCommunitiesLoader;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryMyCommunitiesResp;

final class QueryJoinedGroupsCacheTask
    implements Runnable
{

    QueryJoinedGroupsCacheTask(QueryJoinedGroupsCallback queryjoinedgroupscallback, QueryMyCommunitiesResp querymycommunitiesresp)
    {
        outer = queryjoinedgroupscallback;
        resp = querymycommunitiesresp;
    }

    public final void run()
    {
        JoinedCommunitiesLoader.cacheJoined(resp);
        outer.task.service.microApplication = outer.task.service.getMicroApplication();
        if (outer.task.service.microApplication instanceof GroupApp)
        	GroupApp.setMyCommunities(resp);
    }

    final QueryJoinedGroupsCallback outer;
    final QueryMyCommunitiesResp resp;
}
