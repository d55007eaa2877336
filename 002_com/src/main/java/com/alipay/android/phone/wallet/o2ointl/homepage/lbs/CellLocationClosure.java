/*
 * Adapts the getCellLocation call into an AspectJ around-closure: run unpacks the stored state and
 * forwards to HomepageLbsStrategyCenter.getCellLocationAroundBody.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.lbs;

import android.telephony.TelephonyManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CellLocationClosure extends AroundClosure {
    @Override
    public Object run(Object[] runArgs) {
        Object[] state = this.state;
        // The state array must hold the center, the TelephonyManager and the JoinPoint in that
        // order, as readCellLocation builds it; runArgs is not read.
        return HomepageLbsStrategyCenter.getCellLocationAroundBody((HomepageLbsStrategyCenter) state[0], (TelephonyManager) state[1], (JoinPoint) state[2]);
    }

    public CellLocationClosure(Object[] args) {
        super(args);
    }
}
