/*
 * Treats the keyboard's search or done action as a submit by calling the owner's
 * onSubmitSearchValue and then hideKeyboard; other action ids are only logged.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.view.KeyEvent;
import android.widget.TextView;

import com.alipay.mobile.nebula.util.H5Log;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final H5SearchViewImpl owner;

    SearchEditorActionListener(H5SearchViewImpl owner) {
        this.owner = owner;
    }

    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        H5Log.d("H5SearchViewImpl", "actionId:" + actionId);
        // 3 and 6 are EditorInfo.IME_ACTION_SEARCH and IME_ACTION_DONE.
        if (actionId == 3 || actionId == 6) {
            H5Log.d("H5SearchViewImpl", "editText onsubmit");
            this.owner.onSubmitSearchValue();
            this.owner.hideKeyboard();
        }
        // Returning false leaves the event unconsumed, so the view's default handling still runs,
        // even after a submit.
        return false;
    }
}
