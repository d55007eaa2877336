/*
 * Submits the current edit text content when the search button is tapped, then hides the keyboard.
 * The keyboard is hidden even when no input listener is set.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.view.View;

import com.alipay.mobile.nebula.util.H5Log;

final class SearchSubmitClickListener implements View.OnClickListener {
    final H5SearchViewImpl searchView;

    SearchSubmitClickListener(H5SearchViewImpl h5SearchViewImpl) {
        this.searchView = h5SearchViewImpl;
    }

    @Override
    public final void onClick(View view) {
        if (this.searchView.getH5InputListen() != null) {
            H5Log.d("H5SearchViewImpl", "button onsubmit");
            this.searchView.getH5InputListen().onSubmit(this.searchView.editText.getText().toString());
        }
        this.searchView.hideKeyboard();
    }
}
