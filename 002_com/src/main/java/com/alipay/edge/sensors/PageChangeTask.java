/*
 * Background task that turns one hooked lifecycle execution into a page switch: after an onResume
 * of either base activity class, the runtime class name of the resumed object becomes the page
 * name given to KCartSensorEntry.
 */
package com.alipay.edge.sensors;

final class PageChangeTask implements Runnable {

    final PageAdvice advice;
    final Object target;
    final String pageName;

    PageChangeTask(PageAdvice advice, Object target, String pageName) {
        this.advice = advice;
        this.target = target;
        this.pageName = pageName;
    }

    @Override
    public void run() {
        // The page is named by the target's concrete class and not by the base class in the
        // pointcut, so a resumed subclass passes its own fully qualified name.
        String targetClassName = target.getClass().getName();
        if (pageName.equals("void com.alipay.mobile.framework.app.ui.BaseActivity.onResume()")
                || pageName.equals("void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onResume()")) {
            KCartSensorEntry.startOrSwitchNewPage(targetClassName);
        } else if (pageName.equals("void com.alipay.mobile.framework.app.ui.BaseActivity.onPause()")
                || pageName.equals("void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onPause()")) {

        }
    }
}
