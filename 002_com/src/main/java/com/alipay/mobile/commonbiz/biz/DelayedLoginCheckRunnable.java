/*
 * Runs on the main handler two seconds after delayCheckLoginStatus posts it, and hands the login
 * check to a new thread so LoginCheckRunnable's service calls run off the main thread.
 */
package com.alipay.mobile.commonbiz.biz;

class DelayedLoginCheckRunnable implements Runnable{
	final LaunchRouter router;
    DelayedLoginCheckRunnable(LaunchRouter paramLaunchRouter){
    	router = paramLaunchRouter;
    }

    public void run(){
        new Thread(new LoginCheckRunnable(this)).start();
    }
}
