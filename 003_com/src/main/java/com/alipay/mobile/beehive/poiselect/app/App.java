/*
 * Keeps the bundle passed to onCreate or onRestart and, on each start or restart, forwards it as
 * extras to SendLocationActivity. This happens only when DebugUtil.isDebug() is true; otherwise
 * starting the app launches no screen. onDestroy drops the stored bundle.
 */
package com.alipay.mobile.beehive.poiselect.app;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.beehive.poiselect.ui.SendLocationActivity;
import com.alipay.mobile.beehive.util.DebugUtil;
import com.alipay.mobile.framework.app.ActivityApplication;

public class App extends ActivityApplication {

    /**
     * Bundle from the latest onCreate or onRestart; read by dispatchParams and cleared in
     * onDestroy.
     */
    private Bundle params;

    @Override
    protected void onCreate(Bundle bundle) {
        params = bundle;
    }

    @Override
    protected void onStart() {
        dispatchParams();
    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        params = null;
    }

    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    protected void onRestart(Bundle bundle) {
        // The bundle is replaced before dispatching, so the restart's own extras are the ones
        // forwarded.
        params = bundle;
        dispatchParams();
    }


    private void dispatchParams() {
        // When DebugUtil.isDebug() is false, no activity is started at all.
        if (!DebugUtil.isDebug()) {
            return;
        }
        Intent intent = new Intent(getMicroApplicationContext().getApplicationContext(),
                SendLocationActivity.class);
        intent.putExtras(params);
        getMicroApplicationContext().startActivity(this, intent);
    }

}
