/*
 * Executor task that calls saveMineApps with two null arguments and 2, reaching the service
 * through its parent listener's chain.
 */
package com.alipay.android.phone.home.market;

final class SaveMineAppsRunnable implements Runnable {
    final ReplaceCancelClickListener parent;

    SaveMineAppsRunnable(ReplaceCancelClickListener replaceCancelClickListener) {
        this.parent = replaceCancelClickListener;
    }

    public final void run() {
        this.parent.parent.activity.appManageService.saveMineApps(null, null, 2);
    }
}
