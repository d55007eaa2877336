/*
 * Queue entry that pairs a posted Runnable with the fragment whose taskQueue holds it.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

final class PendingTask {

    final BaseSearchFragment fragment;
    Runnable task;

    public PendingTask(BaseSearchFragment baseSearchFragment, Runnable runnable) {
        this.fragment = baseSearchFragment;
        this.task = runnable;
    }
}
