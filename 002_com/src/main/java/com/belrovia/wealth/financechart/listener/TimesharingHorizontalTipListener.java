/*
 * Like the k-line horizontal tip but without volume text: it shows title and value strings, then
 * hides them.
 */
package com.belrovia.wealth.financechart.listener;

public interface TimesharingHorizontalTipListener {

    void onShow(String lineTitle, String priceTitle, String price,String changeTitle, String change, String rangeTitle, String range);

    void onShowEnd();
}
