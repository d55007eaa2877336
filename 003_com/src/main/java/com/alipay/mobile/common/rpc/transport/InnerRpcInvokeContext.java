/*
 * Holds the per-call options of an RPC invocation in public mutable fields, set through setters
 * and read straight from those fields. Boxed Boolean fields stay null until their setter runs, so
 * an unset option can be told apart from an explicit false. Interceptors and request headers start
 * out without a list or map of their own and get one only when the first entry is added.
 */
package com.alipay.mobile.common.rpc.transport;

import com.alipay.mobile.common.rpc.RpcInterceptor;
import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.common.transport.utils.LogCatUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InnerRpcInvokeContext implements RpcInvokeContext {

    public boolean   allowBgLogin            = false;                              // default false
    public boolean   allowNonNet             = false;

    /**
     * The setters for these nullable Boolean fields take a primitive boolean and autobox it, so
     * after any setter call the field is never null again.
     */
    public Boolean   allowRetry              = null;                               // default null
    public String    appKey                  = null;                               // default null
    public Boolean   bgRpc                   = null;                               //default null
    public Boolean   compress                = null;                               // default null
    public String    gwUrl                   = null;                               // default null
    public boolean   isRpcV2                 = false;
    public boolean   isUrgent                = false;
    public Map<String, String> requestHeaders = null;                              // default null
    public Boolean   resetCookie             = null;                               // default null
    public Map<String, String> responseHeader = null;                              // default null
    /**
     * A timeout of 0 means setTimeout was never called.
     */
    public long      timeout                 = 0l;
    public int       rpcLoggerLevel          = 2;
    public boolean   switchUserLoginRpc      = false;
    public Boolean   enableEncrypt           = null;                               // default null

    //重量级对象, 只在需要的时候再创建对象
    private static final List<RpcInterceptor> DEFAULT_RPC_INTERCEPTOR_LIST = Collections.emptyList();
    protected                   List<RpcInterceptor> rpcInterceptorList                                             = DEFAULT_RPC_INTERCEPTOR_LIST;

    @Override
    public void addRpcInterceptor(RpcInterceptor rpcInterceptor) {
        // Collections.emptyList() throws UnsupportedOperationException on add, so the sentinel (or
        // a null) is swapped for a private ArrayList of capacity 1 first. For example, the first
        // add creates a one-element list, and a second add makes it grow.
        if(rpcInterceptorList == null || rpcInterceptorList == DEFAULT_RPC_INTERCEPTOR_LIST){
            rpcInterceptorList = new ArrayList<RpcInterceptor>(1);
        }
        rpcInterceptorList.add(rpcInterceptor);
    }

    @Override
    public Map<String, String> getResponseHeaders() {
        return responseHeader;
    }

    /**
     * Returns the live list, which may still be the shared immutable sentinel, so callers must not
     * add to it directly.
     */
    public List<RpcInterceptor> getRpcInterceptorList() {
        return rpcInterceptorList;
    }

    @Override
    public boolean isAllowBgLogin() {
        return allowBgLogin;
    }

    @Override
    public boolean isAllowNonNet() {
        return allowNonNet;
    }

    @Override
    public boolean removeRpcInterceptor(RpcInterceptor rpcInterceptor) {
        // When no interceptor was ever added, this returns true without searching, even for an
        // interceptor that was never registered.
        if(rpcInterceptorList == DEFAULT_RPC_INTERCEPTOR_LIST || rpcInterceptorList.isEmpty()){
            return true;
        }
        // List.remove drops only the first equal entry, so an interceptor added twice needs two
        // removals.
        return rpcInterceptorList.remove(rpcInterceptor);
    }

    @Override
    public void setAllowBgLogin(boolean allowBgLogin) {
        this.allowBgLogin = allowBgLogin;
    }

    @Override
    public void setAllowNonNet(boolean allowNonNet) {
        this.allowNonNet = allowNonNet;
    }

    /**
     * 是否启用默认重试逻辑。
     */
    @Override
    public void setAllowRetry(boolean allowRetry) {
        this.allowRetry = allowRetry;
    }

    @Override
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public void setBgRpc(boolean bgRpc){ this.bgRpc = bgRpc;}
    /**
     * 自定义上传压缩
     */
    @Override
    public void setCompress(boolean compress) {
        this.compress = compress;
    }

    /**
     * 设置网关的URL
     */
    @Override
    public void setGwUrl(String gwUrl) {
        this.gwUrl = gwUrl;
        // Every change of gateway URL is logged together with the new value.
        LogCatUtil.info("RpcInvokeContext", "setGwUrl: " + gwUrl);
    }

    @Override
    public void setRequestHeaders(Map<String, String> requestHeaders) {
        // Stores the caller's map itself rather than a copy, so addRequestHeader later writes into
        // that same map.
        this.requestHeaders = requestHeaders;
    }
    /**
     * 是否rpc请求强制重置cookie
     */
    @Override
    public void setResetCookie(boolean resetCookie) {
        this.resetCookie = resetCookie;
    }

    @Override
    public void setRpcV2(boolean rpcV2) {
        this.isRpcV2 = rpcV2;
    }

    @Override
    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    @Override
    public void setUrgent(boolean card) {
        // The parameter value is stored as the urgent flag.
        this.isUrgent = card;
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    @Override
    public void addRequestHeader(String key, String value) {
        // The map is created on the first header added, and a repeated key replaces the earlier
        // value through HashMap.put.
        if (requestHeaders == null) {
            requestHeaders = new HashMap<String, String>();
        }
        requestHeaders.put(key, value);
    }

    @Override
    public void setRpcLoggerLevel(int rpcLoggerLevel) {
        this.rpcLoggerLevel = rpcLoggerLevel;
    }

    @Override
    public void setSwitchUserLoginRpc(boolean switchUserLoginRpc) {
        this.switchUserLoginRpc = switchUserLoginRpc;
    }

    @Override
    public void setEnableEncrypt(boolean enableEncrypt) {
        this.enableEncrypt = enableEncrypt;
    }
}
