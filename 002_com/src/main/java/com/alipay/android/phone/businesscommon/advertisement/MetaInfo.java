/*
 * Bundle entry point. On construction it hooks the advertisement advices into activity lifecycle
 * methods and registers the service implementation with the framework.
 */
package com.alipay.android.phone.businesscommon.advertisement;

import com.alipay.android.phone.businesscommon.advertisement.trigger.AdOnFinishAdvice;
import com.alipay.android.phone.businesscommon.advertisement.trigger.AdOnResumeAdvice;
import com.alipay.mobile.aspect.FrameworkPointCutManager;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.android.phone.businesscommon.advertisement.impl.AdvertisementServiceImpl;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // Each advice lists both BaseActivity and BaseFragmentActivity, so pages built on either
        // base class are covered.
        FrameworkPointCutManager.getInstance().registerPointCutAdvice(
                new String[]{
                        "void com.alipay.mobile.framework.app.ui.BaseActivity.onResume()",
                        "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onResume()"},
                new AdOnResumeAdvice()
        );
        FrameworkPointCutManager.getInstance().registerPointCutAdvice(
                new String[]{
                        "void com.alipay.mobile.framework.app.ui.BaseActivity.finish()",
                        "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.finish()"},
                new AdOnFinishAdvice());

        addLazyService(AdvertisementService.class, AdvertisementServiceImpl.class);
    }
}
