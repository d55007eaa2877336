package com.alipay.android.phone.seauthenticator.iotauth.recommend;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public class FingerAuthRecommendActivity$FingerTouchSensorReceiver$AjcClosure1 extends AroundClosure { 

        public FingerAuthRecommendActivity$FingerTouchSensorReceiver$AjcClosure1(Object[] args) {
            super(args);
        }
        
        public java.lang.Object run(Object[] args) {
            Object[] state = this.state;
            FingerTouchSensorReceiver.onSensorStatus((FingerTouchSensorReceiver) state[0], (Intent) state[2]);
            return null;
        }
}
