/*
 * Runs a phone-book contact search on the background executor by handing the stored string to the
 * fragment's static search accessor. Any throwable is passed to the default uncaught exception
 * handler instead of leaving the task.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Background task that runs PhoneBookSingleFragment_.callSuperGetContactSearched for userId. Delay
 * is 0.
 */
final class PhoneBookSingleQueryTask extends BackgroundExecutor.Task {
    /**
     * Handed unchanged to the search accessor as its only input.
     */
    final String userId;
    final PhoneBookSingleFragment_ fragment;

    PhoneBookSingleQueryTask(PhoneBookSingleFragment_ phoneBookSingleFragment_, String id, String serial, String userId) {
        super(id, 0, serial);
        this.fragment = phoneBookSingleFragment_;
        this.userId = userId;
    }

    @Override
    public final void execute() {
        try {
            PhoneBookSingleFragment_.callSuperGetContactSearched(this.fragment, this.userId);
        } catch (Throwable e) {
            // Catching Throwable covers errors as well as exceptions; they are reported on the
            // thread that ran the task.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
