/*
 * Background task that runs PublicSearchFragment's base second-level account load for a category
 * code, with a force-refresh flag, off the UI thread.
 */
package com.alipay.mobile.publicadd.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class CategoryRefreshTask extends BackgroundExecutor.Task {
    final String categoryCode;
    final boolean forceRefresh;
    final PublicSearchFragment owner;

    CategoryRefreshTask(PublicSearchFragment fragment,
            String id,
            String serial,
            String categoryCode,
            boolean forceRefresh) {
        // The delay is 0; the caller supplies the id and serial.
        super(id, 0, serial);
        this.owner = fragment;
        this.categoryCode = categoryCode;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void execute() {
        try {
            PublicSearchFragment.callSuperLoadSecondOfficialAccounts(this.owner, this.categoryCode, this.forceRefresh);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

    }
}
