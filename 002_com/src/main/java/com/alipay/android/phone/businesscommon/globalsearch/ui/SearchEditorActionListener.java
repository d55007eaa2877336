package com.alipay.android.phone.businesscommon.globalsearch.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's search key on the older search screen: hides the keyboard and searches.
 */
final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final CommonSearchActivity activity;

    SearchEditorActionListener(CommonSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        this.activity.startSearch(true);
        return true;
    }
}
