/*
 * Chart click area from the charting library that carries an extra integer index.
 */
package com.alipay.mobile.fund.component;

import org.achartengine.chart.ClickableArea;

public class ClickableIndexArea extends ClickableArea {

    int index;
}
