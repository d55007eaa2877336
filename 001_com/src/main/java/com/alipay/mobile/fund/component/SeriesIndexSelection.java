package com.alipay.mobile.fund.component;

import org.achartengine.model.SeriesSelection;

/**
 * A simple class that contains information on a value taken by a specific point on a series.
 * 
 */
public class SeriesIndexSelection extends SeriesSelection {
  /** The selected index. */
  int selectedIndex;

  /**
   * Builds a new point series selection instance.
   * 
   * @param seriesIndex the series index
   * @param pointIndex the point index
   * @param selectedIndex the selection index
   * @param x the x value for the point
   * @param y the y value for the point
   */
  public SeriesIndexSelection(int seriesIndex, int pointIndex, int selectedIndex, double x, double y) {
    super(seriesIndex, pointIndex, x, y);
    // Package-private with no getter. It is stored alongside the series and point indices kept by
    // SeriesSelection.
    this.selectedIndex = selectedIndex;
  }
}
