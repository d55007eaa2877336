/*
 * Background task that runs CategoryListViewFragment's base fetchCategories with the given refresh
 * flag. Any throwable is sent to the default uncaught-exception handler.
 */
package com.alipay.mobile.publicadd.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class CategoryLoadTask extends BackgroundExecutor.Task {
    final boolean refresh;
    final CategoryListViewFragment owner;

    CategoryLoadTask(CategoryListViewFragment fragment,
             String id,
             String serial,
            boolean refresh) {
        // The delay is 0, so the fetch starts as soon as the executor can run it.
        super(id, 0, serial);
        this.owner = fragment;
        this.refresh = refresh;
    }

    @Override
    public final void execute() {
        try {
            CategoryListViewFragment.accessFetchCategories(this.owner, this.refresh);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

    }
}
