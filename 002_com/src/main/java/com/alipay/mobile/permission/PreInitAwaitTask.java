/*
 * Waits on a pre-init latch, then runs doCheckPermissions2 for the stored activity and
 * permissions. Any Throwable, including an InterruptedException from await, counts down the gate
 * latch instead, so threads waiting on the gate are released.
 */
package com.alipay.mobile.permission;

import android.app.Activity;

import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.List;
import java.util.concurrent.CountDownLatch;

final class PreInitAwaitTask implements Runnable {
    final CountDownLatch preInitLatch;
    final Activity activity;
    final List permissions;
    final PermissionGate permissionGate;
    final PermissionGateActivityLifeCycle lifeCycle;

    PreInitAwaitTask(PermissionGateActivityLifeCycle lifeCycle, CountDownLatch preInitLatch, Activity activity, List permissions, PermissionGate permissionGate) {
        this.lifeCycle = lifeCycle;
        this.preInitLatch = preInitLatch;
        this.activity = activity;
        this.permissions = permissions;
        this.permissionGate = permissionGate;
    }

    public final void run() {
        try {
            TraceLogger.i("PermissionGateActivityLifeCycle", "mPreInit.await() start.");
            // Blocks the running thread until the pre-init latch reaches zero.
            this.preInitLatch.await();
            TraceLogger.i("PermissionGateActivityLifeCycle", "mPreInit.await() end.");
            this.lifeCycle.doCheckPermissions2(this.activity, this.permissions);
        } catch (Throwable e) {
            TraceLogger.d("PermissionGateActivityLifeCycle", e);
            // On failure the permission check is skipped and the gate is released directly.
            this.permissionGate.getPermissionGateCountDownLatch().countDown();
            TraceLogger.i("PermissionGateActivityLifeCycle", "-1.mPermissionGate.countDown()");
        }
    }
}
