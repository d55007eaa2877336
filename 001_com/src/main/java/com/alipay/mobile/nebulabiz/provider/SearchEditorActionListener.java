/*
 * Submits the search text to the input listener when the keyboard's search or done action fires.
 * Returning false means the action is not consumed, so the editor's default handling still runs.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.view.KeyEvent;
import android.widget.TextView;

import com.alipay.mobile.nebula.util.H5Log;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final H5SearchViewImpl searchView;

    SearchEditorActionListener(H5SearchViewImpl h5SearchViewImpl) {
        this.searchView = h5SearchViewImpl;
    }

    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        H5Log.d("H5SearchViewImpl", "actionId:" + actionId);
        // 3 = IME_ACTION_SEARCH, 6 = IME_ACTION_DONE
        if (!(actionId != 3 && actionId != 6 || this.searchView.getH5InputListen() == null)) {
            H5Log.d("H5SearchViewImpl", "editText onsubmit");
            this.searchView.getH5InputListen().onSubmit(this.searchView.editText.getText().toString());
        }
        return false;
    }
}
