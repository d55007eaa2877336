/*
 * Serializable holder of one stock's summary fields, such as code, name, market, price, change
 * amount and rate, market value, turnover and delay state. Every value, numeric ones included, is
 * kept as a string, and all fields start null.
 */
package com.alipay.stockassetcore.common.service.facade.model;

import com.alipay.stockassetcore.common.service.facade.util.ToString;

import java.io.Serializable;

public class StockSummaryInfo extends ToString
  implements Serializable
{
  public String delayState;
  public String delayTime;
  public String delayView;
  public String market;
  public String nowPrice;
  public String priceChangeRatioState;
  public String quotationTime;
  public String quoteState;
  public String riseOrDeclineRangAmout;
  public String riseOrDeclineRangRate;
  public String stockCode;
  public String stockId;
  public String stockName;
  public String stockState;
  public String stockTradeStatus;
  public String subType;
  public String totalMarketValue;
  public String totalMarketValueView;
  public String turnoverRate;
  public String type;
}
