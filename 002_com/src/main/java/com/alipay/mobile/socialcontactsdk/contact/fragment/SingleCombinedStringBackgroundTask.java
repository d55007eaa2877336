/*
 * Background task that runs SingleCombinedSelectFragment_.callSuperGetContactSearched with a delay
 * of 0 and the caller's id and serial. The keyword is fixed at construction, so the search uses
 * the text as it was when the task was queued. A Throwable goes to the default uncaught exception
 * handler.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class SingleCombinedStringBackgroundTask extends BackgroundExecutor.Task {
    final String keyword;
    final SingleCombinedSelectFragment_ fragment;

    SingleCombinedStringBackgroundTask(SingleCombinedSelectFragment_ singleCombinedSelectFragment_, String str, String str2, String str3) {
        super(str, 0, str2);
        this.fragment = singleCombinedSelectFragment_;
        this.keyword = str3;
    }

    @Override
    public final void execute() {
        try {
            SingleCombinedSelectFragment_.callSuperGetContactSearched(this.fragment, this.keyword);
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
