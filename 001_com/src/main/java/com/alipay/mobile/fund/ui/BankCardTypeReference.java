/*
 * Holds BankCardForTransferOut as the generic argument of a fastjson TypeReference. This lets JSON
 * be parsed into that exact type even though Java erases generic type arguments at runtime.
 */
package com.alipay.mobile.fund.ui;

import com.alibaba.fastjson.TypeReference;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.core.model.models.mfund.BankCardForTransferOut;

final class BankCardTypeReference extends TypeReference<BankCardForTransferOut> {
    final FundTransferOutToCardFragment fragment;

    BankCardTypeReference(FundTransferOutToCardFragment fragment) {
        this.fragment = fragment;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
