package com.alipay.android.phone.nfd.abeacon.biz;

import com.alipay.android.phone.nfd.abeacon.api.BeaconBeepListener;
import com.alipay.android.phone.nfd.abeacon.utils.LogUtil;

/**
 * Hands the outcome of stopBeaconsBeep to the caller's listener.
 */
final class BeepStopAdapter implements BeaconBeepListener {
    final BeaconBeepListener listener;

    BeepStopAdapter(BeaconBeepListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(byte[] readedValue) {
        LogUtil.log(BeaconServiceImpl.TAG, "stopBeep success");
        if (listener != null) {
            listener.onSuccess(readedValue);
        }
    }

    @Override
    public void onFailed(Exception exception) {
        LogUtil.log(BeaconServiceImpl.TAG, "stopBeep fail:" + exception);
        if (listener != null) {
            listener.onFailed(exception);
        }
    }
}
