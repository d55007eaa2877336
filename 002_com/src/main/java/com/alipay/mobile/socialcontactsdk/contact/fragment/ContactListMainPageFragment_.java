/*
 * Supplies the view plumbing for the contact list page fragment: it inflates a fallback layout
 * when the parent builds no view, resolves views from its stored root, binds six widget fields and
 * then runs afterViews. Calls follow the fragment lifecycle: onCreate registers this object with a
 * private notifier, onCreateView stores the root, and onViewCreated fires the notifier, which
 * leads to onViewChanged. showHeadView is reposted onto the UI thread and closeCursor onto a
 * background executor.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.antui.basic.AUSearchInputBox;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.personalbase.view.CustomBladeView;
import com.alipay.mobile.socialcontactsdk.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContactListMainPageFragment_
  extends ContactListMainPageFragment
  implements HasViews, OnViewChangedListener
{
  /**
   * Per-instance notifier; it is made current only while super.onCreate runs, and it is fired in
   * onViewCreated.
   */
  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
  private View rootView_;

  // Lets the queued tasks reach the superclass implementations
  static void superShowHeadView(ContactListMainPageFragment_ fragment, List list)
  {
    fragment.callSuperShowHeadView(list);
  }

  static void superCloseCursor(ContactListMainPageFragment_ fragment, Cursor cursor)
  {
    fragment.callSuperCloseCursor(cursor);
  }

  @Override
  public final void closeCursor(Cursor cursor)
  {
    // The task is queued on the background executor, so this method returns before the cursor work
    // runs.
    CursorUpdateTask cursorUpdateTask = new CursorUpdateTask(this, "", "", cursor);
    BackgroundExecutor.execute(cursorUpdateTask);
  }

  public final View findViewById(int id)
  {
    View view;
    // Until onCreateView has stored a root, every lookup returns null instead of searching
    // elsewhere.
    if (this.rootView_ == null)
      view = null;
    else
      view = this.rootView_.findViewById(id);
    return view;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // Swapping the notifier in for the span of super.onCreate makes registrations during it land
    // on this instance's notifier; the previous one is put back afterwards so other components
    // keep theirs.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The parent may build the view itself; only when it returns null is single_friend_select
    // inflated, with attachToRoot false because the fragment manager attaches the returned view.
    View view = super.onCreateView(inflater, container, savedInstanceState);
    this.rootView_ = view;
    if (this.rootView_ == null)
    {
      int layoutId = R.layout.single_friend_select;
      this.rootView_ = inflater.inflate(layoutId, container, false);
    }
    return this.rootView_;
  }

  public final void onViewChanged(HasViews hasViews)
  {
    // Each lookup searches the stored root, so an id that is not found leaves its field null;
    // afterViews runs only after all six fields are assigned.
    APListView listView = (APListView)hasViews.internalFindViewById(R.id.account_contacts_list);
    this.mListView = listView;
    APRelativeLayout emptyView = (APRelativeLayout)hasViews.internalFindViewById(R.id.emptyResults);
    this.mEmptyView = emptyView;
    APTextView emptyContentText = (APTextView)hasViews.internalFindViewById(R.id.emptyAccountContent);
    this.mEmptyContentText = emptyContentText;
    CustomBladeView letters = (CustomBladeView)hasViews.internalFindViewById(R.id.contacts_letters_list);
    this.mLetters = letters;
    AUSearchInputBox searchBar = (AUSearchInputBox)hasViews.internalFindViewById(R.id.searchBar);
    this.mSearchBar = searchBar;
    APTitleBar titleBar = (APTitleBar)hasViews.internalFindViewById(R.id.title_name);
    this.mTitleBar = titleBar;
    afterViews();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Firing after the parent's onViewCreated means rootView_ is already set when onViewChanged
    // looks up the widgets.
    this.viewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void showHeadView(List list)
  {
    HeadViewUpdateTask headViewUpdateTask = new HeadViewUpdateTask(this, list);
    // Posted with an empty id and zero delay, so the update runs on the UI thread even when called
    // from another thread.
    UiThreadExecutor.runTask("", headViewUpdateTask, 0L);
  }

  private void callSuperShowHeadView(List list)
  {
    super.showHeadView(list);
  }

  private void callSuperCloseCursor(Cursor cursor)
  {
    super.closeCursor(cursor);
  }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
