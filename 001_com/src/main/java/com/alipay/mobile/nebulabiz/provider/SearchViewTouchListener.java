/*
 * Reports the first touch on the search view as an entrance click, then clears firstClick so later
 * touches only log. If no listener is set, the flag stays true and the next touch tries again.
 * Returning false lets the touch continue to the view's normal handling.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.view.MotionEvent;
import android.view.View;

import com.alipay.mobile.nebula.util.H5Log;

final class SearchViewTouchListener implements View.OnTouchListener {
    final H5SearchViewImpl searchView;

    SearchViewTouchListener(H5SearchViewImpl h5SearchViewImpl) {
        this.searchView = h5SearchViewImpl;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        H5Log.d("H5SearchViewImpl", "setOnTouchListener");
        if (this.searchView.firstClick && this.searchView.getH5InputListen() != null) {
            H5Log.d("H5SearchViewImpl", "button entranceClick");
            this.searchView.getH5InputListen().entranceClick();
            this.searchView.firstClick = false;
        }
        return false;
    }
}
