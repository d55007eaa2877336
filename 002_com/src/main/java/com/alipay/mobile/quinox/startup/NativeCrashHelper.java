/*
 * Marks a native crash stack as useless when the stack is empty or matches a fixed set of markers.
 * The markers are a LinearAlloc capacity overflow, the GCDaemon or RenderThread thread, a libhwui
 * render-thread loop frame, or the LogAppendWorker thread inside a logging-context run.
 */
package com.alipay.mobile.quinox.startup;

import android.text.TextUtils;

class NativeCrashHelper {

    /**
     * 判断是否是无效的Crash
     */
    static boolean isUselessCrash(String nativeStack) {
        return TextUtils.isEmpty(nativeStack) || (
                (nativeStack.contains("dvmLinearAlloc") && nativeStack.contains("LinearAlloc exceeded capacity"))
                        ||
                        nativeStack.contains("Thread Name: 'GCDaemon'")
		                ||
                        nativeStack.contains("/system/lib/libhwui.so (_ZN7android10uirenderer12renderthread12RenderThread10threadLoopEv)")
                        ||
                        nativeStack.contains("Thread Name: 'RenderThread'")
                        ||
                        (nativeStack.contains("com.alipay.mobile.common.logging.d.run(LogContextImpl.java") && nativeStack.contains("Thread Name: 'LogAppendWorker'"))
		);
    }

}
