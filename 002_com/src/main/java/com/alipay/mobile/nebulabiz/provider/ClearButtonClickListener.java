/*
 * Click handler for the clear button: it empties the search field, focuses it again and opens the
 * keyboard.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.nebula.util.H5Log;

final class ClearButtonClickListener implements OnClickListener {
    final View searchBarView;
    final H5SearchViewImpl searchView;

    ClearButtonClickListener(H5SearchViewImpl h5SearchViewImpl, View view) {
        this.searchView = h5SearchViewImpl;
        this.searchBarView = view;
    }

    public final void onClick(View v) {
        H5Log.d("H5SearchViewImpl", "getClearButton click");
        // Acts only when the bar view passed in is VISIBLE and the field is enabled; otherwise the
        // click is just logged and ignored.
        if (this.searchBarView.getVisibility() == View.VISIBLE && this.searchView.editText.isEnabled()) {
            this.searchView.editText.setText("");
            this.searchView.editText.requestFocus();
            this.searchView.showKeyboard();
        }
    }
}
