/*
 * Runnable that wipes the main-process, multi-process and process-private preference stores for
 * the context. It then asks the receiver to schedule an upload, passing the broadcast's action as
 * the trigger.
 */
package com.alipay.mobile.healthcommon.stepcounter;

import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class ReceiverActionTask implements Runnable {
	
	final APStepUploadReceiver receiver;
	
	final Context context;
	
	final Intent intent;

    ReceiverActionTask(APStepUploadReceiver receiver, Context context, Intent intent) {
        this.receiver = receiver;
        this.context = context;
        this.intent = intent;
    }

	@Override
	public final void run() {
		try {
            // The stores are cleared before scheduling, so the scheduled upload starts from empty
            // stored state; a null intent makes getAction throw after the clearing, and the catch
            // only logs it.
            MainProcessSpUtils.clear(this.context);
            MultiProcessSpUtils.clearAll(this.context);
            APProcessPrivateSP.clear(this.context);
			this.receiver.scheduleUpload(this.context, intent.getAction());
		} catch (Throwable t) {
			LoggerFactory.getTraceLogger().error("PedoMeter", t);
		}
	}
}
