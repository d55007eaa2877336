/*
 * Extends LauncherApplicationAgent and hands both constructor arguments straight to its
 * superclass. preInit and postInit only call the superclass versions, so startup runs exactly as
 * the parent class defines it.
 */
package com.bellaza.inimage;

import android.app.Application;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * 
 * app mock
 * 
 */
public class MockLauncherApplicationAgent extends LauncherApplicationAgent {

    public MockLauncherApplicationAgent(Application arg0, Object arg1) {
        super(arg0, arg1);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public void postInit() {
        super.postInit();
    }

    @Override
    public void preInit() {
        super.preInit();
    }

}
