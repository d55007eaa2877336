/*
 * Counts a ShareFeedResp as successful only when it is non-null with resultStatus "100";
 * GroupWallModel keeps one privately and passes it to every shareFeed run.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.ShareFeedResp;

/**
 * 用于返回分享是否成功
 */
final class ShareFeedProcessor extends BaseRpcResultProcessor {
	final GroupWallModel model;
	
	ShareFeedProcessor(GroupWallModel groupWallModel) {
		model = groupWallModel;
	}

	@Override
	public final boolean isSuccess(Object obj) {
        ShareFeedResp result = (ShareFeedResp)obj;
        return result != null && "100".equals(result.resultStatus);
	}
}
