/*
 * Hooks a single tracking advice into a fixed set of framework methods so that app start, activity
 * lifecycle, back-press, finish and touch dispatch can be observed. The registration happens
 * inside the constructor, so it takes effect each time a MetaInfo is created through the
 * framework's BaseMetaInfo loading path.
 */
package com.alipay.android.phone.mobilesdk.tianyanadapter;

import com.alipay.mobile.aspect.FrameworkPointCutManager;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.tianyanadapter.autotracker.advice.FrameworkTrackAdvice;

/**
 * Each BaseActivity hook is paired with the same hook on BaseFragmentActivity, so both activity
 * base classes are tracked alike.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {

        // Each string gives return type, fully qualified class and method, and simple parameter
        // type names, and all fifteen share one FrameworkTrackAdvice instance.
        FrameworkPointCutManager.getInstance().registerPointCutAdvice(new String[]{
                "void com.alipay.mobile.core.impl.MicroApplicationContextImpl.doStartApp(String, String, Bundle)",
                "void com.alipay.mobile.framework.app.ui.BaseActivity.onResume()",
                "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onResume()",
                "void com.alipay.mobile.framework.app.ui.BaseActivity.onWindowFocusChanged(boolean)",
                "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onWindowFocusChanged(boolean)",
                "void com.alipay.mobile.framework.app.ui.BaseActivity.onCreate(Bundle)",
                "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onCreate(Bundle)",
                "void com.alipay.mobile.framework.app.ui.BaseActivity.onPause()",
                "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onPause()",
                "void com.alipay.mobile.framework.app.ui.BaseActivity.onBackPressed()",
                "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onBackPressed()",
                "void com.alipay.mobile.framework.app.ui.BaseActivity.finish()",
                "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.finish()",
                "boolean com.alipay.mobile.framework.app.ui.BaseFragmentActivity.dispatchTouchEvent(MotionEvent)",
                "boolean com.alipay.mobile.framework.app.ui.BaseActivity.dispatchTouchEvent(MotionEvent)"
        }, new FrameworkTrackAdvice());
    }
}
