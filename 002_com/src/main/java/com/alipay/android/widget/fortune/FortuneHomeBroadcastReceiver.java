/*
 * Receives broadcasts through an aspect wrapper: onReceive builds a join point and closure, and
 * the aspect center runs handleOnReceive, which checks its inputs, registers a language-change
 * receiver once, gets an executor once, then queues a task with the receiver and intent.
 * handleBroadcast branches on the intent action: a security login may refresh user info and
 * refetch fortune and advert data, update notifications go to the data processor, hidden-asset
 * changes go to the cache service, and a user-leave hint pauses the data processor. The language
 * receiver and executor fields belong to each receiver instance.
 */
package com.alipay.android.widget.fortune;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.alipay.android.render.engine.service.UserInfoCacher;
import com.alipay.android.widget.fh.service.AdvertDataProcessor;
import com.alipay.android.widget.fh.service.FortuneCacheService;
import com.alipay.android.widget.fh.service.FortuneDataProcessor;
import com.alipay.android.widget.fh.utils.FortuneDebugLogger;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import java.util.concurrent.ThreadPoolExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FortuneHomeBroadcastReceiver extends BroadcastReceiver {
    /**
     * Built once in the static initializer and shared by every onReceive call to make its join
     * point.
     */
    private static JoinPoint.StaticPart onReceiveStaticPart;
	private LanguageBroadcastReceiver languageReceiver;//多语言
    private ThreadPoolExecutor executor;

    static {
        // The static part must exist before the first onReceive call, which passes it to
        // Factory.makeJP.
        preClinit();
    }

    private String getLogTag() {
    	return FortuneHomeBroadcastReceiver.class.getSimpleName();
    }

    private static void preClinit() {
        Factory factory = new Factory("FortuneHomeBroadcastReceiver.java", FortuneHomeBroadcastReceiver.class);
        // Describes onReceive as a public method taking a Context and an Intent and returning
        // void.
        onReceiveStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onReceive", "com.alipay.android.widget.fortune.FortuneHomeBroadcastReceiver",
                "android.content.Context:android.content.Intent", "context:intent", "", "void"), 50);
    }

	@Override
	public void onReceive(Context context, Intent intent) {
        // This and the receiver instance are passed as both this and target, with context and
        // intent as the join point arguments.
        JoinPoint joinPoint = Factory.makeJP(onReceiveStaticPart, this, this, context, intent);
        AliAspectCenter aspectCenter = AliAspectCenter.aspectOf();
        // The order here is the order the closure casts back in run: receiver, context, intent,
        // join point.
        Object[] args = new Object[] { this, context, intent, joinPoint };
        aspectCenter.doAspect(new FortuneHomeBroadcastReceiver$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    // 经切面调用的onReceive实际逻辑
    static final void handleOnReceive(FortuneHomeBroadcastReceiver receiver, Context context, Intent intent, JoinPoint joinPoint) {
		// With a null intent or context nothing is registered and no task is queued.
		if (intent == null || context == null) {
            FortuneDebugLogger.info6(receiver.getLogTag(), "intent is null");
			return;
        }
        FortuneDebugLogger.info6(receiver.getLogTag(), "onReceive, " + intent.getAction());

        // 注册多语言监听
		if (null == receiver.languageReceiver) {
			receiver.languageReceiver = new LanguageBroadcastReceiver();
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("com.alipay.mobile.language.CHANGE");
			context.registerReceiver(receiver.languageReceiver, intentFilter);
			FortuneDebugLogger.debug6(receiver.getLogTag(), "LanguageBroadcastReceiver init");
		}

        // The NORMAL executor is looked up from the framework's TaskScheduleService on first use
        // and reused for later broadcasts on this instance.
        if (receiver.executor == null) {
            TaskScheduleService taskScheduleService = (TaskScheduleService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
            receiver.executor = taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL);
            FortuneDebugLogger.warn6(receiver.getLogTag(), "Broadcast executor init");
        }
        // The work is handed to the executor together with the receiver and intent, so onReceive
        // returns without waiting for it.
        receiver.executor.execute(new FortuneHomeReceiveTask(receiver, intent));
    }

    /**
     * Unrecognised actions fall through every branch and are ignored.
     */
    final void handleBroadcast(Intent intent) {
        // 收到登录消息 校验是否切换了账号
        if ("com.alipay.security.login".equals(intent.getAction())) {
        	FortuneDebugLogger.debug6(getLogTag(), "after receive login broadcast");

            // If reading extras throws, these defaults stay: not a switch, login with password, no
            // user id.
            boolean isSwitchAccount = false;
            boolean isLoginWithPwd = true;
            String userId = null;
            try {
                // A login broadcast without this extra counts as a password login and so still
                // refreshes user info.
                isLoginWithPwd = intent.getBooleanExtra("com.alipay.security.withPwd", true);
                isSwitchAccount = intent.getBooleanExtra("switchaccount", false);
                userId = intent.getStringExtra("userId");
            } catch (Exception ex) {
                FortuneDebugLogger.error10(getLogTag(), "SECURITY_LOGIN reject " + ex);
            }
            FortuneDebugLogger.debug6(getLogTag(), "isSwitchAccount:" + isSwitchAccount + ",isLoginWithPwd=" + isLoginWithPwd + ",loginUserId=" + userId);
            if (isSwitchAccount || isLoginWithPwd) {
            	FortuneDebugLogger.debug6("FortuneHomeBroadcastReceiver", "登录 切换账户 广播 刷新数据");
                // 更新用户信息
            	boolean isUpdateSuccess = UserInfoCacher.getInstance().updateUserInfo();
            	//仅切换账户成功更新数据
            	if(isSwitchAccount && isUpdateSuccess){
            		// Reset comes before fetch so the fetch starts from cleared data.
            		FortuneDataProcessor.getInstance().resetData();
            		// Inside this branch isSwitchAccount is true, so the value passed is 3.
            		FortuneDataProcessor.getInstance().fetchData(isSwitchAccount ? 3 : 4);
            		AdvertDataProcessor.getInstance().fetchBombScreenSpring();
            	}
            }
    	//接收刷新卡片广播
		} else if ("fortunehome_update_notify".equals(intent.getAction())
				||"NEBULANOTIFY_fortunehome_update_notify".equals(intent.getAction())) {

            FortuneDebugLogger.debug6(getLogTag(), "receive fortune home update notify");
			try {
				// Extras that are absent are null and are forwarded as null; any exception is
				// logged and the broadcast is dropped.
				String updatetype = intent.getStringExtra("type");
				String cardTypeId = intent.getStringExtra("cardTypeId");
				String toast = intent.getStringExtra("toast");
				String source = intent.getStringExtra("source");
				
				FortuneDataProcessor.getInstance().notifyProcess(updatetype, cardTypeId, toast, source);
			} catch (Exception ex) {
                FortuneDebugLogger.error10(getLogTag(), "FORTUNEHOME_UPDATE_CARD reject " + ex);
            }
		}else if("fortunehome_asset_hidestatus_changed".equals(intent.getAction())
				|| "NEBULANOTIFY_fortunehome_asset_hidestatus_changed".equals(intent.getAction())){
            FortuneDebugLogger.debug6(getLogTag(), "receive fortune hidden state change");
		    try {
		        // Boolean.valueOf gives true only for "true" in any letter case; a missing or
		        // other value gives false, so the assets are shown.
		        Boolean isHide  = Boolean.valueOf(intent.getStringExtra("isHide"));
		        FortuneCacheService.getInstance().setAssetHidden2(isHide.booleanValue());
            } catch (Exception ex) {
                FortuneDebugLogger.error10(getLogTag(), "FORTUNEHOME_UPDATE_HIDDEN_STATE reject " + ex);
            }
        } else if ("com.alipay.mobile.framework.USERLEAVEHINT".equals(intent.getAction())){
            // receive onUserLeaveHint;
            FortuneDebugLogger.debug6(getLogTag(), "receive app pause");
			// A user-leave hint from the framework tells the data processor the app is pausing.
			FortuneDataProcessor.getInstance().appOnPause();
		}
	}
}
