/*
 * A fastjson TypeReference whose type argument, BankCardForTransferOutPB, is what fastjson reads
 * from the superclass to know the target type when parsing; the constructor also keeps the owning
 * fragment.
 */
package com.alipay.mobile.fund.ui;

import com.alibaba.fastjson.TypeReference;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.core.model.models.mfund.BankCardForTransferOutPB;

final class FundTransferOutTypeReference extends TypeReference<BankCardForTransferOutPB>
{
  final FundTransferOutToCardFragment fragment;

  FundTransferOutTypeReference(FundTransferOutToCardFragment paramFundTransferOutToCardFragment)
  {
    this.fragment = paramFundTransferOutToCardFragment;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }
}
