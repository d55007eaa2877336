package com.alipay.mobile.base.rpc.impl;

/**
 * Login interceptor that CommonInterceptor registers once with RpcCommonInterceptorManager, which
 * runs it on the calling thread. Its callers only register it, so it keeps the adaptor's hooks,
 * which do nothing and return false.
 */
public class GlobalLoginInterceptor extends RpcInterceptorAdaptor {
}
