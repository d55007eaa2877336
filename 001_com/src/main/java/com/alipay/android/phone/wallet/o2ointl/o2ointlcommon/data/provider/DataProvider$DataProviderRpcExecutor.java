package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oError;
import com.alipay.mobile.beehive.rpc.CacheMode;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;

/**
 * Runs one RPC and delivers the converted result to the callback registered under this instance,
 * which is its own key in the provider.
 */
public abstract class DataProvider$DataProviderRpcExecutor<O2oResult, RpcResult>
  {
    public static final String TAG = "o2o-RpcExecutor";
    private boolean mCanceled;
    final DataProvider provider;

    public DataProvider$DataProviderRpcExecutor(DataProvider provider, DataProviderCallback callback)
    {
      this.provider = provider;
      provider.addCallback(this, callback);
      if (Boolean.FALSE) {
        ClassVerifier.class.toString();
      }
    }

    /**
     * The flag stops the subscriber from dispatching, and removing the callback drops any result
     * still in flight.
     */
    public void cancel()
    {
      this.mCanceled = true;
      this.provider.removeCallback(this);
    }

    protected abstract O2oResult convertResult(RpcResult rpcResult);

    /**
     * The callback is removed before it is invoked, so a second dispatch, or one after cancel or
     * destroy, finds nothing.
     */
    protected void dispatchFailure(O2oError error)
    {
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
      // Each call builds a new subscriber, which is passed as both subscriber arguments of
      // RpcRunner.
      DataProvider$DataProviderRpcExecutor$DataProviderRpcSubscriber subscriber = new DataProvider$DataProviderRpcExecutor$DataProviderRpcSubscriber(this);
      final RpcRunner rpcRunner = new RpcRunner(getRpcRunConfig(), subscriber, subscriber);
      rpcRunner.start(new Object[0]);
    }

    public void execute(DataProvider$O2ORpcResultProcessor resultProcessor)
    {
      DataProvider$DataProviderRpcExecutor$DataProviderRpcSubscriber subscriber = new DataProvider$DataProviderRpcExecutor$DataProviderRpcSubscriber(this);
      final RpcRunner rpcRunner = new RpcRunner(getRpcRunConfig(), subscriber, subscriber, resultProcessor);
      rpcRunner.start(new Object[0]);
    }

    /**
     * The defaults show no warning or network-error UI, use UNAWARE loading and no cache. In
     * UNAWARE mode the subscriber also rethrows 1002.
     */
    protected RpcRunConfig getRpcRunConfig()
    {
      RpcRunConfig config = new RpcRunConfig();
      config.showWarn = false;
      config.showNetError = false;
      config.loadingMode = LoadingMode.UNAWARE;
      config.cacheMode = CacheMode.NONE;
      return config;
    }

    protected <Service> Service getService(Class<Service> serviceClass)
    {
      return getService(serviceClass, true);
    }

    /**
     * allowRetry is set on this proxy's invoke context, and getService(Class) passes true.
     */
    protected <Service> Service getService(Class<Service> serviceClass, boolean allowRetry)
    {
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
