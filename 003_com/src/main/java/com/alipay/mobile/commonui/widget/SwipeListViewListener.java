/*
 * Callback contract for a swipeable list whose rows have front and back views. Listeners hear row
 * clicks, swipe starts, moves, opens and closes, choice-mode start, change and end, batch
 * dismissals, list changes, and reaching the first or last item.
 */
package com.alipay.mobile.commonui.widget;

public abstract interface SwipeListViewListener
{
  public abstract int onChangeSwipeMode(int position);

  public abstract void onChoiceChanged(int position, boolean selected);

  public abstract void onChoiceEnded();

  public abstract void onChoiceStarted();

  public abstract void onClickBackView(int position);

  public abstract void onClickFrontView(int position);

  public abstract void onClosed(int position, boolean fromRight);

  public abstract void onDismiss(int[] positions);

  public abstract void onFirstListItem();

  public abstract void onLastListItem();

  public abstract void onListChanged();

  public abstract void onMove(int position, float x);

  public abstract void onOpened(int position, boolean toRight);

  public abstract void onStartClose(int position, boolean right);

  public abstract void onStartOpen(int position, int action, boolean right);
}
