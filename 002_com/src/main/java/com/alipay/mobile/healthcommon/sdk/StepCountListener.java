/*
 * Receives the result of the ranged step-count read, sums the count column over all returned rows
 * into the owner's stepCount, and releases the waiting getStepCount call. A null cursor yields 0,
 * and the cursor is closed in finally even if reading a row throws.
 */
package com.alipay.mobile.healthcommon.sdk;

import android.database.Cursor;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

final class StepCountListener implements HealthResultHolder.ResultListener {
    final SamsungPedometer owner;

    StepCountListener(SamsungPedometer owner) {
        this.owner = owner;
    }

    public final void onResult(HealthResultHolder.BaseResult baseResult) {
        Cursor cursor = null;
        HealthDataResolver.ReadResult readResult = (HealthDataResolver.ReadResult) baseResult;
        int count = 0;
        try {
            cursor = readResult.getResultCursor();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    count += cursor.getInt(cursor.getColumnIndex("count"));
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        owner.stepCount = count;
        // stepCount is written before the latch is counted down, so the woken thread sees the new
        // value.
        owner.releaseWaiter();
        LoggerFactory.getTraceLogger().info("PedoMeter", "SDK#HealthResultHolder ResultListener onResult : " + owner.stepCount);
    }
}
