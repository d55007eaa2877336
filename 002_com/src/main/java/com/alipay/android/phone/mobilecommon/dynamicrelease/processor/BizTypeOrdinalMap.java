/*
 * Builds a lookup table from each DynamicResourceBizType ordinal to a fixed case number (HOTPATCH
 * 1, BUNDLE 2, BIRDNEST 3, CMD 4, RESOURCE 5), so a switch on the type can index by ordinal
 * instead of relying on the order of the constants.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor;

import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;

final class BizTypeOrdinalMap {
    static final int[] $SwitchMap$com$alipay$mobileappcommon$biz$rpc$dynamic$model$wrapper$DynamicResourceBizType;

    static {
        // Sized from values(), so every ordinal() is a valid index; any slot not filled below
        // stays 0.
        int[] ordinals = new int[DynamicResourceBizType.values().length];
        // Each assignment is guarded on its own, so a constant missing at run time only leaves its
        // own slot at 0.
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
