/*
 * Handles the broadcast sent when a voucher was obtained from an H5 page. onReceive does no work
 * itself: it builds a join point, packs its arguments into an AjcClosure1 and lets AliAspectCenter
 * run that closure, which calls back into onReceiveBody.
 */
package com.alipay.android.phone.wallet.o2ointl.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.phone.wallet.o2ointl.base.Constants;
import com.alipay.android.phone.wallet.o2ointl.base.manager.VouchersManager;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.LogCatLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class O2oIntlBroadcastReceiver extends BroadcastReceiver {

	/**
	 * Built once in the static block and shared by every onReceive call to describe the method
	 * being intercepted.
	 */
	private static final JoinPoint.StaticPart onReceiveStaticPart;

	static {
		Factory factory = new Factory("O2oIntlBroadcastReceiver.java", O2oIntlBroadcastReceiver.class);
		onReceiveStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onReceive",
				"com.alipay.android.phone.wallet.o2ointl.app.O2oIntlBroadcastReceiver",
				"android.content.Context:android.content.Intent", "context:intent", "", "void"), 24);
	}

	/**
	 * Static so the closure can call it with the receiver passed in. A null intent and any action
	 * other than H5_GET_VOUCHER_SUCCESS are ignored.
	 */
	static final void onReceiveBody(O2oIntlBroadcastReceiver receiver, Context context, Intent intent,
			JoinPoint joinPoint) {
		if(intent != null){
			String action = intent.getAction();
			LogCatLog.d("O2oIntlBroadcastReceiver", "onReceive, action: "+action);
			if(Constants.H5_GET_VOUCHER_SUCCESS.equals(action)){
				// Marks that a new voucher exists, then asks the manager to signal the change to
				// the voucher icon.
				VouchersManager.getInstance().setHasNewVoucher(true);
				VouchersManager.getInstance().notifyVoucherIconChanged();
			}
		}
	}

	// The body runs through the aspect center around its join point.
	@Override
	public void onReceive(Context context, Intent intent) {
		JoinPoint joinPoint = Factory.makeJP(onReceiveStaticPart, this, this, context, intent);
		AliAspectCenter center = AliAspectCenter.aspectOf();
		// The order here must match the indices that the closure's run reads: receiver, context,
		// intent, join point.
		Object[] args = new Object[]{this, context, intent, joinPoint};
		center.doAspect(new O2oIntlBroadcastReceiver$AjcClosure1(args).linkClosureAndJoinPoint(69648));
	}

}
