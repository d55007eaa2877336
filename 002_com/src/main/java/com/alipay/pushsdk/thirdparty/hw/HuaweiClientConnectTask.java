/*
 * Runs on the work queue. On first use it builds the worker's HuaweiApiClient with the push API,
 * registering the worker for connection and failure callbacks. It then starts a connection unless
 * one is already up or in progress.
 */
package com.alipay.pushsdk.thirdparty.hw;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.pushsdk.thirdparty.SafeRunnable;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.push.HuaweiPush;

final class HuaweiClientConnectTask extends SafeRunnable {
	
	final Context context;
	
	final HuaWeiPushWorker worker;
	
	HuaweiClientConnectTask(HuaWeiPushWorker worker, Context ctx){
		super();
		this.worker = worker;
		this.context = ctx;
	}

	@Override
	protected final void execute() {
        if(this.worker.client == null){
        	this.worker.client = new HuaweiApiClient.Builder(this.context)
        		.addApi(HuaweiPush.PUSH_API)
        		.addConnectionCallbacks(this.worker)
        		.addOnConnectionFailedListener(this.worker)
        		.build();
        }
        
    	// Retry state is reset only when a new connect is started, and clearing
    	// manuallyDisconnected lets later suspensions reconnect again.
    	if(this.worker.client.isConnected() || this.worker.client.isConnecting()){
    		LoggerFactory.getTraceLogger().info("HuaWeiPushWorker", "channel-hw has been connected.");    		
    	}else{ 
    		this.worker.client.connect(); 
    		this.worker.manuallyDisconnected = false;
    		this.worker.firstRetryTime = 0;
    		this.worker.retryCount = 0;
    		LoggerFactory.getTraceLogger().info("HuaWeiPushWorker", "channel-hw try to connect");
    	}
	}

}
