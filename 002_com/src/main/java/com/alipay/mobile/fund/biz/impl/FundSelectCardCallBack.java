package com.alipay.mobile.fund.biz.impl;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

/**
 * Called by the card picker: getCards supplies the list and onCardSelected reports the chosen
 * card.
 */
public abstract interface FundSelectCardCallBack
{
  // always String; the other branch only keeps a reference to ClassVerifier
  public static final Class stringClass = Boolean.TRUE ? String.class : ClassVerifier.class;

  public abstract void onCardSelected(String paramString1, String paramString2);

  public abstract List getCards();
}
