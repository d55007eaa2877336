/*
 * A Runnable that processRpcControl posts to the main thread; it points the prepared intent, with
 * its extras, at ThrottleFlowActivity and starts that activity on top of the app now running.
 */
package com.alipay.mobile.base.scene.impl;

import android.content.Intent;

final class ThrottleFlowLauncher implements Runnable {
    final Intent intent;
    final UserSceneServiceImpl impl;

    ThrottleFlowLauncher(UserSceneServiceImpl impl, Intent intent) {
        this.impl = impl;
        this.intent = intent;
    }

    public final void run() {
        this.intent.setClassName(this.impl.getMicroApplicationContext().getApplicationContext(), "com.alipay.mobile.base.scene.ui.ThrottleFlowActivity");
        this.impl.getMicroApplicationContext().startActivity(this.impl.getMicroApplicationContext().findTopRunningApp(), this.intent);
    }
}
