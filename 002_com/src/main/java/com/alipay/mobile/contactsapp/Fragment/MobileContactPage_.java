/*
 * Concrete MobileContactPage that binds its views and moves selected methods onto the right thread
 * through AndroidAnnotations executors. onCreate registers this object with its own view notifier,
 * and onCreateView keeps the root view. onViewCreated then fires the notifier, which calls
 * onViewChanged to bind the view fields and run init(). addOperationList and showSelectItem are
 * posted to the UI thread and dropped once the page is gone. closeCursor, getContactSearched,
 * loadFailPutPreference and startFriendVerify run the inherited code on a background thread.
 */
package com.alipay.mobile.contactsapp.Fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.antui.basic.AUButton;
import com.alipay.mobile.antui.basic.AUSearchInputBox;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.view.CustomBladeView;
import com.alipay.mobile.socialcommonsdk.api.widget.InfiniteScrollListView;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MobileContactPage_
  extends MobileContactPage
  implements HasViews, OnViewChangedListener
{
  /**
   * Notifier owned by this page. Listeners registered during onCreate are added here, and it is
   * fired from onViewCreated.
   */
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  /**
   * Root of the page's layout, set in onCreateView. View lookups return null until it is set.
   */
  private View rootView;

  @Override
  public final void addOperationList(final String paramString)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public final void run()
      {
        // Skips the inherited call when the fragment has no activity, its activity is finishing,
        // or the fragment is detached. This keeps work queued before the page went away from
        // touching it.
        if ((MobileContactPage_.this.getActivity() == null) || (MobileContactPage_.this.getActivity().isFinishing()) || (MobileContactPage_.this.isDetached()))
          return;
        MobileContactPage_.super.addOperationList(paramString);
      }
    }
    , 0L);
  }

  @Override
  public final void closeCursor(final Cursor paramCursor)
  {
    // The inherited close runs on a background thread, so this method returns before the cursor is
    // actually closed.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      public final void execute()
      {
        try
        {
          MobileContactPage_.super.closeCursor(paramCursor);
          return;
        }
        catch (Throwable localThrowable)
        {
          // A throwable is passed to the default uncaught exception handler, so the failure is
          // reported as if uncaught instead of being dropped on the worker thread.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }

  public final View findViewById(int paramInt)
  {
    View localView;
    // A lookup before onCreateView, or after it produced no view, returns null instead of
    // throwing.
    if (this.rootView == null)
      localView = null;
    else
      localView = this.rootView.findViewById(paramInt);
    return localView;
  }

  @Override
  public final void getContactSearched(final String paramString)
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      public final void execute()
      {
        try
        {
          MobileContactPage_.super.getContactSearched(paramString);
          return;
        }
        catch (Throwable localThrowable)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }

  @Override
  public final void loadFailPutPreference(final String paramString)
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      public final void execute()
      {
        try
        {
          // The failure record is written off the caller's thread, so the call from
          // LoadTimeoutRunnable returns at once.
          MobileContactPage_.super.loadFailPutPreference(paramString);
          return;
        }
        catch (Throwable localThrowable)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }

  @Override
  public final void onCreate(Bundle paramBundle)
  {
    // The current notifier is swapped out so that the registration below, and anything
    // super.onCreate registers, goes into this page's viewNotifier. The previous notifier is
    // restored afterwards.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }

  @Override
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // A layout supplied by the superclass takes precedence. Only when it returns null is
    // mobile_record_layout inflated, with attachToRoot false so the container is not given the
    // view here.
    this.rootView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    if (this.rootView == null)
      this.rootView = paramLayoutInflater.inflate(R.layout.mobile_record_layout, paramViewGroup, false);
    return this.rootView;
  }

  public final void onViewChanged(HasViews paramHasViews)
  {
    // Each field is bound from the root view by id, and a missing id leaves its field null. init()
    // runs only after every field is assigned.
    this.bladeView = ((CustomBladeView)paramHasViews.internalFindViewById(R.id.mobile_record_letters_list));
    this.emptyPermissionLayout = ((APLinearLayout)paramHasViews.internalFindViewById(R.id.empty_tips_layout));
    this.emptyTitleView = ((APTextView)paramHasViews.internalFindViewById(R.id.empty_text));
    this.searchBox = ((AUSearchInputBox)paramHasViews.internalFindViewById(R.id.mobile_record_searchBar));
    this.listView = ((InfiniteScrollListView)paramHasViews.internalFindViewById(R.id.mobile_record_list));
    this.actionButton = ((AUButton)paramHasViews.internalFindViewById(R.id.empty_tips_button));
    this.inviteLayout = ((APLinearLayout)paramHasViews.internalFindViewById(R.id.empty_content));
    this.emptyContentView = ((APTextView)paramHasViews.internalFindViewById(R.id.empty_tips_desc));
    this.emptyTipView = ((APTextView)paramHasViews.internalFindViewById(R.id.empty_tips_title));
    init();
  }

  @Override
  public final void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    // Binding runs here, after rootView is set and super.onViewCreated returns, so the lookups in
    // onViewChanged can see the layout.
    this.viewNotifier.notifyViewChanged(this);
  }

  @Override
  public final void showSelectItem(final String paramString, final List paramList, final boolean paramBoolean)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public final void run()
      {
        // Same guard as addOperationList: the selection is shown on the UI thread only while the
        // page is attached to a live activity.
        if ((MobileContactPage_.this.getActivity() == null) || (MobileContactPage_.this.getActivity().isFinishing()) || (MobileContactPage_.this.isDetached()))
          return;
        MobileContactPage_.super.showSelectItem(paramString, paramList, paramBoolean);
      }
    }
    , 0L);
  }

  @Override
  public final void startFriendVerify(final ContactAccount paramContactAccount, final String paramString)
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      public final void execute()
      {
        try
        {
          // Friend verification starts on a background thread. Its failures go to the default
          // uncaught handler, as in the other background methods.
          MobileContactPage_.super.startFriendVerify(paramContactAccount, paramString);
          return;
        }
        catch (Throwable localThrowable)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets the notifier look up views through this page's rootView.
        return (T) findViewById(id);
    }
}
