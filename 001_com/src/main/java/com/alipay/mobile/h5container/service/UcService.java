package com.alipay.mobile.h5container.service;

import android.webkit.WebResourceResponse;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * The UC web core service, found by its interface name: it answers a url from the web core's cache.
 */
public abstract class UcService extends ExternalService {

    public abstract WebResourceResponse getResponse(String url);
}
