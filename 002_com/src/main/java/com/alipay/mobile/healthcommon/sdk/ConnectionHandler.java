/*
 * Reacts to the health data store's connection events for a SamsungPedometer, reading and writing
 * the owner's fields directly. On connect it checks step-count read permission. If the permission
 * is missing, it asks the user only when a permission request is pending, and otherwise turns the
 * SDK flag off. If the permission is granted, it answers any waiting permission listener with
 * success and starts an asynchronous read for the owner's startDate..endDate range, whose result
 * goes to the owner's readListener. Every failure, disconnect or early exit calls releaseWaiter so
 * a thread blocked in getStepCount resumes.
 */
package com.alipay.mobile.healthcommon.sdk;

import android.app.Activity;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.samsung.android.sdk.healthdata.HealthConnectionErrorResult;
import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthPermissionManager;

import java.util.Map;

final class ConnectionHandler implements HealthDataStore.ConnectionListener {

    final SamsungPedometer owner;

    ConnectionHandler(SamsungPedometer owner) {
        this.owner = owner;
    }

    public final void onConnected() {
        LoggerFactory.getTraceLogger().info("PedoMeter", "SDK#Health data service is connected.");
        HealthPermissionManager manager = new HealthPermissionManager(owner.store);
        try {
            // The map has one entry per requested permission key, and any FALSE value means at
            // least one permission is not granted.
            Map isPermissionAcquired = manager.isPermissionAcquired(owner.permissions);
            if (isPermissionAcquired.containsValue(Boolean.FALSE)) {
                // permissionPending is cleared before asking so a later reconnect does not ask
                // again. The dialog is anchored to the current top activity and its answer goes to
                // permissionResultListener, which also starts the read, so the waiter is not
                // released here.
                if (owner.permissionPending) {
                    owner.permissionPending = false;
                    manager.requestPermissions(owner.permissions, LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get()).setResultListener(owner.permissionResultListener);
                    return;
                }
                // With no pending request this was a plain read attempt, so the SDK is recorded as
                // unusable and the waiter is woken; the permission listener is left untouched in
                // this branch.
                SamsungPedometer.setSdkEnabled(owner.context, false);
                owner.releaseWaiter();
                return;
            }
            // Permission is already granted, so a pending request is answered at once with success
            // (code 0), and the listener is dropped so it fires only once.
            if (owner.permissionPending) {
                owner.permissionPending = false;
                SamsungPedometer.setSdkEnabled(owner.context, true);
                if (owner.permissionListener != null) {
                    owner.permissionListener.onPermissionResult(true, 0);
                    owner.permissionListener = null;
                }
                LoggerFactory.getTraceLogger().info("PedoMeter", "SDK#already has Permission no need Alert !!!");
            }
            HealthDataResolver healthDataResolver = new HealthDataResolver(owner.store, null);
            // Reads the count property of step records whose start_time lies in the inclusive
            // range [startDate, endDate].
            HealthDataResolver.ReadRequest request = new HealthDataResolver.ReadRequest.Builder().setDataType("com.samsung.health.step_count").setProperties(new String[]{"count"}).setFilter(HealthDataResolver.Filter.and(HealthDataResolver.Filter.greaterThanEquals("start_time", owner.startDate), HealthDataResolver.Filter.lessThanEquals("start_time", owner.endDate))).build();
            try {
                healthDataResolver.read(request).setResultListener(owner.readListener);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("PedoMeter", "SDK#Getting step count fails", e);
                owner.releaseWaiter();
            }
        } catch (Exception e2) {
            // Any exception from the permission check or the permission request lands here and
            // still releases the waiter.
            LoggerFactory.getTraceLogger().error("PedoMeter", "SDK#Permission setting fails", e2);
            owner.releaseWaiter();
        }
    }

    public final void onConnectionFailed(HealthConnectionErrorResult error) {
        LoggerFactory.getTraceLogger().info("PedoMeter", "SDK#Health data service is not available.");
        // errorCode stays -1 unless the error has a resolution and its code is one of the four
        // mapped below; for example, SDK code 4 becomes 3, and SDK code 7 stays -1.
        int errorCode = -1;
        if (error.hasResolution()) {
            switch (error.getErrorCode()) {
                case 2:
                    errorCode = 2;
                    break;
                case 4:
                    errorCode = 3;
                    break;
                case 6:
                    errorCode = 4;
                    break;
                case 9:
                    errorCode = 5;
                    break;
                default:
                    break;
            }
        }
        // A pending permission request is answered with failure and the mapped code, then dropped
        // so it is not answered twice.
        if (owner.permissionListener != null) {
            owner.permissionListener.onPermissionResult(false, errorCode);
            owner.permissionListener = null;
        }
        owner.releaseWaiter();
    }

    public final void onDisconnected() {
        LoggerFactory.getTraceLogger().info("PedoMeter", "SDK#Health data service is disconnected.");
        owner.releaseWaiter();
    }
}
