/*
 * On any touch of its view, shows the keyboard and lets StockUtil.activateEditText act on the
 * search field with the event; returning true consumes the touch.
 */
package com.belrovia.wealth.stock.search;

import android.view.MotionEvent;
import android.view.View;

final class KeyboardDismissTouchListener implements View.OnTouchListener {
    final SearchActivity activity;

    KeyboardDismissTouchListener(SearchActivity activity) {
        super();
        this.activity = activity;
    }


    public boolean onTouch(View view, MotionEvent event) {
        this.activity.showKeyboard();

        StockUtil.activateEditText(activity, activity.searchInput, event);
        return true;
    }
}
