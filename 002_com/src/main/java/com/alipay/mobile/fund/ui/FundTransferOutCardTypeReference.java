package com.alipay.mobile.fund.ui;

import com.alibaba.fastjson.TypeReference;
import com.alipay.android.hackbyte.ClassVerifier;

/**
 * fastjson TypeReference subclass. The fragment reference is stored but not read within this
 * class.
 */
final class FundTransferOutCardTypeReference extends TypeReference
{
  final FundTransferOutToCardFragment fragment;

  FundTransferOutCardTypeReference(FundTransferOutToCardFragment paramFundTransferOutToCardFragment)
  {
    this.fragment = paramFundTransferOutToCardFragment;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }
}
