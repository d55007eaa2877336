/*
 * Forwards a tap on the search view's back button to its current input listener as back; with no
 * listener set, the tap is only logged.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.view.View;

import com.alipay.mobile.nebula.util.H5Log;

final class BackButtonClickListener implements View.OnClickListener {
    final H5SearchViewImpl searchView;

    BackButtonClickListener(H5SearchViewImpl h5SearchViewImpl) {
        this.searchView = h5SearchViewImpl;
    }

    @Override
    public final void onClick(View view) {
        H5Log.d("H5SearchViewImpl", "getBackButton click");
        if (this.searchView.getH5InputListen() != null) {
            this.searchView.getH5InputListen().back();
        }
    }
}
