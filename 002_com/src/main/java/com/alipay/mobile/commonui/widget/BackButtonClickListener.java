/*
 * Handles a back-button click by hiding the soft keyboard for the clicked view's window and then,
 * when the bar's context is an Activity, calling its onBackPressed.
 */
package com.alipay.mobile.commonui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class BackButtonClickListener implements View.OnClickListener {
    final APSocialTagSearchBar searchBar;

    BackButtonClickListener(APSocialTagSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    public void onClick(View view) {
        // Any exception thrown by the keyboard or back handling is swallowed, so the click then
        // does nothing further.
        try {
            Context context = this.searchBar.getContext();
            ((InputMethodManager)context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            if(context != null && context instanceof Activity) {
                ((Activity)context).onBackPressed();
                return;
            }
        } catch (Exception e) {
            ;
        }

    }
}
