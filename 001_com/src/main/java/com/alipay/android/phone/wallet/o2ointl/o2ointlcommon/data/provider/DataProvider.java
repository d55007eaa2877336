/*
 * Runs asynchronous data requests and routes each outcome to a DataProviderCallback registered
 * under the request object. DataProviderRpcExecutor drives a beehive RpcRunner through a
 * subscriber that calls back into its dispatch methods. DataProviderTask runs doInBackground on a
 * scheduled executor and delivers its results on the main thread. Both register their callback in
 * the shared mCallbacks map when constructed and remove it on delivery, so a result reaches the
 * callback at most once. Cancel or destroy drop any result still pending.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.HashMap;
import java.util.Map;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oError;
import com.alipay.mobile.beehive.rpc.CacheMode;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import android.os.Handler;
import android.os.Looper;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilesearch.common.service.facade.result.SearchResult;

/**
 * 提供数据
 */
public abstract class DataProvider {
    /**
     * Callbacks keyed by the executor or task that owns them; created lazily, and every access
     * synchronizes on this provider.
     */
    private Map<Object, DataProviderCallback> mCallbacks;

    public DataProvider() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Registering the same key twice replaces the earlier callback.
     */
    final void addCallback(Object key, DataProviderCallback<?> callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                mCallbacks = new HashMap<>();
            }
            mCallbacks.put(key, callback);
        }
    }

    /**
     * Removal doubles as the claim on a result: the first caller gets the callback and later calls
     * get null, as they also do before any callback was added.
     */
    final <T> DataProviderCallback<T> removeCallback(Object key) {
        DataProviderCallback callback = null;
        synchronized (this) {
            if (mCallbacks != null) {
                callback = mCallbacks.remove(key);
            }
        }
        return callback;
    }

    /**
     * Clears all callbacks without marking anything canceled, so pending executors and tasks later
     * find no callback and their results are dropped; the map stays allocated.
     */
    public void destroy() {
        synchronized (this) {
            if (mCallbacks != null) {
                mCallbacks.clear();
            }
        }
    }

    public static abstract class DataProviderRpcExecutor<O2oResult, RpcResult>
      {
        public static final String TAG = "o2o-RpcExecutor";
        /**
         * Set by cancel; the subscriber checks it to skip dispatching.
         */
        private boolean mCanceled;
        final DataProvider provider;

        public DataProviderRpcExecutor(DataProvider provider, DataProviderCallback callback)
        {
          this.provider = provider;
          // The callback is registered as soon as the executor exists, before execute is called.
          provider.addCallback(this, callback);
          if (Boolean.FALSE) {
            ClassVerifier.class.toString();
          }
        }

        public void cancel()
        {
          this.mCanceled = true;
          // Removing the callback also stops delivery from any handler that skips the cancel
          // check.
          this.provider.removeCallback(this);
        }

        protected abstract O2oResult convertResult(RpcResult rpcResult);

        protected void dispatchFailure(O2oError error)
        {
          // Removing before calling means a second dispatch from this executor finds null and does
          // nothing.
          DataProviderCallback callback = this.provider.removeCallback(this);
          if (callback != null)
            callback.onFailure(error);
        }

        protected void dispatchSuccess(O2oResult result)
        {
          DataProviderCallback callback = this.provider.removeCallback(this);
          if (callback != null)
            callback.onSuccess(result);
        }

        public void execute()
        {
          DataProvider$DataProviderRpcExecutor$DataProviderRpcSubscriber subscriber = new DataProvider$DataProviderRpcExecutor$DataProviderRpcSubscriber(this);
          // The subscriber is passed twice, as the RpcRunnable that runs invokeRpc and as the
          // RpcSubscriber that receives outcomes.
          final RpcRunner rpcRunner = new RpcRunner(getRpcRunConfig(), subscriber, subscriber);
          rpcRunner.start(new Object[0]);
        }

        public void execute(DataProvider.O2ORpcResultProcessor resultProcessor)
        {
          DataProvider$DataProviderRpcExecutor$DataProviderRpcSubscriber subscriber = new DataProvider$DataProviderRpcExecutor$DataProviderRpcSubscriber(this);
          // Same as execute(), but the runner also gets a result processor for SearchResult
          // responses.
          final RpcRunner rpcRunner = new RpcRunner(getRpcRunConfig(), subscriber, subscriber, resultProcessor);
          rpcRunner.start(new Object[0]);
        }

        protected RpcRunConfig getRpcRunConfig()
        {
          // Defaults: no warning or network-error UI, UNAWARE loading and no caching; UNAWARE is
          // also what makes the subscriber rethrow code 1002, and subclasses can override these
          // defaults.
          RpcRunConfig config = new RpcRunConfig();
          config.showWarn = false;
          config.showNetError = false;
          config.loadingMode = LoadingMode.UNAWARE;
          config.cacheMode = CacheMode.NONE;
          return config;
        }

        protected <Service> Service getService(Class<Service> serviceClass)
        {
          // Retry is allowed by default.
          return getService(serviceClass, true);
        }

        protected <Service> Service getService(Class<Service> serviceClass, boolean allowRetry)
        {
          // Looks up the framework RpcService, builds a proxy for the service interface and sets
          // the retry flag on that proxy's invoke context before returning it.
          RpcService rpcService = (RpcService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
          Object rpcProxy = rpcService.getRpcProxy(serviceClass);
          rpcService.getRpcInvokeContext(rpcProxy).setAllowRetry(allowRetry);
          return (Service) rpcProxy;
        }

        protected abstract RpcResult invokeRpc();

        public boolean isCanceled()
        {
          return this.mCanceled;
        }
      }

    public static abstract class DataProviderTask<Result>
      {
        /**
         * Chooses which TaskScheduleService executor runs doInBackground.
         */
        private final TaskScheduleService.ScheduleType mScheduleType;
        final DataProvider provider;

        public DataProviderTask(DataProvider provider, DataProviderCallback callback, TaskScheduleService.ScheduleType scheduleType)
        {
          this.provider = provider;
          provider.addCallback(this, callback);
          this.mScheduleType = scheduleType;
          if (Boolean.FALSE) {
            ClassVerifier.class.toString();
          }
        }

        protected void dispatchFailure(O2oError error)
        {
          // The callback is removed and called on the main thread, at delivery time rather than
          // now.
          runOnUiThread(new DataProviderFailureRunnable(this, error));
        }

        protected void dispatchSuccess(Result result)
        {
          runOnUiThread(new DataProviderSuccessRunnable(this, result));
        }

        protected abstract void doInBackground();

        public void execute()
        {
          TaskScheduleService taskScheduleService = (TaskScheduleService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
          // doInBackground runs on the acquired executor, not the calling thread; the callback is
          // only reached if it calls dispatchSuccess or dispatchFailure.
          taskScheduleService.acquireExecutor(this.mScheduleType).execute(new DataProviderBackgroundRunnable(this));
        }

        public final void runOnUiThread(Runnable action)
        {
          Looper mainLooper = Looper.getMainLooper();
          // Off the main thread the action is posted to a Handler on the main looper and runs
          // later; on the main thread it runs at once.
          if (Looper.myLooper() != mainLooper)
          {
            Handler uiHandler = new Handler(mainLooper);
            uiHandler.post(action);
          }
          else
          {
            action.run();
          }
        }
      }

    public static class O2ORpcResultProcessor extends BaseRpcResultProcessor<SearchResult>
      {
        final DataProvider provider;

        public O2ORpcResultProcessor(DataProvider provider)
        {
          super();
          this.provider = provider;
          if (Boolean.FALSE) {
            ClassVerifier.class.toString();
          }
        }

        // the RPC counts as successful only when resultCode is 200
        @Override
        public boolean isSuccess(SearchResult searchResult)
        {
          // A null result counts as failure.
          return searchResult != null && searchResult.resultCode == 200;
        }
      }
}
