package com.alipay.mobile.beehive.capture.activity;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * The closure the aspect center runs for CaptureV2OrientationReceiver.onReceive: the receiver at
 * index 0, the context at 1, the intent at 2, the join point at 3.
 */
public class CaptureV2OrientationActivity$9$AjcClosure1 extends AroundClosure {
    public CaptureV2OrientationActivity$9$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] objArr = this.state;
        CaptureV2OrientationReceiver.updateUiFromBroadcast((CaptureV2OrientationReceiver) objArr[0], (Intent) objArr[2]);
        return null;
    }
}
