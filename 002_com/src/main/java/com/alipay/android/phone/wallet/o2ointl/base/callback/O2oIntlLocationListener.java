/*
 * Callback that receives a location lookup result together with a seed id and an integer error
 * code.
 */
package com.alipay.android.phone.wallet.o2ointl.base.callback;

import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oLBSLocation;

public abstract interface O2oIntlLocationListener
{
    public abstract void onLocationResult(String seedId, O2oLBSLocation lbsLocation, int errorCode);
}
