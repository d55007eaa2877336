/*
 * Handles a tap on the search bar's button: the owner submits the current search value first and
 * then hides the keyboard, the same sequence the editor action listener runs.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.view.View;

import com.alipay.mobile.nebula.util.H5Log;

final class SearchButtonClickListener implements View.OnClickListener {
    final H5SearchViewImpl owner;

    SearchButtonClickListener(H5SearchViewImpl owner) {
        this.owner = owner;
    }

    public final void onClick(View v) {
        H5Log.d("H5SearchViewImpl", "button onsubmit");
        this.owner.onSubmitSearchValue();
        this.owner.hideKeyboard();
    }
}
