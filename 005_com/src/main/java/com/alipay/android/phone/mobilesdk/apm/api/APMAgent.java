package com.alipay.android.phone.mobilesdk.apm.api;

import android.os.Bundle;

import java.util.List;

/**
 * The performance monitor's agent: starts and stops the ANR, memory and smoothness watches, and
 * obtains the usage records of the monitor's service.
 */
public interface APMAgent {
    String TAG = "APMAgent";

    void disconnect();

    void noteMemoryLeak(List<String> list);

    Bundle obtainFluencyUsage();

    Bundle obtainMemoryUsage();

    String obtainStorageStructure();

    Bundle obtainStorageUsage();

    void startAnrWatch();

    void startMemoryWatch();

    void startSmoothnessWatch(String str);

    void stopAnrWatch();

    void stopMemoryWatch();

    void stopSmoothnessWatch();
}
