/*
 * Executor base whose convertResult passes the raw RPC result through unchanged, so callbacks
 * receive what invokeRpc returned.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.provider;

public abstract class DataProvider$SimpleDataProviderRpcExecutor extends DataProvider.DataProviderRpcExecutor {
    public DataProvider$SimpleDataProviderRpcExecutor(DataProvider provider, DataProviderCallback cb) {
        super(provider, cb);
    }

    public Object convertResult(Object data) {
        return data;
    }
}
