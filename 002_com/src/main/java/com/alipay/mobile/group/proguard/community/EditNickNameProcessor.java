/*
 * Treats an EditNickNameResp as a success only when it is non-null with resultStatus "100".
 * ExitCommunityModel builds it as its processor and passes itself in; that reference is kept in
 * holder but unused here.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.EditNickNameResp;

/**
 * 用于返回是否成功的回调
 */
final class EditNickNameProcessor extends BaseRpcResultProcessor {
	final ExitCommunityModel holder;
	
    EditNickNameProcessor(ExitCommunityModel inviteGroupModel) {
		this.holder = inviteGroupModel;
	}

    /**
     * 返回结果为100即为成功,其他值为失败
     */
	@Override
	public final boolean isSuccess(Object obj) {
		EditNickNameResp response = (EditNickNameResp)obj;
		return response != null && "100".equals(response.resultStatus);
	}
}
