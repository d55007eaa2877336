package com.alipay.android.phone.nfd.nfdservice.ui.common;

import android.net.NetworkInfo;
import android.net.wifi.ScanResult;

import com.alipay.android.phone.nfd.nfdservice.util.LogUtil;

import java.util.List;

/**
 * Logs what WifiManagerHelper reports: the networks of the last scan and whether Wi-Fi is
 * connected.
 */
public class WifiListener {
    private static final String TAG = LogUtil.getTag(WifiListener.class.getSimpleName());

    public void onScanResultsAvailable(List<ScanResult> results) {
        LogUtil.d(TAG, "onScanResultsAvailable size=" + (results == null ? 0 : results.size()));
    }

    public void onNetworkStateChanged(NetworkInfo networkInfo) {
        LogUtil.d(TAG, "onNetworkStateChanged connected=" + (networkInfo != null && networkInfo.isConnected()));
    }
}
