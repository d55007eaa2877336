/*
 * Aspect advice that acts only before onResume or onPause runs on an activity whose simple class
 * name is H5Activity, and only while NfcH5Plugin.currentAppId is set. Resume starts an
 * EnableDispatchTask and pause starts a DisableDispatchTask, each on a new thread. Those tasks
 * then decide from stored preferences whether to touch NFC foreground dispatch. Every other
 * callback does nothing.
 */
package com.alipay.mobile.nfc;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 
 * 描述: H5Activity切换到前台/后台时开启或关闭NFC前台调度
 *
 */
public class NFCH5ActivityAdvice implements Advice{

    public NFCH5ActivityAdvice() {
        // keeps ClassVerifier referenced, never executed
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /* (non-Javadoc)
     * @see com.alipay.mobile.aspect.Advice#onCallBefore(java.lang.String, java.lang.Object, java.lang.Object[])
     */
    @Override
	public void onCallBefore(String pattern, Object target, Object[] arguments) {
		
	}
	
	 /* (non-Javadoc)
     * @see com.alipay.mobile.aspect.Advice#onCallAfter(java.lang.String, java.lang.Object, java.lang.Object[])
     */
    @Override
	public void onCallAfter(String pattern, Object target, Object[] arguments) {
		
	}
	
	 /* (non-Javadoc)
     * @see com.alipay.mobile.aspect.Advice#onCallAround(java.lang.String, java.lang.Object, java.lang.Object[])
     */
    @Override
	public Pair onCallAround(String pattern, Object target, Object[] arguments) {
		
		return null;
	}
	
    /* (non-Javadoc)
     * @see com.alipay.mobile.aspect.Advice#onExecutionBefore(java.lang.String, java.lang.Object, java.lang.Object[])
     */
    @Override
	public void onExecutionBefore(String pattern, Object target, Object[] arguments) {
        try {
            // A target that is not an Activity throws ClassCastException here, which the catch
            // below logs.
            Activity activity = (Activity) target;
            // Matching on the simple name alone means a class called H5Activity in any package
            // qualifies.
            if (activity.getClass().getSimpleName().equals("H5Activity")) {
                // A null or empty id starts no task, which also keeps the tasks'
                // currentAppId.equals call from running without an id at that moment.
                if (!TextUtils.isEmpty(NfcH5Plugin.currentAppId)) {
                    // Patterns are compared against the exact strings registered in MetaInfo, so
                    // changing one side without the other makes this branch silently do nothing.
                    // Each event gets its own thread, and nothing orders those threads against
                    // each other.
                    if ("void com.alipay.mobile.framework.app.ui.BaseActivity.onResume()".equals(pattern) || "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onResume()".equals(pattern)) {
                        //调用前台调度onResume
                        new Thread(new EnableDispatchTask(this, activity)).start();
                    } else if ("void com.alipay.mobile.framework.app.ui.BaseActivity.onPause()".equals(pattern) || "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onPause()".equals(pattern)) {
                        //调用前台调度onPause
                        new Thread(new DisableDispatchTask(this, activity)).start();
                    }
                }
            }
        } catch (Exception e) {
            // Failures are logged and not rethrown from the advice.
            LoggerFactory.getTraceLogger().error("NFCH5ActivityAdvice", e);
        }
    }
	
	
    /* (non-Javadoc)
     * @see com.alipay.mobile.aspect.Advice#onExecutionAfter(java.lang.String, java.lang.Object, java.lang.Object[])
     */
    @Override
	public void onExecutionAfter(String pattern, Object target, Object[] arguments) {
		
	}
	
	/* (non-Javadoc)
     * @see com.alipay.mobile.aspect.Advice#onExecutionAround(java.lang.String, java.lang.Object, java.lang.Object[])
     */
    @Override
	public Pair onExecutionAround(String pattern, Object target, Object[] arguments) {
		
		return null;
	}

}
