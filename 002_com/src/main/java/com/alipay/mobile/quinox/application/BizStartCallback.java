/*
 * Runs the wrapper's prepare step once, when business startup is signalled. Only the first
 * callback to flip the shared preloadBizStarted flag resumes the pending internal prepare and
 * calls prepare.
 */
package com.alipay.mobile.quinox.application;

import com.alipay.mobile.quinox.startup.StartupSafeguard;
import com.alipay.mobile.quinox.utils.Callback;
import com.alipay.mobile.quinox.utils.TraceLogger;

class BizStartCallback implements Callback {
    final LauncherApplicationWrapper wrapper;
    final boolean preInstall;
    BizStartCallback(LauncherApplicationWrapper wrapper,boolean preInstall){
        this.wrapper = wrapper;
        this.preInstall = preInstall;
    }

    @Override
    public void onCallback(Object args) {
        if(wrapper.preloadBizStarted.compareAndSet(false,true)) {
            StartupSafeguard.getInstance().resumeInternalPreparePending();
            // The new Throwable only records the calling stack in the log.
            TraceLogger.w("LauncherApplication","onBizStart",new Throwable());
            wrapper.prepare(preInstall);
        }
    }
}
