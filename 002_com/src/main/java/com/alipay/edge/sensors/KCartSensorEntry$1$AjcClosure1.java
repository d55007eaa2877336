/*
 * AspectJ around-closure that, when the aspect center proceeds, runs the tab receiver's onReceive
 * body with the receiver and intent held in its state array.
 */
package com.alipay.edge.sensors;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

 public class KCartSensorEntry$1$AjcClosure1 extends AroundClosure {
    public KCartSensorEntry$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots follow the array built in LauncherTabReceiver.onReceive: slot 0 is the receiver
        // and slot 2 the intent, while the context in slot 1 is not passed on.
        LauncherTabReceiver.handleIntent((LauncherTabReceiver) state[0], (Intent) state[2]);
        return null;
    }
}
