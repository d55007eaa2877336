/*
 * Looks up the framework RpcService on each call, gets a SoundWavePayRpcFacade proxy from it and
 * sets that proxy's RPC logger level to 1 before returning it.
 */
package com.alipay.mobile.onsitepaystatic;

import com.alipay.livetradeprod.core.service.gw.SoundWavePayRpcFacade;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;

/**
 * rpc辅助类
 * 
 */
public class RpcHelper {
	static SoundWavePayRpcFacade getSoundWavePayRpcFacade(){
        RpcService rpcService = (RpcService)AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(RpcService.class.getName());        
        SoundWavePayRpcFacade mRpcService = rpcService.getRpcProxy(SoundWavePayRpcFacade.class);
        
        // The logger level is set on the invoke context of this proxy only.
        rpcService.getRpcInvokeContext(mRpcService).setRpcLoggerLevel(1);
        
        return mRpcService;
	}
}
