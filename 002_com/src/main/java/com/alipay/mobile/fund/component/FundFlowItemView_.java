/*
 * Concrete FundFlowItemView that inflates the fund_flow_item layout into itself, binds its child
 * views to the inherited fields and then calls afterView. Each constructor registers the instance
 * with its own OnViewChangedNotifier. The first onFinishInflate inflates the layout and fires that
 * notifier, which calls back onViewChanged to look up each view by id. The build factories run
 * onFinishInflate at once, so the fields are ready before the view is returned for rendering.
 */
package com.alipay.mobile.fund.component;

import android.view.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.wealth.fund.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundFlowItemView_ extends FundFlowItemView
  implements HasViews, OnViewChangedListener
{
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public FundFlowItemView_(Context context)
  {
    super(context);
    init_();
  }

  public FundFlowItemView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public FundFlowItemView_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init_();
  }

  /**
   * Makes this instance's notifier current only for the registration call, then restores the
   * previous one, so the registration goes to this notifier and whatever was current before stays
   * in place.
   */
  private void init_() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  /**
   * A view created in code gets no onFinishInflate from a layout inflater, so the factory calls it
   * to inflate the children and bind the fields.
   */
  public static FundFlowItemView build(Context context) {
    FundFlowItemView_ instance = new FundFlowItemView_(context);
    instance.onFinishInflate();
    return instance;
  }

  public static FundFlowItemView build(Context context, AttributeSet attrs) {
    FundFlowItemView_ instance = new FundFlowItemView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public static FundFlowItemView build(Context context, AttributeSet attrs, int defStyle) {
    FundFlowItemView_ instance = new FundFlowItemView_(context, attrs, defStyle);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public final void onFinishInflate()
  {
    // The flag limits inflation to once, even if onFinishInflate is reached again, as when the
    // view comes from an XML layout and the inflater also calls it.
    if (!this.alreadyInflated_) {
      this.alreadyInflated_ = true;
      inflate(getContext(), R.layout.fund_flow_item, this);
      this.onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public final void onViewChanged(HasViews hasViews)
  {
    this.contentLayout = hasViews.internalFindViewById(R.id.contentLayout);
    this.flowLine = ((ImageView)hasViews.internalFindViewById(R.id.flowLine));
    this.flowLineContainer = hasViews.internalFindViewById(R.id.flowLineContainer);
    this.flowTitle = ((TextView)hasViews.internalFindViewById(R.id.flowTitle));
    this.flowIcon = ((ImageView)hasViews.internalFindViewById(R.id.flowIcon));
    this.lineLayout = hasViews.internalFindViewById(R.id.lineLayout);
    this.flowTip = ((TextView)hasViews.internalFindViewById(R.id.flowTip));
    // Runs only after every field above is bound, so afterView can use them.
    afterView();
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }
}
