/*
 * Handles the user's answer to the step-count permission dialog started by ConnectionHandler. If
 * any permission is refused, it turns the SDK flag off, reports failure with code 1 and wakes the
 * waiter. On full approval it turns the flag on, reports success with code 0, and then issues the
 * same ranged step-count read as ConnectionHandler so StepCountListener can deliver the result.
 */
package com.alipay.mobile.healthcommon.sdk;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthPermissionManager;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

import java.util.Map;

final class PermissionResultListener implements HealthResultHolder.ResultListener {
    final SamsungPedometer owner;

    PermissionResultListener(SamsungPedometer owner) {
        this.owner = owner;
    }

    public final void onResult(HealthResultHolder.BaseResult baseResult) {
        HealthPermissionManager.PermissionResult permissionResult = (HealthPermissionManager.PermissionResult) baseResult;
        LoggerFactory.getTraceLogger().info("PedoMeter", "SDK#Permission callback is received.");
        Map resultMap = permissionResult.getResultMap();
        LoggerFactory.getTraceLogger().info("PedoMeter", "SDK#请求权限结果 : " + !resultMap.containsValue(Boolean.FALSE));
        // Any FALSE value in the result map counts as refusal, even if other keys were granted.
        if (resultMap.containsValue(Boolean.FALSE)) {
            SamsungPedometer.setSdkEnabled(owner.context, false);
            // The listener is cleared after one call so it is never told twice.
            if (owner.permissionListener != null) {
                owner.permissionListener.onPermissionResult(false, 1);
                owner.permissionListener = null;
            }
            owner.releaseWaiter();
            return;
        }
        SamsungPedometer.setSdkEnabled(owner.context, true);
        if (owner.permissionListener != null) {
            owner.permissionListener.onPermissionResult(true, 0);
            owner.permissionListener = null;
        }
        HealthDataResolver healthDataResolver = new HealthDataResolver(owner.store, null);
        HealthDataResolver.ReadRequest request = new HealthDataResolver.ReadRequest.Builder().setDataType("com.samsung.health.step_count").setProperties(new String[]{"count"}).setFilter(HealthDataResolver.Filter.and(HealthDataResolver.Filter.greaterThanEquals("start_time", owner.startDate), HealthDataResolver.Filter.lessThanEquals("start_time", owner.endDate))).build();
        try {
            // If issuing the read throws, StepCountListener will never run, so the waiter is
            // released here instead.
            healthDataResolver.read(request).setResultListener(owner.readListener);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "SDK#Getting step count fails", e);
            owner.releaseWaiter();
        }
    }
}
