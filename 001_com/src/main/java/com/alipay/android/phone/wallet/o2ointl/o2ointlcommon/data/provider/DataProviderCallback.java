/*
 * Receives one outcome of a DataProvider request, onSuccess with the result or onFailure with an
 * O2oError, at most once and only while still registered.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oError;

/**
 * DataProvider的回调
 *
 * @param <T> the result type
 *
 */
public abstract interface DataProviderCallback<T>
{
  Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

  public abstract void onFailure(O2oError error);

  public abstract void onSuccess(T result);
}
