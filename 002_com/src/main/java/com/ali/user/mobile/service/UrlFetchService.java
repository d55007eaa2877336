/*
 * Declares the H5 url lookup in a blocking form that returns the result, and in a callback form
 * that delivers it through UrlFetchCallback.
 */
package com.ali.user.mobile.service;

import com.ali.user.mobile.rpc.vo.mobilegw.H5UrlRes;

public interface UrlFetchService {

    /**
	 * 获取url服务地址
     */
    public H5UrlRes foundH5urls(String app_id, String s_id, String scene,
            String alisin_token, String appType);

    /**
     * The same lookup, whose answer goes to the callback.
     */
    public void foundH5urls(String logonId, String ua, String scene, String rdsInfo, String loginIdHiddened, UrlFetchService.UrlFetchCallback callback);

    /**
     * Receives the result of the callback form of foundH5urls.
     */
    public interface UrlFetchCallback {
        public void onH5Response(H5UrlRes h5UrlRes);
    }
}
