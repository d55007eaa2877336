/*
 * Runnable that the startup pipeline schedules; when run, it only calls H5PayUtil.init() and never
 * reads the pipeline it stores.
 */
package com.alipay.mobile.nebulabiz.serviceworker;

import com.alipay.mobile.nebulabiz.utils.H5PayUtil;

final class PayUtilInitTask implements Runnable {
    final H5ClientStartedSyncPipeline pipeline;
    
    PayUtilInitTask(H5ClientStartedSyncPipeline h5clientstartedsyncpipeline) {
        super();
        pipeline = h5clientstartedsyncpipeline;
    }
  
    public final void run() {
		H5PayUtil.init();
	}
}
