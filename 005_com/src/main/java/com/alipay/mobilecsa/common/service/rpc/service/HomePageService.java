/*
 * Declares two home page RPC calls that share one request type and one response type.
 */
package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilecsa.common.service.rpc.request.HomePageReq;
import com.alipay.mobilecsa.common.service.rpc.response.HomePageRes;

/**
 * 首页服务接口
 *
 */
public interface HomePageService {

    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.queryHomePage")
    public HomePageRes queryHomePage(HomePageReq request);
    
    /**
     * Same request and response types as queryHomePage; only the gainHomePage operation type tells
     * the two calls apart.
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.gainHomePage")
    public HomePageRes gainHomePage(HomePageReq request);
}
