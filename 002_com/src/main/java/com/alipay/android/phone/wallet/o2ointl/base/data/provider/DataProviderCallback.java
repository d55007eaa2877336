/*
 * Receives a data provider request's outcome, either a typed success value or an O2oError.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.provider;

import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oError;

public interface DataProviderCallback<T> {
    void onFailure(O2oError o2oError);

    void onSuccess(T obj);
}
