/*
 * Concrete FundSelectCardView that inflates the fund_select_card_view layout into itself, binds
 * the logo, type, tail, arrow and name views, then runs init. Each constructor registers the
 * instance on a notifier of its own. The first onFinishInflate inflates the children and fires
 * that notifier, which calls onViewChanged. The build factories call onFinishInflate right away,
 * so views made in code are complete when returned.
 */
package com.alipay.mobile.fund.component;

import android.view.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundSelectCardView_ extends FundSelectCardView
  implements HasViews, OnViewChangedListener
{
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public FundSelectCardView_(Context context)
  {
    super(context);
    init_();
  }

  public FundSelectCardView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public FundSelectCardView_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init_();
  }

  /**
   * Restores the previously current notifier after registering, so only this instance's notifier
   * receives the registration.
   */
  private void init_() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public static FundSelectCardView build(Context context) {
    FundSelectCardView_ instance = new FundSelectCardView_(context);
    instance.onFinishInflate();
    return instance;
  }

  public static FundSelectCardView build(Context context, AttributeSet attrs) {
    FundSelectCardView_ instance = new FundSelectCardView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public static FundSelectCardView build(Context context, AttributeSet attrs, int defStyle) {
    FundSelectCardView_ instance = new FundSelectCardView_(context, attrs, defStyle);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public final void onFinishInflate()
  {
    // Guards against inflating the layout twice when onFinishInflate is reached more than once.
    if (!this.alreadyInflated_) {
      this.alreadyInflated_ = true;
      inflate(getContext(), R.layout.fund_select_card_view, this);
      this.onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public final void onViewChanged(HasViews hasViews)
  {
    this.bankLogoView = ((APImageView)hasViews.internalFindViewById(R.id.bankLogoView));
    this.bankcardType = ((TextView)hasViews.internalFindViewById(R.id.bankcardType));
    this.bankcardTail = ((TextView)hasViews.internalFindViewById(R.id.bankcardTail));
    this.arrow = ((ImageView)hasViews.internalFindViewById(R.id.arrow));
    this.bankcardName = ((TextView)hasViews.internalFindViewById(R.id.bankcardName));
    // init comes last because it registers the layout listener and reads the offset dimension, and
    // the card setters that follow rely on the bound fields.
    init();
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }
}
