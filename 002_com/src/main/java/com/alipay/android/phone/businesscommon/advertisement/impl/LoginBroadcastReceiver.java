/*
 * Listens for the login broadcast and records the new user id on the service. onReceive does not
 * handle the intent itself. It builds an AspectJ join point, packs the receiver, context, intent
 * and join point into an OnReceiveClosure, and passes it to AliAspectCenter.doAspect. When the
 * closure runs, it calls handleLoginBroadcast, which sets the owner's user id, retries executor
 * init and saves the user.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutorService;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.utils.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoginBroadcastReceiver extends BroadcastReceiver {
    /**
     * Built once in the static block and reused by every onReceive call to create its join point.
     */
    private static final JoinPoint.StaticPart ON_RECEIVE_PART;
    final AdvertisementServiceImpl owner;

    static {
        Factory factory = new Factory("AdvertisementServiceImpl.java", LoginBroadcastReceiver.class);
        ON_RECEIVE_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onReceive",
                "com.alipay.android.phone.businesscommon.advertisement.impl.AdvertisementServiceImpl$2",
                "android.content.Context:android.content.Intent", "context:intent", "", "void"), 118);
    }

    LoginBroadcastReceiver(AdvertisementServiceImpl owner) {
        this.owner = owner;
    }

    // Actual onReceive work, invoked through the aspect closure
    static final void handleLoginBroadcast(LoginBroadcastReceiver receiver, Intent intent) {
        AdLog.logDebug("onReceive loginBroadcast");
        // Stays null if reading the extra throws, which makes the check below skip all work.
        String loginUserId = null;
        try {
            loginUserId = intent.getStringExtra("userId");
        } catch (Exception e) {
        }
        // A broadcast with no userId extra, or an empty one, changes nothing. The id is stored on
        // the owner before retryInit and the save are called.
        if (!StringUtils.isEmpty(loginUserId)) {
            receiver.owner.useId = loginUserId;
            AdExecutorService.getInstance().retryInit();
            receiver.owner.saveLoginUserToDB();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        JoinPoint joinPoint = Factory.makeJP(ON_RECEIVE_PART, this, this, context, intent);
        AliAspectCenter center = AliAspectCenter.aspectOf();
        // The slot order here (receiver, context, intent, join point) is the layout that
        // OnReceiveClosure.run reads by index.
        Object[] closureState = new Object[4];
        closureState[0] = this;
        closureState[1] = context;
        closureState[2] = intent;
        closureState[3] = joinPoint;
        center.doAspect(new OnReceiveClosure(closureState).linkClosureAndJoinPoint(69648));
    }
}
