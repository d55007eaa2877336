/*
 * Callback pair for a vertical tip: onShow takes a title, a value and preformatted indicator
 * strings, and onShowEnd hides it.
 */
package com.belrovia.wealth.financechart.listener;

/**
 * k线纵向tip
 */
public interface IKLineVerticalTipListener {

    void onShow(String title, String value, String ma5Info,
            String ma10Info, String ma20Info, String macdInfo,
            String djInfo, String rsiInfo, String bbInfo);

    void onShowEnd();
}
