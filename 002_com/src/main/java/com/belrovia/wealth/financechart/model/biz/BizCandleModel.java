/*
 * A pillar model with one extra float, lastClosePointValue, for candle drawing.
 */
package com.belrovia.wealth.financechart.model.biz;

public class BizCandleModel extends BizPillarModel {

    public float lastClosePointValue;

}
