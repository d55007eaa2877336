/*
 * Adapts category-selection events to the search activity. A selection opens the result fragment,
 * passing 2. The two state events show or dismiss a blank progress dialog only when their flag is
 * false.
 */
package com.alipay.mobile.publicadd.ui;

final class SearchActivityCallback implements CategorySelectionCallback {
    final PublicSearchActivity activity;

    SearchActivityCallback(PublicSearchActivity publicSearchActivity) {
        this.activity = publicSearchActivity;
    }

    @Override
    public final void onCategorySelected(String id, String name, String extra) {
        this.activity.showResultFragment(id, name, 2, extra);
    }

    @Override
    public final void onLoadStateChanged(boolean z) {
        if (!z) {
            this.activity.dismissProgressDialog();
        }
    }

    @Override
    public final void onProgressChanged(boolean z) {
        // The same false value shows the dialog here but dismisses it in onLoadStateChanged; a
        // true flag does nothing in either.
        if (!z) {
            this.activity.showProgressDialog("");
        }
    }
}
