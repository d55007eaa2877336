package com.alipay.mobile.fortunealertsdk.dmanager.rpc;

import com.alipay.mobile.beehive.rpc.CacheMode;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

/**
 * rpc run config without loading indicator and without cache
 */
public final class AlertRunConfig extends RpcRunConfig {
	  public AlertRunConfig() {
	        loadingMode = LoadingMode.UNAWARE;
	        cacheMode = CacheMode.NONE;
	    }
}
