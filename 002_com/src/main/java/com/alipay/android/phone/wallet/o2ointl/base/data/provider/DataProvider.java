/*
 * Base for data loaders. A provider maps each pending request object to its callback. RPC
 * executors and background tasks register their callback when constructed and remove it when they
 * dispatch, so each callback fires at most once. cancel and destroy drop pending callbacks, so
 * later results are discarded. The class also builds RPC proxies with a retry flag and tracking
 * headers, checks for a network, and supplies a result processor for search responses.
 */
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
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oError;
import com.alipay.mobile.beehive.rpc.CacheMode;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import android.os.Handler;
import android.os.Looper;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilesearch.common.service.facade.result.SearchResult;

public abstract class DataProvider {
    /**
     * Created on first putCallback and only touched under synchronized(this). The keys are
     * executor or task instances.
     */
    private Map callbacks;

    public Object page;

    /**
     * Returns null when the map was never created or the key is gone. This is how a second
     * dispatch, or a dispatch after cancel or destroy, is silenced.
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

    final void putCallback(Object key, DataProviderCallback dataProviderCallback) {
        synchronized (this) {
            if (callbacks == null) {
                callbacks = new HashMap();
            }
            callbacks.put(key, dataProviderCallback);
        }
    }

    /**
     * Same as the three-argument form with retry allowed.
     */
    public static <T> T getService(Class<T> rpcServiceClz, Object page) {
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
    public static <T> T getService(Class<T> rpcServiceClz, boolean allowRetry, Object page) {
        // The RpcService is looked up through the application context on every call. The retry
        // flag is set on the invoke context of the returned proxy.
        RpcService rpcService = (RpcService) AlipayApplication
                .getInstance()
                .getMicroApplicationContext()
                .findServiceByInterface(RpcService.class.getName());
        T rpcProxy = rpcService.getRpcProxy(rpcServiceClz);
        RpcInvokeContext invokeContext = rpcService.getRpcInvokeContext(rpcProxy);
        invokeContext.setAllowRetry(allowRetry);

        // 添加Spm埋点头部信息
        if (page != null) {
            WeakReference<Object> reference = new WeakReference<Object>(page);
            // The page is converted by O2oSpmHelper. Tracer info becomes the request headers only
            // when it is non-null and non-empty.
            Map<String, String> tracerInfos = SpmTracker.getTracerInfo(O2oSpmHelper
                    .convertPage(reference.get()));
            if (tracerInfos != null && !tracerInfos.isEmpty()) {
                invokeContext.setRequestHeaders(tracerInfos);
            }
        }
        return rpcProxy;
    }

    public static boolean hasNetwork() {
        NetworkUtil.Network currentNetWorkType = NetworkUtil.getInstance().getNetworkType();
        // A null network type counts as no network.
        return currentNetWorkType != null
                && currentNetWorkType != NetworkUtil.Network.NETWORK_NONE;
    }

    /**
     * Clears the map but keeps it, so later putCallback calls reuse it. Executors and tasks still
     * pending then find no callback, and their results are dropped.
     */
    public void destroy() {
        synchronized (this) {
            if (callbacks != null) {
                callbacks.clear();
            }
        }
    }

    /**
     * Registers its callback under itself on construction. execute starts an RpcRunner whose
     * subscriber forwards outcomes to dispatchSuccess or dispatchFailure.
     */
    public static abstract class DataProviderRpcExecutor<T> {
        public static final String TAG = "o2o-RpcExecutor";
        /**
         * Set by cancel and read by the subscriber before each dispatch.
         */
        private boolean canceled;
        final DataProvider provider;

        public DataProviderRpcExecutor(DataProvider provider, DataProviderCallback cb) {
            this.provider = provider;
            provider.putCallback(this, cb);
        }

        /**
         * Applied to both cache and network success results before dispatchSuccess.
         */
        protected abstract Object convertResult(T obj);

        protected void dispatchFailure(O2oError error) {
            DataProviderCallback callback = this.provider.removeCallback(this);
            if (callback != null) {
                callback.onFailure(error);
            }
        }

        protected void dispatchSuccess(Object result) {
            DataProviderCallback cb = this.provider.removeCallback(this);
            if (cb != null) {
                cb.onSuccess(result);
            }
        }

        /**
         * The default config shows no warnings or error UI, uses UNAWARE loading and no cache. The
         * subscriber's 1002 handling depends on UNAWARE. Subclasses can override this method.
         */
        protected RpcRunConfig getRpcRunConfig() {
            RpcRunConfig config = new RpcRunConfig();
            config.showWarn = false;
            config.showNetError = false;
            config.loadingMode = LoadingMode.UNAWARE;
            config.cacheMode = CacheMode.NONE;
            return config;
        }

        protected abstract T invokeRpc();

        public boolean isCanceled() {
            return this.canceled;
        }

        /**
         * Besides setting the flag, removes the callback, so the onException path, which does not
         * check the flag, also finds nothing to call.
         */
        public void cancel() {
            this.canceled = true;
            this.provider.removeCallback(this);
        }

        public void execute() {
            // The same subscriber object is passed as both the runnable and the subscriber.
            DataProvider$DataProviderRpcExecutor$DataProviderRpcSubscriber subscriber = new DataProvider$DataProviderRpcExecutor$DataProviderRpcSubscriber(this);
            new RpcRunner(getRpcRunConfig(), subscriber, subscriber).start();
        }

        /**
         * Same as execute(), but hands the given result processor to the runner as well.
         */
        public void execute(DataProvider.O2ORpcResultProcessor processor) {
            DataProvider$DataProviderRpcExecutor$DataProviderRpcSubscriber subscriber = new DataProvider$DataProviderRpcExecutor$DataProviderRpcSubscriber(this);
            new RpcRunner(getRpcRunConfig(), subscriber, subscriber, processor).start();
        }
    }

    /**
     * Runs doInBackground on the executor for its schedule type, then posts dispatch to the main
     * thread. Like executors, it registers its callback under itself on construction.
     */
    public static abstract class DataProviderTask {
        private final TaskScheduleService.ScheduleType scheduleType;
        final DataProvider provider;

        public DataProviderTask(DataProvider provider, DataProviderCallback cb, TaskScheduleService.ScheduleType type) {
            this.provider = provider;
            provider.putCallback(this, cb);
            this.scheduleType = type;
        }

        protected abstract void doInBackground();

        public void execute() {
            AlipayApplication app = AlipayApplication.getInstance();

            ((TaskScheduleService) app.getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(this.scheduleType).execute(new Runnable() {
                public void run() {
                    DataProviderTask.this.doInBackground();
                }
            });
        }

        /**
         * The callback is removed inside the posted runnable, so both lookup and invocation happen
         * on the main thread.
         */
        public void dispatchFailure(final O2oError error)  {
            runOnUiThread(new Runnable() {
                public void run() {
                    DataProviderCallback cb = provider.removeCallback(DataProviderTask.this);
                    if (cb != null) {
                        cb.onFailure(error);
                    }
                }
            });
        }

        /**
         * Description：在主线程分发成功结果
         */
        public void dispatchSuccess(final Object result) {
            runOnUiThread(new Runnable() {
                public void run() {
                    DataProviderCallback cb = provider.removeCallback(DataProviderTask.this);
                    if (cb != null) {
                        cb.onSuccess(result);
                    }
                }
            });
        }

        /**
         * 线程切换
         */
        public final void runOnUiThread(Runnable runnable) {
            // On the main thread the runnable runs at once. On any other thread, including one
            // without a looper where myLooper is null, it is posted to the main looper.
            Looper mainLooper = Looper.getMainLooper();
            Looper myLooper = Looper.myLooper();
            if (myLooper != mainLooper) {
                new Handler(mainLooper).post(runnable);
            } else {
                runnable.run();
            }
        }
    }

    /**
     * O2O通用RPC结果处理
     */
    public static class O2ORpcResultProcessor extends BaseRpcResultProcessor {
        final DataProvider provider;

        public O2ORpcResultProcessor(com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProvider provider){
            this.provider = provider;
        }

        @Override
        public boolean isSuccess(Object result) {
            // result must be a SearchResult or null; any other type throws ClassCastException.
            SearchResult resultObj = (SearchResult)result;
            return isSuccess(resultObj);
        }

        /**
         * resultCode为200时视为成功
         */
        public boolean isSuccess(SearchResult result) {
            // For example, resultCode 200 gives true, while 500 or a null result gives false.
            if (result == null) {
                return false;
            } else {
                return result.resultCode == 200;
            }
        }


    }
}
