package com.alipay.mobile.commonui.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Watches the tag search bar's input. After each change the clear button follows the bar's rule:
 * visible while there is any text or at least one tag.
 */
class SearchTextWatcher implements TextWatcher {
    final APSocialTagSearchBar searchBar;

    SearchTextWatcher(APSocialTagSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable editable) {
        if(TextUtils.isEmpty(editable) && this.searchBar.tags.isEmpty()) {
            this.searchBar.hideClearButton();
        } else {
            this.searchBar.showClearButton();
        }
    }
}
