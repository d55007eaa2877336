/*
 * Executor base for RPCs whose response is already the callback's result type: convertResult hands
 * the value back unchanged, so a subclass only implements invokeRpc.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider;

import com.alipay.android.hackbyte.ClassVerifier;

public abstract class DataProvider$SimpleDataProviderRpcExecutor<O2oResult> extends DataProvider.DataProviderRpcExecutor<O2oResult, O2oResult>
  {
    final DataProvider provider;

    public DataProvider$SimpleDataProviderRpcExecutor(DataProvider provider, DataProviderCallback callback)
    {
      super(provider, callback);
      this.provider = provider;
      if (Boolean.FALSE) {
        ClassVerifier.class.toString();
      }
    }

    @Override
    protected O2oResult convertResult(O2oResult o2oResult)
    {
      return o2oResult;
    }
  }
