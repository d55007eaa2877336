/*
 * Passes Observable notifications on to a Callback. Every update, whatever its observable or data,
 * calls the held callback with null, so a once-only callback such as BizStartCallback absorbs
 * repeated notifications.
 */
package com.alipay.mobile.quinox.application;

import com.alipay.mobile.quinox.utils.Callback;

import java.util.Observable;
import java.util.Observer;

class BizStartObserver implements Observer {
    final Callback bizStartCallback;
    final LauncherApplicationWrapper wrapper;
    BizStartObserver(LauncherApplicationWrapper wrapper,Callback bizStartCallback){
        this.wrapper = wrapper;
        this.bizStartCallback = bizStartCallback;
    }

    @Override
    public void update(Observable observable, Object data) {
        this.bizStartCallback.onCallback(null);
    }
}
