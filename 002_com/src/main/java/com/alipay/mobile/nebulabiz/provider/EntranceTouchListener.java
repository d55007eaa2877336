/*
 * Touch listener that reports the first touch on the search entrance to the input listener as
 * entranceClick().
 */
package com.alipay.mobile.nebulabiz.provider;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.alipay.mobile.nebula.util.H5Log;

final class EntranceTouchListener implements OnTouchListener {
    final H5SearchViewImpl searchView;

    EntranceTouchListener(H5SearchViewImpl h5SearchViewImpl) {
        this.searchView = h5SearchViewImpl;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        H5Log.d("H5SearchViewImpl", "setOnTouchListener");
        // Clearing firstClick after the call means later touches are only logged, until firstClick
        // is set back to true.
        if (this.searchView.firstClick && this.searchView.getH5InputListen() != null) {
            H5Log.d("H5SearchViewImpl", "button entranceClick");
            this.searchView.getH5InputListen().entranceClick();
            this.searchView.firstClick = false;
        }
        // Returning false leaves the event unconsumed, so the view's normal touch handling still
        // runs.
        return false;
    }
}
