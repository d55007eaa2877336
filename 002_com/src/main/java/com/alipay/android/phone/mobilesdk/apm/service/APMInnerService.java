/*
 * Android service that exposes performance data over a binder. onCreate builds one APMStub and
 * onBind hands it to clients. Each stub call gathers its figures from the monitoring helpers using
 * the service's application context. The stub keeps no state between calls.
 */
package com.alipay.android.phone.mobilesdk.apm.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.alipay.android.phone.mobilesdk.apm.memory.MemoryMonitor;
import com.alipay.android.phone.mobilesdk.apm.smoothness.SmoothnessHandler;
import com.alipay.android.phone.mobilesdk.apm.storage.StorageProcessor;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.tianyan.mobilesdk.CyclicalReportDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class APMInnerService extends Service {

    private IAPMInnerService.Stub stub = null;

    @Override
    public IBinder onBind(Intent intent) {
        // Null if stub creation failed in onCreate, so clients then get no binder.
        return stub;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // The null check sits under the class lock, so a repeated onCreate keeps the existing
            // stub.
            synchronized (APMInnerService.class) {
                if (stub == null) {
                    stub = new APMStub(this);
                }
            }
        } catch (Throwable e) {
            // A creation failure is only logged, which leaves stub null.
            LoggerFactory.getTraceLogger().error("APMInnerService", e);
        }
    }

    static class APMStub extends IAPMInnerService.Stub {

        private APMInnerService service;

        APMStub(APMInnerService service) {
            this.service = service;
        }

        @Override
        public List obtainExtraUsages(long timestamp) throws RemoteException {
            LoggerFactory.getTraceLogger().info("APMInnerService", "obtainExtraUsages");
            // Gets per-source bundles from the cyclical report dispatcher for the given timestamp.
            // The map's keys are dropped and its values are returned in iteration order.
            Map<String, Bundle> allExtraDatas = CyclicalReportDispatcher.onCyclicalReport(service.getApplicationContext(), timestamp);
            if (allExtraDatas == null || allExtraDatas.size() == 0) {
                // A null or empty map yields null rather than an empty list, so the binder reply
                // carries a null list.
                return null;
            }
            ArrayList<Bundle> results = new ArrayList<>();
            for (Map.Entry<String, Bundle> extraDataEntry : allExtraDatas.entrySet()) {
                results.add(extraDataEntry.getValue());
            }
            return results;
        }

        @Override
        public Bundle obtainFluencyUsage() throws RemoteException {
            return SmoothnessHandler.obtainFluencyUsage(service.getApplicationContext());
        }

        @Override
        public Bundle obtainMemoryUsage() throws RemoteException {
            return MemoryMonitor.getInstance().getHealthThenReset();
        }

        @Override
        public String obtainStorageStructure() throws RemoteException {
            // A fresh StorageProcessor is made for each call, here and in obtainStorageUsage.
            return new StorageProcessor().getFolderTree(service.getApplicationContext());
        }

        @Override
        public Bundle obtainStorageUsage() throws RemoteException {
            return new StorageProcessor().getCurrentStorageUsage(service.getApplicationContext());
        }
    }

}
