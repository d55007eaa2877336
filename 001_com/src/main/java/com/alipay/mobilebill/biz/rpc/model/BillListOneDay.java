/*
 * Serializable holder for one day's bill items and their date string, with a hasMore flag that
 * stays false unless set.
 */
package com.alipay.mobilebill.biz.rpc.model;

import com.alipay.mobilebill.core.model.wealth.WealthBillListItem;

import java.io.Serializable;
import java.util.List;

public class BillListOneDay
  implements Serializable
{
  public List<WealthBillListItem> billListItems;
  public String date;
  public boolean hasMore = false;
}
