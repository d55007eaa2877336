/*
 * Retry button handler that calls fetchCategories with refresh true, so errors are not shown
 * again, and then hides the error tip.
 */
package com.alipay.mobile.publicadd.ui;

import android.view.View;

final class RetryClickListener2 implements android.view.View.OnClickListener {
    final CategoryListFragment outer;

    RetryClickListener2(CategoryListFragment fragment) {
        this.outer = fragment;
    }

    public final void onClick(View view) {
        this.outer.fetchCategories(true);
        this.outer.tipView.setVisibility(View.GONE);
    }
}
