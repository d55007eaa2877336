package com.alipay.mobile.fund.ui;

import com.alibaba.fastjson.TypeReference;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.core.model.models.bank.BaseBankCard;
import java.util.List;

/**
 * fastjson TypeReference subclass holding the select-card activity; it adds no behaviour of its
 * own.
 */
final class SelectCardTypeReference extends TypeReference<List<BaseBankCard>> {
    final FundSelectCardActivity activity;

    SelectCardTypeReference(FundSelectCardActivity fundSelectCardActivity) {
        this.activity = fundSelectCardActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
