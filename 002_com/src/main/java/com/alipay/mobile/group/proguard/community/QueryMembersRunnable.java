/*
 * Fetches group members through a CommunityHybridPbRpc proxy looked up on every execution, casting
 * args[0] to QueryCommunityMembersReq. The stored RunnerHolder is not used by execute.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilecommunity.common.service.rpc.CommunityHybridPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryCommunityMembersReq;

/**
 * rpc查询群成员信息
 */
public final class QueryMembersRunnable implements RpcRunnable {
    final  RunnerHolder manager;

    private  QueryMembersRunnable(RunnerHolder memberModel) {
        this.manager = memberModel;
    }

    /**
     * The byte argument is ignored; this is the only public constructor, since the one-argument
     * form is private.
     */
    public QueryMembersRunnable(RunnerHolder memberModel, byte b) {
        this(memberModel);
    }

    @Override
	public final Object execute(Object[] args) {
        return ((CommunityHybridPbRpc)MicroServiceUtil.getRpcProxy(CommunityHybridPbRpc.class)).queryMembers((QueryCommunityMembersReq) args[0]);
    }
}
