/*
 * Callback through which a list hands one EnableRecommendedInterface item and an int to the code
 * that operates on it.
 */
package com.alipay.mobile.contactsapp.adapter;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.EnableRecommendedInterface;

public abstract interface ItemOperateInterface
{
  public abstract void operateItem(EnableRecommendedInterface paramEnableRecommendedInterface, int paramInt);
}
