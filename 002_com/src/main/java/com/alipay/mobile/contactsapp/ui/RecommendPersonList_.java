/*
 * Subclass of RecommendPersonList that binds its views through androidannotations. onCreate
 * registers this activity with its own OnViewChangedNotifier. Each setContentView overload then
 * fires that notifier, which calls onViewChanged to look up the list, title bar and error page and
 * then run initData. Views are bound only after a layout is set, and setting the content again
 * binds them again and reruns initData.
 */
package com.alipay.mobile.contactsapp.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.antui.basic.AUNetErrorView;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.contactsapp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecommendPersonList_
  extends RecommendPersonList
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // Makes this instance's notifier current so the registration below lands on it. The previous
    // notifier is restored after super.onCreate so other instances keep theirs.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Set after the notifier swap, so this call fires onViewChanged and binds the views.
    setContentView(R.layout.layout_recommend_person_list);
  }

  public final void onViewChanged(HasViews hasViews)
  {
    this.listView = ((APListView)hasViews.internalFindViewById(R.id.recommendation_list));
    this.titleBar = ((APTitleBar)hasViews.internalFindViewById(R.id.title));
    this.netErrorView = ((AUNetErrorView)hasViews.internalFindViewById(R.id.error_page));
    // Runs only after the three fields are assigned, so initData can use them.
    initData();
  }

  @Override
  public final void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

    /**
     * Unchecked cast of findViewById; asking for the wrong view type fails with ClassCastException
     * where the result is used.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
