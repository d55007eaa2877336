/*
 * One CheckLogin RPC call, shareAutsh, that sends a ShareAuthReq for share authorization and
 * returns a ShareAuthResult.
 */
package com.alipay.mobilechat.biz.outservice.rpc.api;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilechat.biz.outservice.rpc.request.ShareAuthReq;
import com.alipay.mobilechat.biz.outservice.rpc.response.ShareAuthResult;

/**
 * 分享授权 interface
 */
public interface ShareRpcService {

	/**
	 * Identified to the RPC layer by the operation string, not the method name.
	 */
	@OperationType("alipay.mobilechat.shareAuth")
	@CheckLogin
	public ShareAuthResult shareAutsh(ShareAuthReq req);

}
