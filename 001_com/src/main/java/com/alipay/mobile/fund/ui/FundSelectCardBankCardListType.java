/*
 * Captures the full generic type List<BaseBankCard> through fastjson's TypeReference, so a JSON
 * array can be parsed into typed bank cards despite type erasure.
 */
package com.alipay.mobile.fund.ui;

import com.alibaba.fastjson.TypeReference;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.core.model.models.bank.BaseBankCard;

import java.util.List;

final class FundSelectCardBankCardListType extends TypeReference<List<BaseBankCard>> {
    final FundSelectCardActivity activity;

    FundSelectCardBankCardListType(FundSelectCardActivity fundSelectCardActivity) {
        this.activity = fundSelectCardActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
