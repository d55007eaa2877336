/*
 * Callback handed to the H5 service with each service-worker push; it only logs under the
 * H5ServiceWorkerUsers tag and ignores both the result JSON and its stored users reference.
 */
package com.alipay.mobile.nebulabiz.serviceworker;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5CallBack;
import com.alipay.mobile.nebula.util.H5Log;

final class PushMessageCallback implements H5CallBack{
	 
	
	final H5ServiceWorkerUsers users;
	
    PushMessageCallback(H5ServiceWorkerUsers h5serviceworkerusers) {
        super();
        users = h5serviceworkerusers;
    }
	public final void onCallBack(JSONObject paramJSONObject) {
		H5Log.d("H5ServiceWorkerUsers", "onReceiveMessage onCallBack");
	}
}
