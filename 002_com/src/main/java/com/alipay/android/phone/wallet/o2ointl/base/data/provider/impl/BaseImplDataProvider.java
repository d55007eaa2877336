/*
 * Loads data either from a JSON disk cache or from an RPC that subclasses supply, and writes RPC
 * responses back to that cache. Subclasses implement fetchRpcInternal and may override
 * getLoadCacheKey and getSaveCacheKey. The base class calls only the Object-typed hooks, so a
 * subclass that adds typed overloads must also override the Object versions. Cache reads run in a
 * DataProviderTask with the IO schedule type. RPC calls run in a DataProviderRpcExecutor that
 * passes the response through unchanged once it has been cached.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.provider.impl;

import android.text.TextUtils;

import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oError;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProvider;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProvider.DataProviderRpcExecutor;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProvider.DataProviderTask;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProviderCallback;
import com.alipay.android.phone.wallet.o2ointl.base.utils.O2oIntlDiskCacheHelper;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;

/**
 * 基础的实现类的Provider
 * 支持：
 * 1. 由业务方指定Rpc接口，实现本地缓存
 * 2. 指定缓存key和实体，支持本地缓存加载，并且子类可以重写和决定该key是否是本地缓存key
 */
public abstract class BaseImplDataProvider extends DataProvider{
    /**
     * 从磁盘缓存中获取数据
     * @param request
     * @param clazz  缓存的实体类
     * @param callback  返回回调
     */
    public void fetchFromCache(final Object request, final Class clazz, final DataProviderCallback callback){
        // With the default getLoadCacheKey the key is null, so this overload fails with -1005
        // unless a subclass overrides the key.
        String cacheKey = getLoadCacheKey(request);
        fetchFromCache(cacheKey, clazz, callback);
    }

    /**
     * 从磁盘缓存中获取数据
     * @param cacheKey  缓存的key
     * @param clazz
     * @param callback
     */
    public void fetchFromCache(final String cacheKey, final Class clazz, final DataProviderCallback callback) {
        // An empty or null key calls the callback directly instead of going through a task
        // dispatch, so onFailure can run before this method returns.
        if (TextUtils.isEmpty(cacheKey)){
            O2oError error = new O2oError();
            error.errorType = -1005;
            callback.onFailure(error);
            return;
        }

        new DataProviderTask(BaseImplDataProvider.this, callback, ScheduleType.IO ) {
            @Override
            protected void doInBackground() {
                Object response = O2oIntlDiskCacheHelper.readJsonFromDisk(clazz,cacheKey) ;

                // A null read is reported with the same -1005 error type as an empty key, so
                // callers cannot tell the two cases apart.
                if (response != null) {
                    dispatchSuccess(response);
                } else {
                    O2oError error = new O2oError();
                    error.errorType = -1005;
                    dispatchFailure(error);
                }

            }

        }.execute();
    }


    /**
     * 从网络拉取数据
     * @param request
     * @param callback
     */
    public void fetchFromRpc(final Object request, final DataProviderCallback callback) {
        new DataProviderRpcExecutor(BaseImplDataProvider.this,callback){
            @Override
            protected Object invokeRpc(){
                Object response = fetchRpcInternal(request);
                // The save key depends on the response too, so a subclass can skip caching a bad
                // response by returning null; the write finishes before the response is returned.
                String cacheKey = getSaveCacheKey(request, response);
                handleResponseInternal(cacheKey, response);
                return response;
            }
            @Override
            protected Object convertResult(Object response) { //base provider默认不转换
                return response;
            }
        }.execute();
    }


    /**
     * 从网络拉取数据 缓存key由调用方指定
     * @param request
     * @param rpcCacheKey 需要缓存的key
     * @param callback
     */
    public void fetchFromRpc(final Object request,final String rpcCacheKey,  final DataProviderCallback callback) {
        new DataProviderRpcExecutor(BaseImplDataProvider.this,callback){
            @Override
            protected Object invokeRpc(){
                Object response = fetchRpcInternal(request);
                // The caller's key is used as is and getSaveCacheKey is never consulted, so any
                // response is written when the key is non-empty, even one a subclass would refuse
                // to save.
                handleResponseInternal(rpcCacheKey, response);
                return response;
            }
            @Override
            protected Object convertResult(Object response) { //base provider默认不转换
                return response;
            }
        }.execute();
    }
    /**
     * 从网络拉取数据 请求子类实现
     * @param request
     * @return
     */
    protected abstract Object fetchRpcInternal(Object request);

    /**
     * 加载的本地缓存key，默认为null
     * @return
     */
    protected String getLoadCacheKey(Object request) {
        return null;
    }

    /**
     * 保存的本地缓存key
     * @param request
     * @param response
     * @return
     */
    protected String getSaveCacheKey(Object request, Object response) {
        // By default saving uses the same key as loading, so a request whose load key is null is
        // never cached.
        return getLoadCacheKey(request);
    }

    /**
     * 处理返回的结果集合
     * @param cacheKey
     * @param response
     */
    protected void handleResponseInternal(String cacheKey, Object response) {
        // An empty or null key means do not cache; this is how subclasses opt out of writing a
        // response.
        if (!TextUtils.isEmpty(cacheKey)){
            writeResponseToCache(cacheKey,response);
        }
    }

    /**
     * 写入本地的缓存
     * @param cacheKey
     * @param response
     */
    protected void writeResponseToCache(String cacheKey, Object response){
        O2oIntlDiskCacheHelper.writeJsonToDisk(response, cacheKey);
    }

}
