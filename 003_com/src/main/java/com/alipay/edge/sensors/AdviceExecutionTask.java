/*
 * Runs off the main thread after a hooked lifecycle method finishes. For an onResume of either
 * base activity class, it hands the runtime class name of the resumed object to KCartSensorEntry
 * as the page name.
 */
package com.alipay.edge.sensors;

import com.alipay.android.hackbyte.ClassVerifier;

final class AdviceExecutionTask implements Runnable {
    final KCartAdvice advice;
    final Object target;
    final String methodSignature;

    AdviceExecutionTask(KCartAdvice advice, Object target, String methodSignature) {
        this.advice = advice;
        this.target = target;
        this.methodSignature = methodSignature;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // This is the runtime class of the object, not the base class in the signature, so a
        // subclass of BaseActivity reports its own name.
        String className = this.target.getClass().getName();
        if (!this.methodSignature.equals("void com.alipay.mobile.framework.app.ui.BaseActivity.onResume()") && !this.methodSignature.equals("void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onResume()")) {
            if (this.methodSignature.equals("void com.alipay.mobile.framework.app.ui.BaseActivity.onPause()") || this.methodSignature.equals("void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onPause()")) {
                ;
            }

        } else {
            KCartSensorEntry.startOrSwitchNewPage(className);
        }
    }
}
