/*
 * Handles a click on the tag container: the listener hears inputAreaClicked, then the input takes
 * focus and the keyboard is requested.
 */
package com.alipay.mobile.commonui.widget;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class TagContainerClickListener implements View.OnClickListener {
    final APSocialTagSearchBar searchBar;

    TagContainerClickListener(APSocialTagSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    public void onClick(View view) {
        if(this.searchBar.contentChangeListener != null) {
            this.searchBar.contentChangeListener.inputAreaClicked();
        }

        // If the input did not have focus yet, this requestFocus also triggers
        // FocusChangeListener, so the listener can get inputAreaClicked twice.
        this.searchBar.searchInput.requestFocus();
        ((InputMethodManager)this.searchBar.searchInput.getContext().getSystemService("input_method")).showSoftInput(this.searchBar.searchInput, 1);
    }
}
