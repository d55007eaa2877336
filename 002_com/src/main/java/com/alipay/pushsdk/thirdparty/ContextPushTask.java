package com.alipay.pushsdk.thirdparty;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Posts one push action for a worker while holding the Context only weakly.
 */
final class ContextPushTask extends SafeRunnable{
	
    final WeakReference contextRef;
    final String key;
    final int actionType;
    final AbsTPPushWorker worker;

    ContextPushTask(AbsTPPushWorker workerCtx, WeakReference<Context> contextWeakRef, String keyId, int typeId) {
    	super();
        worker = workerCtx;
        contextRef = contextWeakRef;
        key = keyId;
        actionType = typeId;
    }

	@Override
	protected final void execute() {
		// get() returns null once the Context has been collected, and doRegister then receives
		// null.
		this.worker.doRegister((Context)this.contextRef.get(), this.key, this.actionType);
	}

}
