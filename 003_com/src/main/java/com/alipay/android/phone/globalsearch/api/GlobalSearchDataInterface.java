/*
 * Declares String accessors for a search item's display and action data, plus clientTemplateId,
 * the same default string that GlobalSearchModel's constructors assign to templateId.
 */
package com.alipay.android.phone.globalsearch.api;

import com.alipay.android.hackbyte.ClassVerifier;

public abstract interface GlobalSearchDataInterface
{
  public static final String clientTemplateId = "WALLET-SEARCH|DefaultCell";
  public static final Class sInjector = begin$sInjector();

  public static Class begin$sInjector()
  {
    Class c;
    if (Boolean.TRUE)
      c = String.class;
    else
      c = ClassVerifier.class;
    return c;
  }

  public abstract String getActionParam();

  public abstract String getActionType();

  public abstract String getButtonName();

  /**
   * getClientTemplateId is declared separately, so an implementation may return something other
   * than the constant above.
   */
  public abstract String getClientTemplateId();

  public abstract String getDesc();

  public abstract String getDiscount();

  public abstract String getIcon();

  public abstract String getName();

  public abstract String getPrice();

  public abstract String getShotword();
}
