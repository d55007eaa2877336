/*
 * Background task that runs PublicSearchFragment's base query for one CategoryResultWrapper item
 * off the UI thread.
 */
package com.alipay.mobile.publicadd.ui;

import com.alipay.mobile.publicadd.adapter.CategoryResultWrapper;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class CategoryListUpdateTask extends BackgroundExecutor.Task {
    final CategoryResultWrapper adapterItem;
    final PublicSearchFragment owner;

    CategoryListUpdateTask(PublicSearchFragment fragment,
             String id,
             String serial,
             CategoryResultWrapper item) {
        // The delay is 0; the caller supplies the id and serial.
        super(id, 0, serial);
        this.owner = fragment;
        this.adapterItem = item;
    }

    @Override
    public final void execute() {
        try {
            PublicSearchFragment.callSuperQueryPublic(this.owner, this.adapterItem);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

    }
}
