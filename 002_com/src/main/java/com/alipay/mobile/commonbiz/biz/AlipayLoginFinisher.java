/*
 * Finishes the router's activity; the login launcher posts it on the main handler three seconds
 * after starting login.
 */
package com.alipay.mobile.commonbiz.biz;

class AlipayLoginFinisher implements Runnable {
    final AlipayLoginLauncher launcher;

    AlipayLoginFinisher(AlipayLoginLauncher paramAlipayLoginLauncher){
        launcher = paramAlipayLoginLauncher;
    }

    public void run(){
        launcher.router.mActivity.finish();
    }
}
