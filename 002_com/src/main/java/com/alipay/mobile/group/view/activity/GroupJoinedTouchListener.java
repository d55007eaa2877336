/*
 * Touch listener that, on any touch, makes the list focusable and gives it focus, then hides the
 * soft keyboard tied to the search bar's input box.
 */
package com.alipay.mobile.group.view.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;

final class GroupJoinedTouchListener
  implements View.OnTouchListener
{
  final GroupJoinedActivity activity;
  
  GroupJoinedTouchListener(GroupJoinedActivity paramGroupJoinedActivity)
  {
    this.activity = paramGroupJoinedActivity;
  }
  
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.activity.listView.setFocusable(true);
    this.activity.listView.setFocusableInTouchMode(true);
    this.activity.listView.requestFocus();
    InputMethodManager localInputMethodManager = (InputMethodManager)this.activity.getSystemService("input_method");
    localInputMethodManager.hideSoftInputFromWindow(this.activity.searchBar.getmSearchBarInputBox().getWindowToken(), 0);
    // Returning false leaves the event unconsumed, so the view still gets its normal touch
    // handling.
    return false;
  }
}
