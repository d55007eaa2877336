/*
 * fastjson TypeReference subclass that only stores the card transfer-out fragment it was created
 * for; the shown code adds no other behaviour.
 */
package com.alipay.mobile.fund.ui;

import com.alibaba.fastjson.TypeReference;
import com.alipay.android.hackbyte.ClassVerifier;

final class CardFragmentTypeReference extends TypeReference
{
    final FundTransferOutToCardFragment fragment;

    CardFragmentTypeReference(FundTransferOutToCardFragment fundtransferouttocardfragment)
    {
        super();
        fragment = fundtransferouttocardfragment;
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }
}
