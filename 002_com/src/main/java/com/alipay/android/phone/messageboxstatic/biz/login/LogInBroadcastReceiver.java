/*
 * Entry point for login handling: a login broadcast reaches handleLoginIntent through the aspect
 * closure, and that method schedules LogInHandlingTask on BackgroundExecutor with a delay value of
 * 3100. The static fields are shared state for this flow. LogInHandlingTask reads and writes
 * currentUserId and dataChecked so that the message-count check happens once per user.
 * RequestMessagesTask uses recordComparator to sort fetched records. requestMessages is how
 * LogInHandlingTask puts RequestMessagesTask onto the executor with a delay.
 */
package com.alipay.android.phone.messageboxstatic.biz.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alipay.gotone.biz.service.rpc.response.MsgBoxRecord;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.Comparator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 登录广播接收器
 */
public class LogInBroadcastReceiver extends BroadcastReceiver {
	static final String TAG = "MsgBoxStatic_" + LogInBroadcastReceiver.class.getSimpleName();
	/**
	 * Set true after LogInHandlingTask records the message check for currentUserId, and reset to
	 * false when a different user id is seen.
	 */
	public static boolean dataChecked;
	public static String currentUserId;
	static Comparator<MsgBoxRecord> recordComparator;
	private static final JoinPoint.StaticPart ON_RECEIVE_STATIC_PART;

	static {
		Factory factory = new Factory("LogInBroadcastReceiver.java", LogInBroadcastReceiver.class);
		ON_RECEIVE_STATIC_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onReceive",
				"com.alipay.android.phone.messageboxstatic.biz.login.LogInBroadcastReceiver",
				"android.content.Context:android.content.Intent", "context:intent", "", "void"), 47);
		dataChecked = false;
		currentUserId = null;
		recordComparator = new RecordComparator();
	}

	public static void handleLogInEvent(int delay) {
		LogCatUtil.debug(TAG, "handleLogInEvent: start");
		// The delay is not applied here; LogInHandlingTask carries it and passes it on to
		// requestMessages.
		BackgroundExecutor.execute(new LogInHandlingTask(delay));
	}

	static final void handleLoginIntent(Intent intent) {
		LogCatUtil.debug(TAG, "onReceive: action=" + intent.getAction());
		if ("com.alipay.security.login".equals(intent.getAction())) {
			LogCatUtil.debug(TAG, "onReceive: start to handle login action");
			// The login path uses 3100 while TabChangedReceiver uses 50; either value ends up as
			// the delay given to BackgroundExecutor for the message request.
			handleLogInEvent(3100);
		}
	}

    /**
     * 远程拉取消息
     */
	public static void requestMessages(String userId, SharedPreferences preferences, int delay) {
        // Runs RequestMessagesTask after the given delay; the task checks again that userId is
        // still the current user before fetching.
        BackgroundExecutor.execute(new RequestMessagesTask(userId, preferences), delay);
	}

    @Override
    public void onReceive(Context context, Intent intent) {
        // 经切面中心执行 handleLoginIntent
        JoinPoint joinPoint = Factory.makeJP(ON_RECEIVE_STATIC_PART, this, this, context, intent);
        AliAspectCenter center = AliAspectCenter.aspectOf();
        // LogInReceiverClosure reads only index 2, the intent, but the array keeps the same
        // four-slot layout as the other receivers.
        Object[] state = new Object[4];
        state[0] = this;
        state[1] = context;
        state[2] = intent;
        state[3] = joinPoint;
        center.doAspect(new LogInReceiverClosure(state).linkClosureAndJoinPoint(69648));
    }

}
