/*
 * Shows a blank progress dialog when a load starts and dismisses it when the load ends, but only
 * when the flag passed is false; true is ignored.
 */
package com.alipay.mobile.publicadd.ui;

final class SearchDialogCallback implements LoadingListener {
    final PublicSearchActivity activity;

    SearchDialogCallback(PublicSearchActivity publicSearchActivity) {
        this.activity = publicSearchActivity;
    }

    @Override
    public final void onLoadEnd(boolean z) {
        if (!z) {
            this.activity.dismissProgressDialog();
        }
    }

    @Override
    public final void onLoadStart(boolean z) {
        if (!z) {
            this.activity.showProgressDialog("");
        }
    }
}
