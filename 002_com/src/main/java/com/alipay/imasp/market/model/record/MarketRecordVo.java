/*
 * Empty final class holding no data; it cannot be subclassed.
 */
package com.alipay.imasp.market.model.record;

public final class MarketRecordVo  {

}
