/*
 * Asks QuinoxAgent for the class loader of each bundle that is named in the patch manager's
 * preload-patch list, exists as a bundle and is not yet in the observer's loadedPatchNames. Any
 * throwable ends the run and is logged at debug level.
 */
package com.alipay.mobile.quinox.hotpath;

import com.alipay.mobile.quinox.api.QuinoxAgent;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.Iterator;
import java.util.Set;

/**
 * 预先取得带有预加载补丁的 Bundle 的 ClassLoader
 */
public final class PreLoadRunnable2 implements Runnable {
    final HotPatchObserver observer;

    public PreLoadRunnable2(HotPatchObserver hotPatchObserver) {
        this.observer = hotPatchObserver;
    }

    public final void run() {
        try {
            TraceLogger.d("DynamicRelease", "startHookBundlePreLoad (AndFix) start.");
            // Sets the running thread to normal priority, whatever priority it was started with.
            Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
            Set set = (Set) ReflectUtil.invokeMethod(this.observer.patchManager, "getPreLoadPatchNames");
            if (set != null) {
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    // The bundle lookup drops preload names that have no bundle before the loader
                    // is fetched. The returned loader is discarded, so the call is made only for
                    // its side effects.
                    if (!this.observer.loadedPatchNames.contains(str) && QuinoxAgent.getInstance().findBundleByName(str) != null) {
                        QuinoxAgent.getInstance().findClassLoaderByBundleName(str);
                    }
                }
            }
            TraceLogger.d("DynamicRelease", "startHookBundlePreLoad (AndFix) success.");
        } catch (Throwable th) {
            TraceLogger.d("DynamicRelease", "startHookBundlePreLoad (AndFix) error.", th);
        }
    }
}
