/*
 * Callback for a chart legend: redraw it, set the left and right entries, and update or toggle
 * region 2's legend.
 */
package com.belrovia.wealth.financechart.view.kline;

public abstract interface IKLineLegendListener
{
  public abstract void draw();

  public abstract void updateLegend(String leftText, int leftColor, int leftIndex, String rightText, int rightColor, int rightIndex);

  public abstract void updateRegion2Legend(int index, int color, String text, int textColor, boolean visible);
}
