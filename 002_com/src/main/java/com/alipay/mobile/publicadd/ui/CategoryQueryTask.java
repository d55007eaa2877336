/*
 * Background task that runs PublicSearchFragment's base recommended-accounts load for a service
 * code, with a force-refresh flag, off the UI thread.
 */
package com.alipay.mobile.publicadd.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class CategoryQueryTask extends BackgroundExecutor.Task {
    final String serviceCode;
    final boolean forceRefresh;
    final PublicSearchFragment owner;

    CategoryQueryTask(PublicSearchFragment fragment,
             String id,
            String serial,
             String serviceCode,
            boolean forceRefresh) {
        // The delay is 0; the caller supplies the id and serial.
        super(id, 0, serial);
        this.owner = fragment;
        this.serviceCode = serviceCode;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void execute() {
        try {
            PublicSearchFragment.callSuperLoadRecommendedAccounts(this.owner, this.serviceCode, this.forceRefresh);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

    }
}
