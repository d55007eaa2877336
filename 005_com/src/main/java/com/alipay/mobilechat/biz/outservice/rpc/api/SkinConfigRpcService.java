/*
 * One CheckLogin RPC call that takes no arguments and returns the skin configuration list as a
 * SkinConfigListResult.
 */
package com.alipay.mobilechat.biz.outservice.rpc.api;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilechat.biz.outservice.rpc.response.SkinConfigListResult;

/**
 * 皮肤信息查询
 */
public interface SkinConfigRpcService {

	@OperationType("alipay.mobilechat.querySkin")
	@CheckLogin
	public SkinConfigListResult querySkinConfig();

}
