/*
 * Business adapter implementation whose only override reports red as the title bar colour. Its
 * constructor references ClassVerifier in a branch that never runs.
 */
package com.lorrezo.android.o2oadapter.alipayimpl.biz;

import android.graphics.Color;

import com.alipay.android.hackbyte.ClassVerifier;
import com.lorrezo.android.o2oadapter.api.biz.O2OBizAdapterService;

public class O2OBizAdapterServiceImpl extends O2OBizAdapterService {
    public O2OBizAdapterServiceImpl() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public int getTitleBarColor() {
        return Color.RED;
    }
}
