/*
 * Runnable that reconciles stored step state with the current user after a login broadcast, and
 * may start an upload. It reads startup, checkuser and the stored userId from main-process
 * preferences. When the user changed, it wipes every store and schedules a new upload; while
 * checkuser is unset, it queries steps at once. After that query it re-reads startup, so a value
 * written meanwhile counts in this same run.
 */
package com.alipay.mobile.healthcommon.stepcounter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.healthcommon.log.MdapLogger;

/**
 * APStepUploadReceiver切换支付宝用户后执行的runnable
 */
final class ReceiverLoginTask implements Runnable {
	
	/**
	 * 当前实例
	 */
	final APStepUploadReceiver receiver;
	/**
	 * 接收广播时的Context
	 */
	final Context context;
	/**
	 * 广播内容
	 */
	final Intent intent;

    /**
     * @param receiver 当前实例
     * @param context  接收广播时的Context
     * @param intent   广播内容
     */
    ReceiverLoginTask(APStepUploadReceiver receiver, Context context, Intent intent) {
        this.receiver = receiver;
        this.context = context;
        this.intent = intent;
    }

    @Override
	public final void run() {
		try {
			// Both flags are read before the user comparison; a detected user change overrides
			// checkuser locally but leaves startup as read here unless the query branch re-reads
			// it.
			boolean startup = MainProcessSpUtils.getBoolean(this.context, "startup");
			boolean checkuser = MainProcessSpUtils.getBoolean(this.context, "checkuser");
			/* 读取sp中的userId */
			String userId = MainProcessSpUtils.getString(this.context, "userId");
			String currentUserId = APStepUploadReceiver.getUserId();
			// A change counts only when a stored userId exists; for example, stored "A" with
			// current "B" clears and reschedules, while an empty stored id with current "B" does
			// nothing here.
			if (!TextUtils.equals(currentUserId, userId) && !TextUtils.isEmpty(userId)) {
				// The receiver's last upload time is reset to 0 for the new user before the stores
				// are cleared.
				this.receiver.lastUploadTime = 0;
				LoggerFactory.getTraceLogger().info("PedoMeter", "APStepUploadReceiver#onReceive user changed");
				MainProcessSpUtils.clear(this.context);
				MultiProcessSpUtils.clearAll(this.context);
				APProcessPrivateSP.clear(this.context);
				// A null intent is passed to scheduleUpload as the trigger "unknown" instead of
				// throwing.
				this.receiver.scheduleUpload(this.context, this.intent == null ? "unknown" : this.intent.getAction());
				//重新初始checkuser的值为false
				checkuser = false;
			}
			if(!checkuser) {
				LoggerFactory.getTraceLogger().info("PedoMeter", "APStepUploadReceiver#onReceive has not checkuser");
				//马上查询
				APMainStepManager.getInstance(this.context).queryStepsRPCNew();
				//重新获取sp中的startup
				startup = MainProcessSpUtils.getBoolean(this.context, "startup");
			}
			// uploadStep runs only when startup is true, and always with the source "login".
			if(!startup) {
				LoggerFactory.getTraceLogger().info("PedoMeter", "APStepUploadReceiver#onReceive not startup");
			} else {
				// The security_login event records whether the broadcast marked an account switch,
				// defaulting to false when that extra is absent; with no intent, the parameter is
				// omitted.
				MdapLogger logger = new MdapLogger("security_login");
				if (this.intent != null) {
					logger.addExtParam("switchaccount", this.intent.getBooleanExtra("switchaccount", false));
				}
				logger.commit();
				// The source is the fixed string "login" here, unlike LoginStatusTask, which
				// forwards its stored reason.
				this.receiver.uploadStep(this.context, "login");
			}
		} catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("PedoMeter", t);
        }
	}
	
}
