/*
 * Creating an instance starts loading the named bundle on a background thread; the constructor
 * returns without waiting for the load.
 */
package com.alipay.android.phone.discovery.o2ohome;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * 加载bundle
 */
public class Loado2oBundle {
    /**
     * 构造方法
     */
    public Loado2oBundle() {
        BackgroundExecutor.execute(new Runnable() {

            @Override
            public void run() {
                LauncherApplicationAgent.getInstance().getBundleContext().loadBundle("android-phone-wallet-o2o");
            }
        });
    }

}
