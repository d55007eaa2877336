/*
 * Reacts to the keyboard's search action by searching for the trimmed input when it differs from
 * the last query, then hiding the keyboard.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APEditText;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final PoiSearchFragment fragment;
    final APEditText searchText;

    SearchEditorActionListener(PoiSearchFragment fragment, APEditText searchText) {
        this.fragment = fragment;
        this.searchText = searchText;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        if (actionId == EditorInfo.IME_ACTION_SEARCH)
        {
            String str = fragment.searchBar.getSearchInputEdit().getText().toString().trim();
            // Empty input, or a repeat of fragment.query, starts nothing; for example, "cafe "
            // after a search for "cafe". The keyboard is still hidden and the action is still
            // consumed.
            if (!StringUtils.isEmpty(str) && !str.equals(fragment.query)) {
                fragment.query = str;
                fragment.doSearch(fragment.query);
            }
            fragment.hideKeyboard(fragment.getActivity(), searchText);
            return true;
        }
        return false;
    }
}
