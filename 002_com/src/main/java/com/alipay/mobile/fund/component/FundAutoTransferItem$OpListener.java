package com.alipay.mobile.fund.component;

/**
 * Each callback receives the id given to setBizId, always 0 or more.
 */
public interface FundAutoTransferItem$OpListener
{
  public abstract void onDelete(int paramInt);
  
  public abstract void onEdit(int paramInt);
  
  public abstract void onTitleClick(int paramInt);
}
