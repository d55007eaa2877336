/*
 * Decides whether a remove-follow RPC succeeded: only a non-null FollowRemoveResult with
 * resultCode 200 counts, and an object of any other type fails the cast with ClassCastException.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.publiccore.biz.service.impl.rpc.pb.FollowRemoveResult;

final class RemoveFollowResultProcessor extends BaseRpcResultProcessor {
	final LifeFollowListModel model;

	RemoveFollowResultProcessor(LifeFollowListModel model) {
		super();
		this.model = model;
	}

	@Override
	public final boolean isSuccess(Object result) {
		FollowRemoveResult removeResult = (FollowRemoveResult) result;
		return removeResult != null && removeResult.resultCode == 200;
	}
}
