/*
 * Runnable that BgPromptTask posts to the main looper; it shows the stored prompt text as a short
 * toast.
 */
package com.alipay.mobile.security;

import android.content.Context;
import android.widget.Toast;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class ToastTask implements Runnable{
    final String text;
    final Context context;
    final BgRunningPrompter prompter;
    
    ToastTask(BgRunningPrompter prompter, String text, Context context) {
        this.prompter = prompter;
        this.text = text;
        this.context = context;
    }

	@Override
	public void run() {
		try {
			LoggerFactory.getTraceLogger().info(BgRunningPrompter.TAG, "toast,text="+text);
			// The toast uses the stored context's application context, and any Throwable from
			// making or showing it is logged instead of thrown.
			Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error(BgRunningPrompter.TAG, e);
		}
	}
}
