/*
 * Device-side RPC contract of three methods, each taking its own typed request and returning a
 * PushRpcResp: registering an app, registering a push registration id, and binding a user.
 */
package com.alipay.pushcore.biz.service.impl.rpc;

import com.alipay.pushcore.biz.service.impl.rpc.model.AppRegisterInfoReq;
import com.alipay.pushcore.biz.service.impl.rpc.model.BindUserReq;
import com.alipay.pushcore.biz.service.impl.rpc.model.PushRegIdReq;
import com.alipay.pushcore.biz.service.impl.rpc.model.PushRpcResp;

public interface UserDeviceService {

	public PushRpcResp appRegister (AppRegisterInfoReq req);
	
	public PushRpcResp registMiPushRegId(PushRegIdReq req);

	PushRpcResp bindUser(BindUserReq req);
}
