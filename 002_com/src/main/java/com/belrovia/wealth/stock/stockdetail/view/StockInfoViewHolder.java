/*
 * Holds one stock info row's containers, info view and price, change, change rate, status, time,
 * volume and turnover text views. The byte constructor ignores its argument and delegates to the
 * private one.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.widget.LinearLayout;
import android.widget.TextView;

final class StockInfoViewHolder
{
  LinearLayout infoContainer;
  SDStockDetailInfoView infoView;
  LinearLayout priceContainer;
  TextView priceText;
  TextView changeText;
  TextView changeRateText;
  TextView statusText;
  TextView timeText;
  TextView volumeText;
  TextView turnoverText;

  private StockInfoViewHolder() {}

  StockInfoViewHolder(byte b) {
    this();
  }
}
