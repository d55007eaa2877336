package com.alipay.mobile.commonui.widget;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class InputClickListener implements View.OnClickListener {
    final APSocialTagSearchBar searchBar;

    InputClickListener(APSocialTagSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    /**
     * Flag 1 is SHOW_IMPLICIT. The keyboard is requested before the listener is told about the
     * click.
     */
    public void onClick(View view) {
        ((InputMethodManager)this.searchBar.searchInput.getContext().getSystemService("input_method")).showSoftInput(this.searchBar.searchInput, 1);
        if(this.searchBar.contentChangeListener != null) {
            this.searchBar.contentChangeListener.inputAreaClicked();
        }
    }
}
