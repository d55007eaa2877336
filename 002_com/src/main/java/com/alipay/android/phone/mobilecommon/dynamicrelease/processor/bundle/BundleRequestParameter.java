/*
 * Builds the request parameter for the BUNDLE resource type, carrying the current bundle version
 * and, when there are any, one resId/resVersion pair per entry of the map that BundleUpdateReader
 * returns for the context.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.bundle;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseRequestParameter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceIdv;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceParam;

import java.util.ArrayList;
import java.util.Map;

public final class BundleRequestParameter implements DynamicReleaseRequestParameter {
    public BundleRequestParameter(Context context) {
        this.context = context;
    }

    @Override
    public final DynamicResourceParam getRequestParam() {
        DynamicResourceParam param = new DynamicResourceParam();
        param.bizType = DynamicResourceBizType.BUNDLE;
        param.updateVersion = LoggerFactory.getLogContext().getBundleVersion();
        Map<String, String> existedBundles = BundleUpdateReader.getUpdateBundleMap(context);
        // isEmpty is called directly, so the reader must return a map rather than null; an empty
        // map leaves dynamicResourceIdv unset, and the request then carries only the type and the
        // version.
        if (!existedBundles.isEmpty()) {
            param.dynamicResourceIdv = new ArrayList<DynamicResourceIdv>(
                    existedBundles.size());
            // Entries follow the map's key iteration order; for example two stored bundles give a
            // list of two DynamicResourceIdv objects, each holding that bundle's id and version
            // string.
            for (String resId : existedBundles.keySet()) {
                DynamicResourceIdv dynamicResourceIdv = new DynamicResourceIdv();
                dynamicResourceIdv.resId = resId;
                dynamicResourceIdv.resVersion = existedBundles.get(resId);
                param.dynamicResourceIdv.add(dynamicResourceIdv);
            }
        }
        return param;
    }

    Context context;
}
