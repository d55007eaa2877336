/*
 * Broadcast receiver for the life home page. onReceive packs the receiver, the context, the intent
 * and a join point into a state array and lets AliAspectCenter run them. ReceiverAroundClosure
 * then calls handleIntent, which routes by action: detail notifications, the user-leave hint, and
 * publichome remove, add or refresh. Every routed call goes to the activity given at construction.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LifeHomeReceiver extends BroadcastReceiver
{

	final LifeHomeActivity activity;

	LifeHomeReceiver(LifeHomeActivity lifehomeactivity)
	{
		super();
		activity = lifehomeactivity;
	}
	
	/**
	 * 处理intent
	 * @param receiver
	 * @param intent
	 */
	static final void handleIntent(LifeHomeReceiver receiver, Intent intent)
	{
		LogCatUtil.debug("PP_LifeHomeActivity", (new StringBuilder("broadcastReceiver: intent.getAction()=")).append(intent.getAction()).toString());
		if (StringUtils.equals(intent.getAction(), "NEBULANOTIFY_LIFE_MSG_DETAIL"))
		{
			LifeHomeActivity.handleDetailBroadcast(receiver.activity, intent);
			return;
		}
		if (StringUtils.equals(intent.getAction(), "com.alipay.mobile.framework.USERLEAVEHINT"))
		{
			LogCatUtil.error("PP_LifeHomeActivity", "\u5207\u6362\u5230\u540E\u53F0, \u63D0\u4EA4\u9875\u9762\u505C\u7559\u65F6\u957F\u7EDF\u8BA1");
			// Dwell time is the current time minus pageStartTime, then the start is reset through
			// resetPageStartTime. For example, a page started at 10,000 ms and left at 70,000 ms
			// logs 60,000.
			ChannelTracker.logParamEvent(receiver.activity.publicId, System.currentTimeMillis() - receiver.activity.pageStartTime);
			LifeHomeActivity.resetPageStartTime(receiver.activity);
			return;
		}
		// Only the remove, add and refresh actions reach handleRelationChange; any other action is ignored.
		if (!StringUtils.equals(intent.getAction(), "com.alipay.mobile.android.main.publichome.remove") && !StringUtils.equals(intent.getAction(), "com.alipay.mobile.android.main.publichome.add") && !StringUtils.equals(intent.getAction(), "com.alipay.mobile.android.main.publichome.refresh"))
			return;
		LifeHomeActivity.handleRelationChange(receiver.activity, intent);
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// The join point records this receiver as both this and target, with the context and the
		// intent as arguments.
		JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this, context, intent);
		AliAspectCenter aspectcenter = AliAspectCenter.aspectOf();
		// Slot order matters: ReceiverAroundClosure.run reads the receiver from slot 0 and the
		// intent from slot 2.
		Object state[] = new Object[4];
		state[0] = this;
		state[1] = context;
		state[2] = intent;
		state[3] = jp;
		ReceiverAroundClosure receiveraroundclosure = new ReceiverAroundClosure(state);
		aspectcenter.doAspect(receiveraroundclosure.linkClosureAndJoinPoint(69648));
	}
	
	static 
	{
		// Builds the static join point once per class load. It describes the execution of
		// onReceive with Context and Intent parameters and a void return.
		Factory factory = new Factory("LifeHomeActivity.java", com.alipay.mobile.pubsvc.life.view.activity.LifeHomeReceiver.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.alipay.mobile.pubsvc.life.view.activity.LifeHomeActivity$1", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 245);
	}

	private final static JoinPoint.StaticPart ajc$tjp_0;
}
