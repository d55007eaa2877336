/*
 * Listens for a broadcast and asks the owning render's page callback to quit the app. The static
 * quitApp does the same for a given receiver. Both read render.pageCallback when called, so a
 * callback set or cleared later is honoured.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.scan.arplatform.Logger;

class QuitAppReceiver extends BroadcastReceiver {

	final A3DArRender render;

	QuitAppReceiver(final A3DArRender aRender) {
		render = aRender;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
        Logger.d("A3DArRender", "Mengbao launching, quit app...");

        // Without a page callback the broadcast is logged and otherwise ignored.
        if (render.pageCallback != null) {
            render.pageCallback.quitApp();
        }
	}

	/**
	 * The quit request that QuitAppClosure runs: like onReceive, it does nothing without a page
	 * callback.
	 */
	static void quitApp(QuitAppReceiver receiver) {
        if (receiver.render.pageCallback != null) {
            receiver.render.pageCallback.quitApp();
        }
	}
}
