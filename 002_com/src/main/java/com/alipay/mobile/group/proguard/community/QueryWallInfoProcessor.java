/*
 * Accepts a QueryWallInfoResp as successful only when it is non-null and its resultStatus equals
 * "100"; a null status or a null response fails without throwing.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryWallInfoResp;

/**
 * 用于返回查询墙务信息是否成功
 */
final class QueryWallInfoProcessor extends BaseRpcResultProcessor {
	final GroupWallModel model;
	
	QueryWallInfoProcessor(GroupWallModel groupWallModel) {
		model = groupWallModel;
	}

	@Override
	public final boolean isSuccess(Object obj) {
        QueryWallInfoResp result = (QueryWallInfoResp)obj;
        return result != null && "100".equals(result.resultStatus);
	}
}
