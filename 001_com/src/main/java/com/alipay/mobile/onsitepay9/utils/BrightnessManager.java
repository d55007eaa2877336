/*
 * Keeps the screen awake and raises a window's brightness while the owner needs it, and undoes
 * both on request. The wake lock is created lazily by acquireWakeLock and dropped by
 * releaseWakeLock. dimScreen saves the window's brightness and sets dimmed, so that
 * restoreBrightness can write the saved value back.
 */
package com.alipay.mobile.onsitepay9.utils;

import android.os.PowerManager;
import android.view.Window;
import android.view.WindowManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

public final class BrightnessManager
{
    PowerManager.WakeLock wakeLock;
    Window window;
    boolean dimmed;
    float originalBrightness;
    public BrightnessManager(Window window1)
    {
        wakeLock = null;
        window = window1;
    }

    public final void acquireWakeLock()
    {
        if(wakeLock == null)
        {
            PowerManager powermanager = (PowerManager)AlipayApplication.getInstance().getApplicationContext().getSystemService("power");
            wakeLock = powermanager.newWakeLock(26, "My Lock");
        }
        try
        {
            wakeLock.acquire();
        }
        catch(Exception exception)
        {
            LoggerFactory.getTraceLogger().error("BrightnessManager", exception);
        }
    }

    public final void releaseWakeLock()
    {
        if(wakeLock != null)
        {
            try
            {
                wakeLock.release();
            }
            catch(Exception exception)
            {
                LoggerFactory.getTraceLogger().error("BrightnessManager", exception);
            }
            // Clearing the field means the next acquireWakeLock builds a new lock.
            wakeLock = null;
        }
    }

    public final void dimScreen()
    {
    	WindowManager.LayoutParams layoutparams = window.getAttributes();
        // The value is saved only while not dimmed, so a second call does not overwrite it with
        // 0.85.
        if(!dimmed)
            originalBrightness = layoutparams.screenBrightness;
        // Any saved value at or below 0.85 is replaced by 0.85. For example, 0.3 or the system
        // default of -1 becomes 0.85 and is restored later. At 0.9 nothing changes and dimmed
        // stays false.
        if(originalBrightness <= 0.85F)
        {
            dimmed = true;
            layoutparams.screenBrightness = 0.85F;
            window.setAttributes(layoutparams);
        }
    }

    public final void restoreBrightness()
    {
        if(dimmed)
        {
            dimmed = false;
            WindowManager.LayoutParams layoutparams = window.getAttributes();
            layoutparams.screenBrightness = originalBrightness;
            window.setAttributes(layoutparams);
        }
    }
}
