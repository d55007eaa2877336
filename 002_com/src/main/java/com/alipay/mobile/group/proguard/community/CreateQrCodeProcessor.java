/*
 * Judges a CommunityCreateQrCodeResp successful only when it is non-null and its resultStatus
 * equals "100". The holder model is stored but not consulted, and an argument of any other type
 * fails the cast with ClassCastException.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.CommunityCreateQrCodeResp;

/**
 * 用于返回是否成功的回调
 */
final class CreateQrCodeProcessor extends BaseRpcResultProcessor {
	final CreateQrCodeModel holder;
	
	CreateQrCodeProcessor(CreateQrCodeModel holder) {
		this.holder = holder;
	}
	
    /**
     * 返回结果为100即为成功,其他值为失败
     */
    @Override
    public final boolean isSuccess(Object obj) {
        CommunityCreateQrCodeResp result = (CommunityCreateQrCodeResp)obj;
        return result != null && "100".equals(result.resultStatus);
    }
}
