package com.alipay.mobile.quinox.splash;

/**
 * Runnable for deferred post init procedure.
 * <p>
 * Runs postInitImpl() once if it was deferred to the window focus change.
 */
class DeferredPostInitRunnable implements Runnable {
    private final AlipayLauncherActivityAgent agent;

    DeferredPostInitRunnable(AlipayLauncherActivityAgent agent) {
        this.agent = agent;
    }

    @Override
    public void run() {
        // The flag is cleared after the call, so later runs skip postInitImpl until the flag is
        // set again.
        if (agent.doPostInitImplOnWindowFocusChanged) {
            agent.postInitImpl(agent.mActivity);
            agent.doPostInitImplOnWindowFocusChanged = false;
        }
    }
}
