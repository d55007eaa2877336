/*
 * Posts a category result to the UI thread and shows it through the fragment's base
 * showCategories.
 */
package com.alipay.mobile.publicadd.ui;

import com.alipay.publicexprod.core.client.request.OfficialTypeListResult;

final class CategoryResultRunnable implements Runnable {
    final OfficialTypeListResult result;
    final CategoryListViewFragment owner;

    CategoryResultRunnable(CategoryListViewFragment fragment,
            OfficialTypeListResult result) {
        this.owner = fragment;
        this.result = result;
    }

    public final void run() {
        // Skipped when the fragment has no activity, its activity is finishing, or it is detached.
        if(this.owner.getActivity() != null && !this.owner.getActivity().isFinishing() && !this.owner.isDetached()) {
            CategoryListViewFragment.accessShowCategories(this.owner, this.result);
        }

    }
}
