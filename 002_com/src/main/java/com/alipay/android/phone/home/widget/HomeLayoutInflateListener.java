/*
 * Takes the view handed back when an asynchronous layout inflation finishes and stores it as the
 * layout view of the HomeWidgetGroup given at construction.
 */
package com.alipay.android.phone.home.widget;

import android.view.View;

import com.alipay.android.phone.home.util.AsyncLayoutInflater;

final class HomeLayoutInflateListener
  implements AsyncLayoutInflater.OnInflateFinishedListener
{
  final HomeWidgetGroup group;

  HomeLayoutInflateListener(HomeWidgetGroup paramHomeWidgetGroup)
  {
    this.group = paramHomeWidgetGroup;
  }

  public final void onInflateFinished(View paramView)
  {
    this.group.homeLayoutView = paramView;
  }
}
