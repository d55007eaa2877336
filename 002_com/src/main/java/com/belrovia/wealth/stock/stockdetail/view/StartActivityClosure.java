package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

// Runs the woven activity start of the gesture listener with the captured context and intent.
public class StartActivityClosure extends AroundClosure {
    public StartActivityClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MinuteKLineGestureListener.startActivity((Context) state[1], (Intent) state[2]);
        return null;
    }
}
