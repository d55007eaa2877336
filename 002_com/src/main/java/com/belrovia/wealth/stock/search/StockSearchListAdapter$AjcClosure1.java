/*
 * Around-closure whose run ignores its argument and starts an activity with the Context and Intent
 * held in state slots 1 and 2.
 */
package com.belrovia.wealth.stock.search;

import android.content.Context;
import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public class StockSearchListAdapter$AjcClosure1 extends AroundClosure {
    public StockSearchListAdapter$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] param) {
        Object[] stateObjects = this.state;
        StockSearchListAdapter.startActivity((Context) stateObjects[1], (Intent) stateObjects[2]);
        return null;
    }
}
