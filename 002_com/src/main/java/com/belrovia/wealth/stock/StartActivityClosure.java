/*
 * Around-closure for starting an activity: run takes the Context and Intent from state slots 1 and
 * 2, starts it through StockWidgetGroup.startActivitySafely and returns null.
 */
package com.belrovia.wealth.stock;

import android.content.Context;
import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public class StartActivityClosure extends AroundClosure {

    public StartActivityClosure(Object[] state) { super(state); }

    public Object run(Object[] args) {
        Object[] state = this.state;
        Context context = (Context)state[1];
        Intent intent = (Intent)state[2];

        StockWidgetGroup.startActivitySafely(context, intent);
        return null;
    }
}
