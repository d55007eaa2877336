/*
 * Sets up the application's shared device and app info and the logging context across launcher
 * lifecycle hooks. preInit creates the DeviceInfo and AppInfo singletons and installs the
 * exception handler agent. postInit then copies product, release, channel, client and device
 * identifiers from them into the log context. recover recreates AppInfo, restores its product
 * version and pushes it to the log context. onLowMemory drops the bitmap cache, and onTerminate
 * clears the micro application context's state.
 */
package com.alipay.mobile.framework;

import android.app.Application;

import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.exception.AlipayExceptionHandlerAgent;
import com.androidquery.callback.BitmapAjaxCallback;

public class AlipayApplication extends LauncherApplicationAgent {
    /**
     * Starts false and changes only through the setter.
     */
    private boolean startupWithData = false;

    public boolean isStartupWithData() {
        return startupWithData;
    }

    public void setStartupWithData(boolean startupWithData) {
        this.startupWithData = startupWithData;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        BitmapAjaxCallback.clearCache();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        mMicroApplicationContext.clearState();
    }

    /**
     * The cast throws ClassCastException if the launcher's registered instance is not an
     * AlipayApplication.
     */
    public static AlipayApplication getInstance() {
        return (AlipayApplication) LauncherApplicationAgent.getInstance();
    }

    @Override
    public void postInit() {
        super.postInit();
        // These getInstance calls expect the instances that preInit creates, so preInit must run
        // before postInit.
        DeviceInfo dInfo = DeviceInfo.getInstance();
        AppInfo aInfo = AppInfo.getInstance();

        LoggerFactory.getLogContext().setProductId(aInfo.getProductID());
        LoggerFactory.getLogContext().setProductVersion(aInfo.getmProductVersion());
        LoggerFactory.getLogContext().setReleaseType(aInfo.getReleaseType());
        LoggerFactory.getLogContext().setChannelId(aInfo.getmChannels());
        LoggerFactory.getLogContext().setClientId(dInfo.getClientId());
        LoggerFactory.getLogContext().setDeviceId(dInfo.getmDid());
    }

    @Override
    public void preInit() {
        super.preInit();
        Application app = getApplicationContext();
        DeviceInfo.createInstance(app);
        AppInfo.createInstance(app);
        AlipayExceptionHandlerAgent agent = AlipayExceptionHandlerAgent.getInstance();
        setExceptionHandlerAgent(agent);
    }

    @Override
    public void recover() {
        super.recover();
        //recover AppInfo
        Application app = getApplicationContext();
        // AppInfo is created again here before its product version is recovered and then copied
        // into the log context.
        AppInfo.createInstance(app);
        AppInfo ays = AppInfo.getInstance();
        ays.recoverProductVersion();
        LoggerFactory.getLogContext().setProductVersion(ays.getmProductVersion());
    }
}
