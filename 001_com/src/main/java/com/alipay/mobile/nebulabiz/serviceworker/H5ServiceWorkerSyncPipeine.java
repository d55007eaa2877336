/*
 * Runnable that registers the shared H5ServiceWorkerUsers instance for sync, logging any exception
 * instead of letting it escape run().
 */
package com.alipay.mobile.nebulabiz.serviceworker;

import com.alipay.mobile.nebula.util.H5Log;

public class H5ServiceWorkerSyncPipeine implements Runnable {

	@Override
	public void run() {
		try{
			H5ServiceWorkerUsers h5ServiceWorkerUsers = H5ServiceWorkerUsers.getInstance();
			h5ServiceWorkerUsers.registerSync();
		}catch(Exception e){
			H5Log.e("", e);
		}
	}

}
