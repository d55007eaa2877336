/*
 * Abstract external service whose single operation shows a voucher dialog in a given context for a
 * voucher code and a space code; its lifecycle hooks are empty.
 */
package com.alipay.android.phone.o2o.o2ocommon.services;

import android.content.Context;
import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class O2OVoucherDialogService extends ExternalService {

    @Override
    protected void onCreate(Bundle bundle) {

    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }

    public abstract void show(Context context, String voucherCode, String spaceCode);
}
