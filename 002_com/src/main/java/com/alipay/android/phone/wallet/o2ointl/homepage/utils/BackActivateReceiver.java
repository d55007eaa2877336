/*
 * Tracks whether the app has gone to the background. A local broadcast with the user-leave-hint
 * action sets a flag, which callers read with getFromBackFlag and reset with setFromBackFlag.
 * onReceive builds a join point and hands an OnReceiveClosure to the aspect center, and that
 * closure's run calls onReceiveBody to set the flag. Broadcasts arrive only between
 * registerBroadcast and unregisterBroadcast, and both go through LocalBroadcastManager, so only
 * in-process broadcasts are heard.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.mobile.aspect.AliAspectCenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BackActivateReceiver extends BroadcastReceiver {
	/**
	 * Only onReceiveBody sets this, and it never clears it; it stays true until a caller passes
	 * false to setFromBackFlag.
	 */
	private boolean fromBackFlag = false;

    private static final JoinPoint.StaticPart onReceiveStaticPart;

    /**
     * A null intent or any other action leaves the flag unchanged.
     */
    static final void onReceiveBody(BackActivateReceiver receiver, Context context, Intent intent, JoinPoint theJP){
		if(intent != null){
			if(TextUtils.equals("com.alipay.mobile.framework.USERLEAVEHINT", intent.getAction())){
				receiver.fromBackFlag = true;
			}
		}
	}

    public boolean getFromBackFlag(){
		return fromBackFlag;
	}

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The actual body runs through the aspect center via the closure
        final JoinPoint thiz = Factory.makeJP(onReceiveStaticPart,
                this,
                this,
                (Object)context,
                intent);
        // The array order (receiver, context, intent, join point) must match the indices
        // OnReceiveClosure.run reads back.
        AliAspectCenter.aspectOf().doAspect(new OnReceiveClosure(new Object[]{this,context,intent,thiz}).linkClosureAndJoinPoint(69648));
    }

    public void registerBroadcast(Context context) {
		IntentFilter filter = new IntentFilter("com.alipay.mobile.framework.USERLEAVEHINT");
		LocalBroadcastManager.getInstance(context).registerReceiver(this, filter);
	} 

	public void setFromBackFlag(boolean fromBackFlag){
		this.fromBackFlag = fromBackFlag;
	}

	public void unregisterBroadcast(Context context) {
		LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
	}

    static {
        Factory factory = new Factory("BackActivateReceiver.java", BackActivateReceiver.class);
        // Describes onReceive's signature so the join point built on each call identifies the
        // intercepted method.
        onReceiveStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.alipay.android.phone.wallet.o2ointl.homepage.utils.BackActivateReceiver", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 43);
    }
}
