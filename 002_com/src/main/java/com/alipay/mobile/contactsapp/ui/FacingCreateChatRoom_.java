/*
 * Runs two FacingCreateChatRoom calls, queryOnsite and enterGroup, on background threads and runs
 * the two result handlers on the UI thread. Each call is wrapped in a task object and handed to
 * the androidannotations BackgroundExecutor or UiThreadExecutor. View binding goes through an
 * OnViewChangedNotifier: onCreate registers this instance with it, and every setContentView
 * override fires it. That makes onViewChanged look up the layout's views and fill the superclass
 * fields. The callSuper and super helpers reach the superclass bodies of the four methods this
 * class overrides.
 */
package com.alipay.mobile.contactsapp.ui;

import com.alipay.mobilechat.biz.group.rpc.response.MemberInfoVO;
import java.util.ArrayList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APGridView;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APProgressBar;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.adapter.FacingChatAdapter;
import com.alipay.mobile.contactsapp.widget.APKeyBoardView2;
import com.alipay.mobilechat.biz.group.rpc.response.GroupEnterResult;
import com.alipay.mobilechat.biz.group.rpc.response.OnsiteQueryResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FacingCreateChatRoom_ extends FacingCreateChatRoom
  implements HasViews, OnViewChangedListener
{
  /**
   * Per-instance notifier. It collects only the listeners registered while it is the active
   * notifier, which is the window around super.onCreate in onCreate.
   */
  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

  // Lets the background and UI-thread tasks reach the superclass implementations
  static void callSuperEnterGroup(FacingCreateChatRoom_ paramRoom)
  {
    paramRoom.superEnterGroup();
  }

  static void callSuperQueryOnsite(FacingCreateChatRoom_ paramRoom, LBSLocation paramLBSLocation)
  {
    paramRoom.superQueryOnsite(paramLBSLocation);
  }

  static void callSuperHandleEnterResult(FacingCreateChatRoom_ paramRoom, GroupEnterResult paramGroupEnterResult)
  {
    paramRoom.superHandleEnterResult(paramGroupEnterResult);
  }

  static void callSuperHandleQueryResult(FacingCreateChatRoom_ paramRoom, OnsiteQueryResult paramOnsiteQueryResult)
  {
    paramRoom.superHandleQueryResult(paramOnsiteQueryResult);
  }

  @Override
  public final void queryOnsite(LBSLocation paramLBSLocation)
  {
    // Returns at once; the location and two empty strings are captured in the task, and the query
    // itself runs later on a background thread.
    BackgroundExecutor.execute(new LocationUpdateTask(this, "", "", paramLBSLocation));
  }

  @Override
  public final void handleEnterResult(GroupEnterResult paramGroupEnterResult)
  {
    // A delay of 0L posts the result handling to the UI thread without waiting, so callers on any
    // thread can deliver the result here.
    UiThreadExecutor.runTask("", new GroupEnterResultRunnable(this, paramGroupEnterResult), 0L);
  }

  @Override
  public final void handleQueryResult(OnsiteQueryResult paramOnsiteQueryResult)
  {
    UiThreadExecutor.runTask("", new OnsiteQueryResultRunnable(this, paramOnsiteQueryResult), 0L);
  }

  @Override
  public final void enterGroup()
  {
    // enterGroup returns at once; the superclass body runs later on a background thread.
    BackgroundExecutor.execute(new BackgroundLoadTask(this, "", ""));
  }

  @Override
  public final void onCreate(Bundle paramBundle)
  {
    // replaceNotifier returns the notifier that was active before, so it can be put back once
    // super.onCreate has run and registrations made elsewhere don't land on this instance's
    // notifier.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    // This runs after the previous notifier is restored, and this class's setContentView fires
    // notifyViewChanged, which calls onViewChanged. The superclass onCreate therefore runs before
    // any of the fields filled there are set.
    setContentView(R.layout.layout_face_to_face_chatroom);
  }

  public final void onViewChanged(HasViews paramHasViews)
  {
    // internalFindViewById only delegates to findViewById, so the lookups through paramHasViews
    // and the direct findViewById calls below resolve views the same way.
    this.contentView = ((APRelativeLayout)paramHasViews.internalFindViewById(R.id.facingCodeArea));
    View localView = paramHasViews.internalFindViewById(R.id.confirmEnterChatRoom);
    // The click listener is attached only when the button exists in the layout, but the same id is
    // cast into actionButton below without a check.
    if (localView != null)
      localView.setOnClickListener(new RefreshClickListener(this));
    // Append order fixes list indexes: index 0 holds facingRound1 and index 3 holds facingRound4,
    // and the same holds for realFacingCode1 to 4 below. Each notifyViewChanged appends four more
    // entries, so a second setContentView doubles both lists.
    this.primaryDigitViews.add((APImageView)findViewById(R.id.facingRound1));
    this.primaryDigitViews.add((APImageView)findViewById(R.id.facingRound2));
    this.primaryDigitViews.add((APImageView)findViewById(R.id.facingRound3));
    this.primaryDigitViews.add((APImageView)findViewById(R.id.facingRound4));
    this.secondaryDigitViews.add((APImageView)findViewById(R.id.realFacingCode1));
    this.secondaryDigitViews.add((APImageView)findViewById(R.id.realFacingCode2));
    this.secondaryDigitViews.add((APImageView)findViewById(R.id.realFacingCode3));
    this.secondaryDigitViews.add((APImageView)findViewById(R.id.realFacingCode4));
    this.progressBar = ((APProgressBar)findViewById(R.id.facingProgressBar));
    this.tipText = ((APTextView)findViewById(R.id.errorTips));
    this.gridView = ((APGridView)findViewById(R.id.memberGrid));
    this.actionButton = ((APButton)findViewById(R.id.confirmEnterChatRoom));
    this.keyBoardView = ((APKeyBoardView2)findViewById(R.id.facingKeyBoard));
    // The superclass's keyBoardController is attached here; if the layout lacks facingKeyBoard
    // this call throws a NullPointerException.
    this.keyBoardView.setKeyBoardController(this.keyBoardController);
    this.titleText = ((APTextView)findViewById(R.id.headTips));
    this.bottomBar = ((APLinearLayout)findViewById(R.id.facingMemberArea));
    // The adapter starts with an empty member list and is attached to the grid right away, so the
    // grid is empty until the list is filled.
    this.adapter = new FacingChatAdapter(this, new ArrayList<MemberInfoVO>());
    this.gridView.setAdapter(this.adapter);
  }

  @Override
  public final void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // The notification follows super.setContentView so the views exist when onViewChanged looks
    // them up; the two other overloads keep the same order.
    this.viewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.viewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.viewChangedNotifier_.notifyViewChanged(this);
  }

  /**
   * Calls the superclass body directly. Calling enterGroup() here would hit this class's override
   * and queue yet another background task instead of doing the work.
   */
  private void superEnterGroup()
  {
    super.enterGroup();
  }

  private void superQueryOnsite(LBSLocation paramLBSLocation)
  {
    super.queryOnsite(paramLBSLocation);
  }

  private void superHandleEnterResult(GroupEnterResult paramGroupEnterResult)
  {
    super.handleEnterResult(paramGroupEnterResult);
  }

  private void superHandleQueryResult(OnsiteQueryResult paramOnsiteQueryResult)
  {
    super.handleQueryResult(paramOnsiteQueryResult);
  }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: if the caller's expected type T doesn't match the view, the
        // ClassCastException surfaces at the caller's assignment.
        return (T) findViewById(id);
    }
}
