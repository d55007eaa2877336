/*
 * Runs on the work queue to disconnect the worker's HuaweiApiClient when it is connected or
 * connecting. The client object is kept, so a later connect task reuses it.
 */
package com.alipay.pushsdk.thirdparty.hw;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.pushsdk.thirdparty.SafeRunnable;

import java.util.Locale;

final class HuaweiClientDisconnectTask extends SafeRunnable {

	final HuaWeiPushWorker worker;
	
	HuaweiClientDisconnectTask(HuaWeiPushWorker worker){
		this.worker = worker;
	}

	@Override
	protected final void execute() {
        if(this.worker.client == null){
        	LoggerFactory.getTraceLogger().warn("HuaWeiPushWorker", "channel-hw try to disconnect but client is null."); 
        }else{
			LoggerFactory.getTraceLogger().info("HuaWeiPushWorker", String.format(Locale.US, "channel-hw try to disconnect, connected: %s, connecting: %s", this.worker.client.isConnected(), this.worker.client.isConnecting()));
			// Setting manuallyDisconnected makes onConnectionSuspended skip reconnecting, and
			// zeroing the window and count lets the next connect start fresh.
			if(this.worker.client.isConnected() || this.worker.client.isConnecting()){
				this.worker.client.disconnect();
				this.worker.manuallyDisconnected = true;
				this.worker.firstRetryTime = 0;
				this.worker.retryCount = 0;
				LoggerFactory.getTraceLogger().info("HuaWeiPushWorker", "channel-hw disconnect.");
			}
		}
	}

}
