/*
 * Describes a stock item for sharing; isValid accepts every instance and toBundle writes all eight
 * fields, null strings included.
 */
package com.alipay.share.sdk.openapi;

import android.os.Bundle;

import com.alipay.share.sdk.Constant;

public class APStockObject
  implements APMediaMessage.IMediaObject
{
  /**
   * Stamped with the current time when the object is created, not when it is written to a Bundle.
   */
  public long createTime = System.currentTimeMillis();
  public String stockCode;
  public String stockDesc;
  public String stockExtra;
  public String stockId;
  public String stockName;
  public int stockType;
  public String stockUrl;

  public final boolean isValid()
  {
    return true;
  }

  public final void toBundle(Bundle bundle)
  {
    bundle.putString(Constant.KEY_STOCK_ID, this.stockId);
    bundle.putString(Constant.KEY_STOCK_NAME, this.stockName);
    bundle.putString(Constant.KEY_STOCK_CODE, this.stockCode);
    bundle.putString(Constant.KEY_STOCK_URL, this.stockUrl);
    bundle.putString(Constant.KEY_STOCK_DESC, this.stockDesc);
    bundle.putLong(Constant.KEY_STOCK_CREATE_TIME, this.createTime);
    bundle.putInt(Constant.KEY_STOCK_TYPE, this.stockType);
    bundle.putString(Constant.KEY_STOCK_EXTRA, this.stockExtra);
  }
}
