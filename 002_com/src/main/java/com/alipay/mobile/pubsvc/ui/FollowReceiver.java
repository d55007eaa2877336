/*
 * Reacts to follow-list broadcasts for a FollowListActivity. onReceive packs itself, the context,
 * the intent and a join point into a state array and hands it to the aspect center. The center's
 * around advice runs OnReceiveClosure, which calls onFollowStatusChanged. A remove action
 * refreshes the empty view and reloads the data, and an add action schedules the activity's
 * pending runnable.
 */
package com.alipay.mobile.pubsvc.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.reflect.Factory;

/**
 * 关注公众号列表广播接收器。
 */
final class FollowReceiver extends BroadcastReceiver {
	/**
	 * Static join point description for onReceive, built once in the static block and reused for
	 * every broadcast.
	 */
	private static final StaticPart onReceiveStaticPart;
	final FollowListActivity activity;

	static {
		Factory factory = new Factory("FollowListActivity.java", FollowReceiver.class);
		onReceiveStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onReceive", "com.alipay.mobile.pubsvc.ui.FollowListActivity$FollowReceiver",
				"android.content.Context:android.content.Intent", "context:intent", "", "void"), 432);
	}

	FollowReceiver(FollowListActivity fla) {
		activity = fla;
	}

	/**
	 * Both checks run one after the other, but an action can match at most one of the two strings;
	 * any other action is only logged.
	 */
	static final void onFollowStatusChanged(FollowReceiver receiver, Intent intent) {
		final String action = intent.getAction();
		LoggerFactory.getTraceLogger().debug("FollowListActivity", "receiver follow status changed" + action);
		if ("com.alipay.mobile.android.main.publichome.remove".equals(action)) {
			receiver.activity.emptyViewController.refresh();
			receiver.activity.loadData(true);
		}
		if ("com.alipay.mobile.android.main.publichome.add".equals(action)) {
			// Posts the activity's pending runnable on its handler with a 500 ms delay instead of
			// running it at once.
			receiver.activity.handler.postDelayed(receiver.activity.pendingRunnable, 500);
		}
	}

	@Override
	public final void onReceive(Context ctx, Intent intent) {
		JoinPoint joinPoint = Factory.makeJP(onReceiveStaticPart, this, this, ctx, intent);
		AliAspectCenter center = AliAspectCenter.aspectOf();
		// Slot order matters: OnReceiveClosure reads the receiver from index 0 and the intent from
		// index 2.
		Object[] state = new Object[4];
		state[0] = this;
		state[1] = ctx;
		state[2] = intent;
		state[3] = joinPoint;
		// the body runs through the aspect center's around advice
		center.doAspect(new OnReceiveClosure(state).linkClosureAndJoinPoint(69648));
	}
}
