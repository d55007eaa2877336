package com.alipay.mobile.fund.biz;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.Map;

/**
 * Host for transfer-out pages: it moves between pages and holds a parameter map shared across
 * them.
 */
public abstract interface FundTransferOutHost
{
  // always String; the other branch only keeps a reference to ClassVerifier
  public static final Class hostClass = Boolean.TRUE ? String.class : ClassVerifier.class;

  public abstract void gotoPage(String paramString);

  public abstract void openPage(String paramString, Bundle paramBundle);

  public abstract void setParams(Map paramMap);

  public abstract Map getParams();
}
