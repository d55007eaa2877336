/*
 * Handler that, for message 10001, clears the outer view's delayed long-press flag and asks for a
 * redraw and relayout; other messages are ignored.
 */
package com.belrovia.wealth.financechart.view.timesharing;

import android.os.Handler;
import android.os.Message;

class TimeSharingVerticalViewHandler extends Handler {
    final TimeSharingVerticalView outer;


    /**
     * The Handler constructor without a Looper binds to the creating thread's Looper.
     */
    TimeSharingVerticalViewHandler(TimeSharingVerticalView view) {
        this.outer = view;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10001:
                this.outer.isDelayLongPress = false;
                this.outer.invalidate();
                this.outer.requestLayout();
                break;
            default:
                break;
        }

    }
}
