/*
 * A lazily created, process-wide singleton that holds RPC proxies for the fund home and profit
 * query managers. The private constructor builds them once through the RpcService. getInstance
 * locks on the class, so concurrent first calls still create only one instance. If setup throws,
 * the error is logged and the instance keeps null managers until initManagers is called again.
 */
package com.alipay.mobile.fund.biz.impl;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundHomeManager;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundProfitQueryManager;

/**
 * 基金查询RPC proxy
 *
 */
public final class FundQueryRpcLocalProxy {

	private static FundQueryRpcLocalProxy instance;
	private FundHomeManager homeManager;
	/**
	 * Read directly by callers. It stays null if setup failed.
	 */
	public FundProfitQueryManager profitQueryManager;
	
	
	public static FundQueryRpcLocalProxy getInstance(){
		synchronized (FundQueryRpcLocalProxy.class) {
			if (instance == null) {
				instance = new FundQueryRpcLocalProxy();
			}
			return instance;
		}
	}
	
	private FundQueryRpcLocalProxy(){
		try {
			initManagers();
		}catch (Exception e) {
			LoggerFactory.getTraceLogger().error("StackTrace",e);
		}
	}
	
	/**
	 * 初始化manager
	 */
	public final void initManagers(){
		MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
		RpcService rpcService = (RpcService) microApplicationContext.findServiceByInterface(RpcService.class.getName());
		homeManager = rpcService.getRpcProxy(FundHomeManager.class);	
		profitQueryManager = rpcService.getRpcProxy(FundProfitQueryManager.class);
	}

}
