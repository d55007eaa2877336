/*
 * Forwards focus changes of the search view to the owner's H5 input listener as onFocus or onBlur;
 * when no listener is set, focus changes are ignored.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.view.View;

import com.alipay.mobile.nebula.util.H5Log;

final class SearchFocusListener implements View.OnFocusChangeListener {
    final H5SearchViewImpl owner;

    SearchFocusListener(H5SearchViewImpl owner) {
        this.owner = owner;
    }

    public final void onFocusChange(View v, boolean hasFocus) {
        if (this.owner.getH5InputListen() != null) {
            // Gaining focus fires onFocus and returns, while losing it falls through to onBlur.
            if (hasFocus) {
                H5Log.d("H5SearchViewImpl", "onfocus:");
                this.owner.getH5InputListen().onFocus();
                return;
            }
            H5Log.d("H5SearchViewImpl", "onblur:");
            this.owner.getH5InputListen().onBlur();
        }
    }
}
