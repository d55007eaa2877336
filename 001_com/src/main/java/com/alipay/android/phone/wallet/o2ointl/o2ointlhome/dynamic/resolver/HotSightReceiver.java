/*
 * Listens for the widget group's pause and resume local broadcasts and stops or restarts the
 * resolver's flip loop. The resolver registers it on attach only when a flipper exists, and
 * unregisters it on detach.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.resolver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HotSightReceiver extends BroadcastReceiver {
	final HotSightResolver resolver;

	HotSightReceiver(HotSightResolver resolver) {
		this.resolver = resolver;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("com.alipay.android.phone.wallet.o2ointl.o2ointlhome.O2oIntlWidgetGroup.onPause".equals(action)) {
			resolver.stopFlipper();
		} else if ("com.alipay.android.phone.wallet.o2ointl.o2ointlhome.O2oIntlWidgetGroup.onResume".equals(action)) {
			resolver.startFlipper();
		}
	}
}
