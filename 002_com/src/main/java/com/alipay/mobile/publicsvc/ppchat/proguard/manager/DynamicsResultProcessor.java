/*
 * Judges whether a dynamics query RPC succeeded, for requestDynamics in place of the default
 * result check. A response counts as successful only when it is non-null and
 * PpChatUtils.isTrueValue accepts its nested result.success flag.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.manager;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDynamicsQueryResponse;

/**
 * 
 * <p>
 * 按返回结果中的success字段判断动态查询是否成功
 * </p>
 */
final class DynamicsResultProcessor extends BaseRpcResultProcessor {

	/**
	 * 
	 * 属主类
	 */
	final HomeRpcManager owner;

	/**
	 * <p>
	 * constructor
	 * </p>
	 * 
	 * @param homeRpcManager
	 */
	DynamicsResultProcessor(HomeRpcManager homeRpcManager) {
		// The owning manager is stored here, but isSuccess does not read it.
		owner = homeRpcManager;
	}

	@Override
	public final boolean isSuccess(final Object result) {
		TmLifeDynamicsQueryResponse dynamicsQueryResponse = (TmLifeDynamicsQueryResponse) result;
		// The null check comes first, so a null result is reported as a failure.
		return null != dynamicsQueryResponse
				&& PpChatUtils
						.isTrueValue(dynamicsQueryResponse.result.success);
	}

}
