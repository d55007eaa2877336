/*
 * Wraps a captured AspectJ argument array so that proceeding from around advice starts an activity
 * through BarcodePayerApp.
 */
package com.alipay.mobile.onsitepay.payer;

import android.app.Application;
import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class StartAppAroundClosure extends AroundClosure {

    public StartAppAroundClosure(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] arg0){
        // State slot 1 must hold the Application and slot 2 the Intent; slot 0 and the run
        // arguments are not read.
        Object[] args = this.state;
        BarcodePayerApp.startActivityWith((Application)args[1], (Intent)args[2]);
        return null;
    }
}
