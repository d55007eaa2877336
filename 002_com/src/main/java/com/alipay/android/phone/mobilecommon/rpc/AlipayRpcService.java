/*
 * Gets an RPC proxy for an interface by looking up the framework RpcService in the launcher's
 * micro-application context. It delegates to that service, logs a warning and returns null when
 * the service is missing or the lookup throws.
 */
package com.alipay.android.phone.mobilecommon.rpc;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.security.bio.service.local.rpc.BioRPCService;
import com.alipay.mobile.security.bio.utils.BioLog;

public class AlipayRpcService extends BioRPCService {
	@Override
	public void setRemoteUrl(String url) {
	}

	@Override
	public Object getRpcProxy(Class clz) {
		try {
			MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
			RpcService rpcService = (RpcService) context.findServiceByInterface(RpcService.class.getName());
			if (rpcService != null) {
				return rpcService.getRpcProxy(clz);
			} else {
				BioLog.w("rpcService == null");
			}
		} catch (Exception e) {
			BioLog.w(e.toString());
		}
		// Null is returned both when no RpcService is registered and when any exception is caught,
		// so callers must check for it.
		return null;
	}
	
}
