package com.alipay.android.phone.wallet.o2ointl.base.data.provider;

import com.alipay.android.phone.wallet.o2ointl.base.behavor.O2oSpmHelper;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.beehive.util.NetworkUtil;
import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds at most one pending callback per executor or task, keyed by that object. A callback is
 * removed when it is first delivered, so it fires at most once.
 */
public abstract class DataProvider {
    private Map callbacks;

    public Object page;

    /**
     * Returns and drops the callback for key. Returns null if none is pending or the map was never
     * created. Locking means only one of a delivering thread and a cancelling thread can get it.
     */
    DataProviderCallback removeCallback(Object key) {
        DataProviderCallback cb = null;
        synchronized (this) {
            if (callbacks != null) {
                cb = (DataProviderCallback) callbacks.remove(key);
            }
        }
        return cb;
    }

    /**
     * The map is created on the first registration. Putting the same key again replaces the
     * earlier callback.
     */
    final void putCallback(Object key, DataProviderCallback dataProviderCallback) {
        synchronized (this) {
            if (callbacks == null) {
                callbacks = new HashMap();
            }
            callbacks.put(key, dataProviderCallback);
        }
    }

    public static Object getService(Class rpcServiceClz, Object page) {
        return getService(rpcServiceClz, true, page);
    }

    /**
     * 获取RPC服务代理对象
     *
     * @param rpcServiceClz RPC服务类
     * @param allowRetry    是否允许自动重试
     * @param page          用于获取埋点信息的页面引用
     * @return 返回RPC代理对象
     */
    public static Object getService(Class rpcServiceClz, boolean allowRetry, Object page) {
        RpcService rpcService = (RpcService) AlipayApplication
                .getInstance()
                .getMicroApplicationContext()
                .findServiceByInterface(RpcService.class.getName());
        Object rpcProxy = rpcService.getRpcProxy(rpcServiceClz);
        RpcInvokeContext invokeContext = rpcService.getRpcInvokeContext(rpcProxy);
        invokeContext.setAllowRetry(allowRetry);

        // 添加Spm埋点头部信息
        if (page != null) {
            WeakReference<Object> reference = new WeakReference<Object>(page);
            Map<String, String> tracerInfos = SpmTracker.getTracerInfo(O2oSpmHelper
                    .convertPage(reference.get()));
            // Headers are only set when tracking gives at least one entry. Otherwise the context's
            // headers are left untouched.
            if (tracerInfos != null && !tracerInfos.isEmpty()) {
                invokeContext.setRequestHeaders(tracerInfos);
            }
        }
        return rpcProxy;
    }

    /**
     * A null network type counts as no network.
     */
    public static boolean hasNetwork() {
        NetworkUtil.Network currentNetWorkType = NetworkUtil.getInstance().getNetworkType();
        return currentNetWorkType != null
                && currentNetWorkType != NetworkUtil.Network.NETWORK_NONE;
    }

    /**
     * Drops every pending callback, so results from requests still running are not delivered. The
     * map is kept and can take new registrations.
     */
    public void destroy() {
        synchronized (this) {
            if (callbacks != null) {
                callbacks.clear();
            }
        }
    }
}
