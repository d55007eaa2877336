package com.alipay.android.phone.nfd.nfdservice.ui.common;

import android.net.NetworkInfo;
import android.net.wifi.ScanResult;

import com.alipay.android.phone.nfd.nfdservice.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps what WifiManagerHelper reports: the networks of the last scan and whether Wi-Fi is
 * connected.
 */
public class WifiListener {
    private static final String TAG = LogUtil.getTag(WifiListener.class.getSimpleName());
    private volatile List<ScanResult> scanResults = Collections.emptyList();
    private volatile boolean connected = false;

    public void onScanResultsAvailable(List<ScanResult> results) {
        scanResults = results == null ? Collections.<ScanResult>emptyList() : new ArrayList<>(results);
        LogUtil.d(TAG, "onScanResultsAvailable size=" + scanResults.size());
    }

    public void onNetworkStateChanged(NetworkInfo networkInfo) {
        connected = networkInfo != null && networkInfo.isConnected();
        LogUtil.d(TAG, "onNetworkStateChanged connected=" + connected);
    }

    public List<ScanResult> getScanResults() {
        return scanResults;
    }

    public boolean isConnected() {
        return connected;
    }
}
