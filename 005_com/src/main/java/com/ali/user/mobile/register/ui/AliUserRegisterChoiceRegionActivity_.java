/*
 * Binds the region-picker screen's title bar, letter index and pinned-header list, then calls
 * init. It uses the same sequence as the register screen: the notifier is current only during
 * super.onCreate, then setting the layout fires onViewChanged.
 */
package com.ali.user.mobile.register.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUBladeView;
import com.alipay.mobile.commonui.widget.APPinnedHeaderListView;
import com.alipay.mobile.commonui.widget.APTitleBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AliUserRegisterChoiceRegionActivity_ extends AliUserRegisterChoiceRegionActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Belongs to this instance and is triggered from every setContentView overload.
   */
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  @Override
  public final void onCreate(Bundle paramBundle)
  {
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    // Must follow the restore. Its notify fills the three fields, then init runs.
    setContentView(R.layout.activity_register_region);
  }

  @Override
  public final void onViewChanged(HasViews paramHasViews)
  {
    this.mRegisterTitle = ((APTitleBar)paramHasViews.internalFindViewById(R.id.register_region_title));
    this.mLetterView = ((AUBladeView)paramHasViews.internalFindViewById(R.id.contacts_letters_list));
    this.mListView = ((APPinnedHeaderListView)paramHasViews.internalFindViewById(R.id.register_list));
    // Called only after mRegisterTitle, mLetterView and mListView are assigned.
    init();
  }

  @Override
  public final void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Runs after the layout is installed so the id lookups succeed. A repeat call re-binds the
    // fields and reruns init.
    this.viewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.viewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.viewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public <T extends View> T internalFindViewById(int paramInt)
  {
    return (T) findViewById(paramInt);
  }
}
