/*
 * Public form of the ordinal-to-case table for DynamicResourceBizType: HOTPATCH maps to 1, BUNDLE
 * to 2, BIRDNEST to 3, CMD to 4 and RESOURCE to 5, and any other ordinal maps to 0.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.handlers;

import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;

public final class BizTypeSwitchMap {
    public static final int[] $SwitchMap$com$alipay$mobileappcommon$biz$rpc$dynamic$model$wrapper$DynamicResourceBizType;

    static {
        // Array length equals the number of constants, so indexing by any ordinal() stays in
        // range.
        int[] ordinals = new int[DynamicResourceBizType.values().length];
        // A NoSuchFieldError for one constant is swallowed, so the table still loads and only that
        // slot stays 0.
        try {
            ordinals[DynamicResourceBizType.HOTPATCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[DynamicResourceBizType.BUNDLE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            ordinals[DynamicResourceBizType.BIRDNEST.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            ordinals[DynamicResourceBizType.CMD.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            ordinals[DynamicResourceBizType.RESOURCE.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        $SwitchMap$com$alipay$mobileappcommon$biz$rpc$dynamic$model$wrapper$DynamicResourceBizType = ordinals;
    }
}
