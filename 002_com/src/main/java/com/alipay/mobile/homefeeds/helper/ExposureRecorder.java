/*
 * Records a card's exposure by feed ID and splitting type.
 */
package com.alipay.mobile.homefeeds.helper;

public interface ExposureRecorder {
    void recordExposure(String feedId, String cardSplittingType);
}
