/*
 * Each scheduled run builds a traceroute request for the current target address and the owner's
 * threshold. It registers the owner to receive state and report callbacks, then starts the
 * traceroute. ipDst is read again on every run, so a new address takes effect at the next run.
 * Errors are logged and not rethrown.
 */
package com.alipay.mobile.common.transportext.biz.diagnose.network;

import com.alipay.mobile.common.transport.utils.LogCatUtil;

/**
 * 
 * 诊断任务
 *
 */
class DiagnoseTask implements Runnable{
	
	/**
	 * log tag
	 */
	private static final String TAG = "DIAGNOSE-AUTO";
	
	/**
	 * 父对象
	 */
	final DiagnoseByAutoCall owner;
	
	
	/**
	 * Constructor
	 * @param owner 父对象
	 */
	DiagnoseTask(DiagnoseByAutoCall owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		try {
			Traceroute.PingInf pingInf = new Traceroute.PingInf();
			pingInf.domain = DiagnoseByAutoCall.ipDst;
			pingInf.threshold = owner.threshold;
			pingInf.type = 4;
			
			Traceroute traceroute = new Traceroute(pingInf);
			traceroute.register(owner);
			traceroute.start();
		} catch (Throwable e) {
			LogCatUtil.warn(TAG, e.toString());
		}
		
	}

}
