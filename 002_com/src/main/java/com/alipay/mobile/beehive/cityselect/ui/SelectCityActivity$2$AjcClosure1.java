package com.alipay.mobile.beehive.cityselect.ui;

import android.content.Context;
import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around closure that passes the city update broadcast on to
 * CityUpdateReceiver.handleUpdateBroadcast.
 */
public class SelectCityActivity$2$AjcClosure1 extends AroundClosure {
    public SelectCityActivity$2$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // state[0] is the receiver, state[1] the context and state[2] the Intent.
        Object[] state = this.state;
        CityUpdateReceiver.handleUpdateBroadcast((CityUpdateReceiver) state[0], (Context) state[1], (Intent) state[2]);
        return null;
    }
}
