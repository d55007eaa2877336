/*
 * Requests a garbage collection, then removes the conservative-startup setting from
 * StartupSafeguard. Any Throwable from either step is swallowed, so the task never throws.
 */
package com.alipay.mobile.quinox.application;

import com.alipay.mobile.quinox.startup.StartupSafeguard;

class ConservativeStartupGcRunnable implements Runnable {

    final LauncherApplicationWrapper wrapper;
    ConservativeStartupGcRunnable(LauncherApplicationWrapper wrapper){
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        try{
            System.gc();
            StartupSafeguard.getInstance().removeConservativeStartup();
        }catch (Throwable ignore){}
    }
}
