package com.alipay.android.phone.wallet.o2ointl.base.data.provider;

import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oError;
import com.alipay.mobile.beehive.rpc.CacheMode;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;

/**
 * Registers its callback on construction. The entry leaves the provider on dispatch, cancel or
 * destroy.
 */
public abstract class DataProvider$DataProviderRpcExecutor {
    public static final String TAG = "o2o-RpcExecutor";
    private boolean canceled;
    final DataProvider provider;

    public DataProvider$DataProviderRpcExecutor(DataProvider provider, DataProviderCallback cb) {
        this.provider = provider;
        provider.putCallback(this, cb);
    }

    public abstract Object convertResult(Object obj);

    /**
     * Removing before calling makes delivery one-shot, and a later dispatch does nothing.
     */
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
     * Defaults are no warning, no net-error display and no cache. The UNAWARE mode set here also
     * makes the subscriber rethrow code 1002.
     */
    protected RpcRunConfig getRpcRunConfig() {
        RpcRunConfig config = new RpcRunConfig();
        config.showWarn = false;
        config.showNetError = false;
        config.loadingMode = LoadingMode.UNAWARE;
        config.cacheMode = CacheMode.NONE;
        return config;
    }

    public abstract Object invokeRpc();

    public boolean isCanceled() {
        return this.canceled;
    }

    /**
     * Sets the flag and drops the callback. Nothing here stops the running request; its outcome is
     * just not delivered.
     */
    public void cancel() {
        this.canceled = true;
        this.provider.removeCallback(this);
    }

    public void execute() {
        DataProvider$DataProviderRpcExecutor$DataProviderRpcSubscriber subscriber = new DataProvider$DataProviderRpcExecutor$DataProviderRpcSubscriber(this);
        new RpcRunner(getRpcRunConfig(), subscriber, subscriber).start();
    }

    /**
     * The processor decides which results count as success before the subscriber's success or fail
     * handlers run.
     */
    public void execute(DataProvider$O2ORpcResultProcessor processor) {
        DataProvider$DataProviderRpcExecutor$DataProviderRpcSubscriber subscriber = new DataProvider$DataProviderRpcExecutor$DataProviderRpcSubscriber(this);
        new RpcRunner(getRpcRunConfig(), subscriber, subscriber, processor).start();
    }
}
