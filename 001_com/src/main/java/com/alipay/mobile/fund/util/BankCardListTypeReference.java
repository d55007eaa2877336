/*
 * Fastjson type token that keeps the generic type ArrayList<BankCardForTransferOut> at runtime, so
 * PBUtil.parseBankCards can parse a JSON array into that list type.
 */
package com.alipay.mobile.fund.util;

import com.alibaba.fastjson.TypeReference;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.core.model.models.mfund.BankCardForTransferOut;

import java.util.ArrayList;

final class BankCardListTypeReference extends TypeReference<ArrayList<BankCardForTransferOut>> {
    BankCardListTypeReference() {
        super();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
