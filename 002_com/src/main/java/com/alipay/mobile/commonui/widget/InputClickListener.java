/*
 * Handles a click on the search input by asking for the soft keyboard and then reporting
 * inputAreaClicked to the bar's listener, if one is set.
 */
package com.alipay.mobile.commonui.widget;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class InputClickListener implements View.OnClickListener {
    final APSocialTagSearchBar searchBar;

    InputClickListener(APSocialTagSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    /**
     * The keyboard is requested before the listener is told about the
     * click.
     */
    public void onClick(View view) {
        ((InputMethodManager)this.searchBar.searchInput.getContext().getSystemService("input_method")).showSoftInput(this.searchBar.searchInput, InputMethodManager.SHOW_IMPLICIT);
        // With no listener registered, the click only requests the keyboard.
        if(this.searchBar.contentChangeListener != null) {
            this.searchBar.contentChangeListener.inputAreaClicked();
        }
    }
}
