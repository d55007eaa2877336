/*
 * Builds the request parameter for the BIRDNEST resource type: each call creates a fresh
 * DynamicResourceParam tagged with that type and with the version the log context currently
 * reports.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.birdnest;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseRequestParameter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceParam;

public final class BirdNestRequestParameter implements DynamicReleaseRequestParameter {
    Context context;
    public BirdNestRequestParameter(Context context) {
        this.context = context;
    }

    @Override
    public final DynamicResourceParam getRequestParam() {
        DynamicResourceParam param = new DynamicResourceParam();
        param.bizType = DynamicResourceBizType.BIRDNEST;
        // Read at call time rather than stored in the constructor, so each request carries
        // whatever version the log context holds at that moment.
        param.updateVersion = LoggerFactory.getLogContext().getBirdNestVersion();
        return param;
    }
}
