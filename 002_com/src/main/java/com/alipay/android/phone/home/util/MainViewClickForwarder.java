/*
 * Forwards any click to the wrapped listener as if it came from the AsyncClick's main view,
 * whichever view was actually clicked.
 */
package com.alipay.android.phone.home.util;

import android.view.View;

public final class MainViewClickForwarder implements View.OnClickListener {
    final View.OnClickListener listener;
    final AsyncClick asyncClick;

    public MainViewClickForwarder(AsyncClick click, View.OnClickListener listener) {
        asyncClick = click;
        this.listener = listener;
    }

    public final void onClick(View view) {
        listener.onClick(asyncClick.view);
    }
}
