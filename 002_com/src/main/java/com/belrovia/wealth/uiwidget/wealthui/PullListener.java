/*
 * Callbacks fired while scrolling a pull and when it ends.
 */
package com.belrovia.wealth.uiwidget.wealthui;

public interface PullListener {

  void onScroll();

  void onPullEnd();

}
