/*
 * Reports a tap on the search entrance button to the search view's input listener as
 * entranceClick; with no listener set, the tap does nothing.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.view.View;

import com.alipay.mobile.nebula.util.H5Log;

final class SearchEntranceClickListener implements View.OnClickListener {
    final H5SearchViewImpl searchView;

    SearchEntranceClickListener(H5SearchViewImpl h5SearchViewImpl) {
        this.searchView = h5SearchViewImpl;
    }

    @Override
    public final void onClick(View view) {
        if (this.searchView.getH5InputListen() != null) {
            H5Log.d("H5SearchViewImpl", "button entranceClick");
            this.searchView.getH5InputListen().entranceClick();
        }
    }
}
