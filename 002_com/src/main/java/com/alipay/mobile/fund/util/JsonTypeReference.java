package com.alipay.mobile.fund.util;

import com.alibaba.fastjson.TypeReference;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.core.model.models.mfund.BankCardForTransferOut;

import java.util.ArrayList;

/**
 * Its type argument tells fastjson to build BankCardForTransferOut items; it adds nothing besides
 * the constructor.
 */
final class JsonTypeReference extends TypeReference<ArrayList<BankCardForTransferOut>>
{
    /**
     * The branch never runs because Boolean.FALSE unboxes to false; it only references
     * ClassVerifier.
     */
    JsonTypeReference()
    {
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }
}
