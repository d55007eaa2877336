package com.alipay.mobile.alipassapp.biz.wrapper.request;

/**
 * 缓存回调
 *
 */
public interface CacheCallback {

}
