/*
 * Declares a placing check that returns a PlacingResultPB.
 */
package com.alipay.finscbff.trade.placingEntry;

public interface TradePlacingEntry {
    PlacingResultPB check();
}
