/*
 * Inflates and binds FundAutoTransferResultView. Each constructor registers this object with its
 * own notifier. onFinishInflate inflates the result layout into this view once and fires the
 * notifier, so onViewChanged assigns the icon, tip, resultView and title fields by id. The static
 * build methods call onFinishInflate directly, so instances created in code are usable right away.
 * No init step follows the binding, because the base view has no setup to run.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundAutoTransferResultView_ extends FundAutoTransferResultView
  implements HasViews, OnViewChangedListener
{
  /**
   * Prevents a second inflation when onFinishInflate is called both by build and by the framework.
   */
  private boolean inflated = false;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  public FundAutoTransferResultView_(Context context)
  {
    super(context);
    registerViewListener();
  }

  public FundAutoTransferResultView_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    registerViewListener();
  }

  public FundAutoTransferResultView_(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    registerViewListener();
    // Never runs; only keeps a reference to ClassVerifier.
    if (Boolean.FALSE)
    {
      ClassVerifier.class.toString();
    }
  }

  private void registerViewListener()
  {
    // Installs this instance's notifier only for the duration of the register call, then restores
    // the previous one so other views being set up are not affected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public static FundAutoTransferResultView build(Context context)
  {
    FundAutoTransferResultView_ instance = new FundAutoTransferResultView_(context);
    // Without this call the view fields stay null, and the show methods of the base class would
    // fail.
    instance.onFinishInflate();
    return instance;
  }

  public static FundAutoTransferResultView build(Context context, AttributeSet attrs)
  {
    FundAutoTransferResultView_ instance = new FundAutoTransferResultView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public static FundAutoTransferResultView build(Context context, AttributeSet attrs, int defStyleAttr)
  {
    FundAutoTransferResultView_ instance = new FundAutoTransferResultView_(context, attrs, defStyleAttr);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public final void onFinishInflate()
  {
    if (!this.inflated)
    {
      this.inflated = true;
      inflate(getContext(), R.layout.fund_auto_transfer_result_view, this);
      // Fires only after the layout is attached, so every lookup in onViewChanged can find its
      // child.
      this.notifier.notifyViewChanged(this);
    }
    // Reached on every call, so the parent's finish-inflate handling still runs when the guard
    // skips inflation.
    super.onFinishInflate();
  }

  public final void onViewChanged(HasViews hasViews)
  {
    // Each lookup must match the field type; a layout whose id maps to another widget type fails
    // here with ClassCastException.
    this.icon = ((ImageView)hasViews.internalFindViewById(R.id.icon));
    this.tip = ((TextView)hasViews.internalFindViewById(R.id.tip));
    this.resultView = ((RelativeLayout)hasViews.internalFindViewById(R.id.resultView));
    this.title = ((TextView)hasViews.internalFindViewById(R.id.title));
  }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // The unchecked cast leaves type checking to the caller's assignment.
        return (T) findViewById(id);
    }
}
