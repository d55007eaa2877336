/*
 * Background task that runs SingleCombinedSelectFragment_.callSuperTryToRefreshData for one
 * fragment, with a delay of 0 and the caller's id and serial. A Throwable is passed to the default
 * uncaught exception handler.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class SingleCombinedRefreshBackgroundTask extends BackgroundExecutor.Task {
    final SingleCombinedSelectFragment_ fragment;

    SingleCombinedRefreshBackgroundTask(SingleCombinedSelectFragment_ singleCombinedSelectFragment_, String str, String str2) {
        super(str, 0, str2);
        this.fragment = singleCombinedSelectFragment_;
    }

    @Override
    public final void execute() {
        try {
            SingleCombinedSelectFragment_.callSuperTryToRefreshData(this.fragment);
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
