/*
 * Single-method contract in which msgRead takes a typed ClickReq and returns a PushRpcResp.
 */
package com.alipay.pushcore.biz.service.impl.rpc;

import com.alipay.pushcore.biz.service.impl.rpc.model.ClickReq;
import com.alipay.pushcore.biz.service.impl.rpc.model.PushRpcResp;

public interface UserClickService {

	public PushRpcResp msgRead (ClickReq req);
	
}
