/*
 * Closes the keyboard when its view is touched while the keyboard is showing.
 */
package com.belrovia.wealth.stock.search;

import android.view.MotionEvent;
import android.view.View;

final class SearchOutsideTouchListener implements View.OnTouchListener {

    final SearchActivity activity;

    SearchOutsideTouchListener(SearchActivity activity) {
        super();
        this.activity = activity;
    }


    public boolean onTouch(View view, MotionEvent event) {
        boolean ret;
        // The touch is consumed only when it hid the keyboard; otherwise returning false lets the
        // view handle it normally.
        if (SearchActivity.isKeyboardShown(this.activity)) {
            SearchActivity.hideKeyboard(this.activity);
            ret = true;
        } else {
            ret = false;
        }
        return ret;
    }
}
