/*
 * Supplies the RSA key result from an RPC proxy made once per instance, asking the service only
 * until it returns a non-null key.
 */
package com.ali.user.mobile.rsa;

import android.content.Context;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.rpc.RpcManager;
import com.ali.user.mobile.rpc.facade.RSAService;
import com.ali.user.mobile.rpc.vo.mobilegw.RSAPKeyResult;

public class AliuserRSAHandler implements RSAHandler{

	private final RSAService rsaService;
	
	/**
	 * A null reply leaves this null, so the next getRSAKey call asks the service again.
	 */
	private RSAPKeyResult cachedRsaKey;
	
	public AliuserRSAHandler(Context context) {
		rsaService = RpcManager.getRpcFactory2(context).getRpcProxy(RSAService.class);
	}
	
	public RSAPKeyResult getRSAKey() {
		AliUserLog.d("AliuserRSAHandler", "getRSAKey");
		if(cachedRsaKey != null){
			return cachedRsaKey;
		}
		cachedRsaKey = rsaService.getRSAKey();//实现缓存
		return cachedRsaKey;
	}
}
