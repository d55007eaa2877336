/*
 * Handles the keyboard's search action on the search field by running the search at once instead
 * of waiting for the delayed run queued by the text watcher.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.alipay.mobile.antui.basic.AUEditText;

final class SearchEditorActionListener2 implements OnEditorActionListener {
    final PoiListFragment fragment;
    final AUEditText editText;

    SearchEditorActionListener2(PoiListFragment fragment, AUEditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // 3 == EditorInfo.IME_ACTION_SEARCH
        if (actionId == 3) {
            // Cancels the pending delayed rpcTask first, so text typed just before pressing search
            // does not start a second search 300 ms later.
            this.fragment.mHandler.removeCallbacks(this.fragment.rpcTask);
            this.fragment.getKeyWordToSearch();
            this.fragment.hideKeyboard(this.fragment.getActivity(),
                    this.editText);
            // Returning true consumes the action; any other action id returns false so the
            // editor's default handling applies.
            return true;
        } else {
            return false;
        }
    }
}
