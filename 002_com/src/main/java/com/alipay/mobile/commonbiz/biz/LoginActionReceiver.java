/*
 * Local broadcast receiver that registerLoginReceiver installs while login is pending. On the
 * login action it starts the tab launcher with the stored extras unless it is already running,
 * then unregisters itself and resets the shared waiting state.
 */
package com.alipay.mobile.commonbiz.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.quinox.splash.AlipayLauncherActivityAgent;

class LoginActionReceiver extends BroadcastReceiver {
    final LaunchRouter router;
    final Bundle bundle;

    LoginActionReceiver(LaunchRouter paramLaunchRouter, Bundle paramBundle){
        router = paramLaunchRouter;
        bundle = paramBundle;
    }

    @Override
    public void onReceive(Context context, Intent intent){
        // The action check ignores case; any other intent is ignored and the receiver stays
        // registered.
        if((intent != null) && ("com.alipay.security.login".equalsIgnoreCase(intent.getAction()))){
            if(!AlipayLauncherActivityAgent.isTabLauncherLaunched()){
                router.mLauncherActivityAgent.launchTabLauncher(bundle);
            }
            // Under the router's class lock, it clears the router's reference only if it still
            // points here, and sets the count to 0 rather than decrementing, so other waiting
            // routers are counted out too.
            synchronized(LaunchRouter.class){
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                if(router.mLoginReceiver == this){
                    router.mLoginReceiver = null;
                }
                LaunchRouter.sWaitingLoginCount.set(0);
            }
        }
    }
}
