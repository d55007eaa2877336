/*
 * Subclass of the raw fastjson TypeReference, with no type argument. It holds only a reference to
 * the select-card activity.
 */
package com.alipay.mobile.fund.ui;

import com.alibaba.fastjson.TypeReference;
import com.alipay.android.hackbyte.ClassVerifier;

final class SelectCardTypeReference extends TypeReference {
    final FundSelectCardActivity activity;

    SelectCardTypeReference(FundSelectCardActivity fundSelectCardActivity) {
        this.activity = fundSelectCardActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
