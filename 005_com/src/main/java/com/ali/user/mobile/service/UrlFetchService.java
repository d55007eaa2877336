/*
 * Declares three ways to get an H5UrlRes: from a ready request, from separate fields, or with the
 * result handed to a callback instead of returned.
 */
package com.ali.user.mobile.service;

import com.alipay.aliusergw.biz.shared.processer.h5.H5UrlReq;
import com.alipay.aliusergw.biz.shared.processer.h5.H5UrlRes;

/**
 * 获取URL相关的接口
 * 
 */
public interface UrlFetchService {
    /**
     * h5页面URL获取接口
     * 
     * @param h5UrlReq
     */
    public H5UrlRes foundH5urls(H5UrlReq h5UrlReq, String ua);
    
    public H5UrlRes foundH5urls(String logonId, String ua, String scene, String rdsInfo, String loginIdHiddened);
    
    public void foundH5urls(String logonId, String ua, String scene, String rdsInfo, String loginIdHiddened, UrlFetchService.UrlFetchCallback callback);

    /**
     * Receives the H5UrlRes from the callback variant of foundH5urls.
     */
    public interface UrlFetchCallback {
        public void onH5Response(H5UrlRes h5UrlRes);
    }
}
