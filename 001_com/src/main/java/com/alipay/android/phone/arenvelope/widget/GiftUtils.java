/*
 * Classifies gift model info as personal or not, using its type field alone.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.giftprod.biz.ar.crowd.rpc.model.ArModelInfo;

public class GiftUtils
{
  public GiftUtils()
  {
    // Never runs; only keeps a reference to ClassVerifier.
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  /**
   * A null or empty type counts as personal; otherwise only an exact match with "001" does.
   * modelInfo itself must not be null.
   */
  public static boolean isPersonalGift(ArModelInfo modelInfo)
  {
    return (TextUtils.isEmpty(modelInfo.type)) || (modelInfo.type.equals("001"));
  }
}
