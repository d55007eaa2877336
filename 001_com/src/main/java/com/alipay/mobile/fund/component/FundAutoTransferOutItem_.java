/*
 * Does the layout inflation and view binding for FundAutoTransferOutItem. Each constructor
 * registers this object with its own notifier. onFinishInflate then inflates the row layout into
 * this view once and fires the notifier, which runs onViewChanged to look up every child by id and
 * call init. The static build methods call onFinishInflate themselves, so rows created in code,
 * such as those in a list, get their children without XML inflation.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundAutoTransferOutItem_ extends FundAutoTransferOutItem
  implements HasViews, OnViewChangedListener
{
  /**
   * Keeps the layout from being inflated twice when onFinishInflate runs both from build and from
   * the framework.
   */
  private boolean inflated = false;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  public FundAutoTransferOutItem_(Context context)
  {
    super(context);
    registerViewListener();
  }

  public FundAutoTransferOutItem_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    registerViewListener();
  }

  public FundAutoTransferOutItem_(Context context, AttributeSet attrs, int defStyle)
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
    // Swaps in this instance's notifier so the static register call attaches to it, then restores
    // the previous notifier so other views being set up keep theirs.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public static FundAutoTransferOutItem build(Context context)
  {
    FundAutoTransferOutItem_ instance = new FundAutoTransferOutItem_(context);
    // Calling onFinishInflate here is what inflates and binds the children; an instance made with
    // the bare constructor has null view fields.
    instance.onFinishInflate();
    return instance;
  }

  public static FundAutoTransferOutItem build(Context context, AttributeSet attrs)
  {
    FundAutoTransferOutItem_ instance = new FundAutoTransferOutItem_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public static FundAutoTransferOutItem build(Context context, AttributeSet attrs, int defStyleAttr)
  {
    FundAutoTransferOutItem_ instance = new FundAutoTransferOutItem_(context, attrs, defStyleAttr);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public final void onFinishInflate()
  {
    if (!this.inflated)
    {
      this.inflated = true;
      inflate(getContext(), R.layout.fund_auto_transfer_out_list_item, this);
      // Notifying only after inflate ensures every id lookup in onViewChanged finds its child.
      this.notifier.notifyViewChanged(this);
    }
    // The super call runs on every invocation, including repeated ones.
    super.onFinishInflate();
  }

  public final void onViewChanged(HasViews hasViews)
  {
    this.tableIconView = ((ImageView)hasViews.internalFindViewById(R.id.tableIconView));
    this.edit = ((Button)hasViews.internalFindViewById(R.id.edit));
    this.tableRightText = ((TextView)hasViews.internalFindViewById(R.id.tableRightText));
    this.operateBtnLayout = ((FrameLayout)hasViews.internalFindViewById(R.id.operateBtnLayout));
    this.tableLeftText = ((TextView)hasViews.internalFindViewById(R.id.tableLeftText));
    this.delete = ((Button)hasViews.internalFindViewById(R.id.delete));
    this.titleView = hasViews.internalFindViewById(R.id.titleView);
    this.bizItemList = ((LinearLayout)hasViews.internalFindViewById(R.id.bizItemList));
    // init comes last because it uses delete, edit and titleView, which are only non-null after
    // the assignments above.
    init();
  }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // The cast is unchecked, so a caller that expects the wrong view type gets a
        // ClassCastException at the assignment.
        return (T) findViewById(id);
    }
}
