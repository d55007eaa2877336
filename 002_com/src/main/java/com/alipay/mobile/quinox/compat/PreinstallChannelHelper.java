/*
 * Finds a static doStep(Context, int) on a channel class by reflection when first needed, caches
 * the Method, and invokes it to run a preinstall step. The result is true only when the call
 * returns Boolean.TRUE, and any failure yields false.
 */
package com.alipay.mobile.quinox.compat;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * 通过反射调用预装渠道的doStep
 */
public class PreinstallChannelHelper {

    /**
     * 反射得到的doStep方法
     */
    private static Method doStepMethod;
    /**
     * 反射查找失败后不再重试
     */
    private static boolean initFailed;

    /**
     * 运行预装步骤
     *
     * @param context 上下文
     * @param step 步骤
     * @return boolean
     */
    public static boolean runPreinstallStep(Context context, int step) {
        if (doStepMethod == null) {
            if (initFailed) {
                return false;
            }
            try {
                Class channelEntry = PreinstallChannelHelper.class.getClassLoader().loadClass("com.alipay.android.phone.preinstall.channel.ChannelEntry");
                doStepMethod = channelEntry.getDeclaredMethod("doStep", new Class[]{Context.class, int.class});
                doStepMethod.setAccessible(true);
            } catch (Throwable throwable) {
                // On this first failing call doStepMethod stays null, so the invoke below throws,
                // is caught, and the method still returns false.
                initFailed = true;
            }
        }

        boolean result = false;
        try {
            // The receiver is null because doStep is looked up as a static method.
            Object returnValue = doStepMethod.invoke(null, new Object[]{context, step});
            result = Boolean.TRUE.equals(returnValue);
        } catch (Throwable throwable) {
            result = false;
        }
        return result;
    }
}
