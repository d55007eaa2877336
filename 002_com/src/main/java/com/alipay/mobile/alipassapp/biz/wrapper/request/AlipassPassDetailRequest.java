/*
 * Pass detail request extended with the business type, a from-list flag, and a cache switch with
 * its callback.
 */
package com.alipay.mobile.alipassapp.biz.wrapper.request;

import com.alipay.kabaoprod.biz.mwallet.pass.request.PassInfoReq;

/**
 * 详情Pass请求
 */
public class AlipassPassDetailRequest extends PassInfoReq {

    public String passBizType ;

    public boolean isFromList; //是否来自列表

    public CacheCallback cacheCallback;

    public boolean isSupportCache; //是否支持缓存
}
