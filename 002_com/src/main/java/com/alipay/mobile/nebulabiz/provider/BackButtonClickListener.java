/*
 * Click handler for the search view's back button: it logs the click and passes it to the input
 * listener's back(), and does nothing when no listener is set.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.nebula.util.H5Log;

final class BackButtonClickListener implements OnClickListener {
    final H5SearchViewImpl searchView;

    BackButtonClickListener(H5SearchViewImpl h5SearchViewImpl) {
        this.searchView = h5SearchViewImpl;
    }

    public final void onClick(View v) {
        H5Log.d("H5SearchViewImpl", "getBackButton click");
        if (this.searchView.getH5InputListen() != null) {
            this.searchView.getH5InputListen().back();
        }
    }
}
