/*
 * Requests the soft keyboard whenever the search input gains focus and reports this to the bar's
 * listener as inputAreaClicked.
 */
package com.alipay.mobile.commonui.widget;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class FocusChangeListener implements View.OnFocusChangeListener {
    final APSocialTagSearchBar searchBar;

    FocusChangeListener(APSocialTagSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus does nothing; the flag value 1 equals InputMethodManager.SHOW_IMPLICIT.
        if(hasFocus) {
            ((InputMethodManager)this.searchBar.searchInput.getContext().getSystemService("input_method")).showSoftInput(this.searchBar.searchInput, 1);
            if(this.searchBar.contentChangeListener != null) {
                this.searchBar.contentChangeListener.inputAreaClicked();
            }
        }

    }
}
