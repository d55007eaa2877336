/*
 * Receives title and value strings for price, change, range and volume to show a horizontal tip,
 * then a call to hide it.
 */
package com.belrovia.wealth.financechart.listener;

/**
 * k线横向tip
 */
public interface IKLineHorizontalTipListener {

    void onShow(String lineTitle, String priceTitle, String price, String changeTitle, String change, String rangeTitle, String range, String volumeInfo);

    void onShowEnd();
}
