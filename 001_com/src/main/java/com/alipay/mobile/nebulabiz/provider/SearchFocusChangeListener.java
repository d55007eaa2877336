/*
 * Maps focus changes of the search view's edit text to onFocus and onBlur on its input listener.
 * The early return stops a focus gain from also reporting a blur. Without a listener, nothing is
 * reported.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.view.View;

import com.alipay.mobile.nebula.util.H5Log;

final class SearchFocusChangeListener implements View.OnFocusChangeListener {
    final H5SearchViewImpl searchView;

    SearchFocusChangeListener(H5SearchViewImpl h5SearchViewImpl) {
        this.searchView = h5SearchViewImpl;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        if (this.searchView.getH5InputListen() != null) {
            if (hasFocus) {
                H5Log.d("H5SearchViewImpl", "onfocus:");
                this.searchView.getH5InputListen().onFocus();
                return;
            }
            H5Log.d("H5SearchViewImpl", "onblur:");
            this.searchView.getH5InputListen().onBlur();
        }
    }
}
