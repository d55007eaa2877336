/*
 * Callback for a horizontal scroll offset, noting whether touch caused it.
 */
package com.belrovia.wealth.financechart.view.kline;

public abstract interface IKLineHorizontalScrollListener
{
  public abstract void onScroll(int offset, boolean isTouch);
}
