package com.ali.user.mobile.service;

import com.alipay.aliusergw.biz.shared.processer.h5.H5UrlRes;

/**
 * Receives the H5 URL response once a lookup has finished.
 */
public interface UrlFetchService$UrlFetchCallback {
    public void onH5Response(H5UrlRes h5UrlRes);
}
