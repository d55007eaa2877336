/*
 * Wraps SingleCombinedSelectFragment so its view fields get bound and several methods run on set
 * threads. onCreate registers this object with the onViewChangedNotifier_ field. onCreateView
 * stores the root view, falling back to inflating single_friend_select. onViewCreated then fires
 * the notifier, and onViewChanged binds six widgets before calling afterViews. closeCursor,
 * getContactSearched and tryToRefreshData are handed to a background executor and
 * showSelectItemPopup is posted to the UI thread. The static callSuper helpers reach the
 * superclass versions directly, with no thread change.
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

public final class SingleCombinedSelectFragment_ extends SingleCombinedSelectFragment
    implements HasViews, OnViewChangedListener {

    /**
     * Each fragment instance has its own notifier, which is used only during its own onCreate and
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public final void closeCursor(final Cursor cursor) {
        // The cursor is closed later on a background thread, so the caller must not use it after
        // this call returns.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {
            @Override
            public void execute() {
                SingleCombinedSelectFragment_.super.closeCursor(cursor);
            }
        });
    }

    /**
     * Null until onCreateView has run, so lookups made before that yield null.
     */
    public final View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public final void getContactSearched(final String s) {
        // The search runs off the UI thread; the query string is captured as a final parameter.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {
            @Override
            public void execute() {
                SingleCombinedSelectFragment_.super.getContactSearched(s);
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The swap around super.onCreate ties the listener registration to this instance's
        // notifier, then puts the previous notifier back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
            // The fallback layout is inflated only when the superclass supplies no view;
            // attachToRoot is false and the fragment framework attaches it.
            rootView = inflater.inflate(R.layout.single_friend_select, container, false);
        }

        return rootView;
    }

    public final void onViewChanged(HasViews hasViews) {
        // Each lookup goes through findViewById on rootView, which onCreateView has already set by
        // the time the notifier fires.
        emptyTextView = ((APTextView) hasViews.internalFindViewById(R.id.emptyAccountContent));
        listView = ((APListView) hasViews.internalFindViewById(R.id.account_contacts_list));
        titleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.title_name));
        emptyLayout = ((APRelativeLayout) hasViews.internalFindViewById(R.id.emptyResults));
        bladeView = ((CustomBladeView) hasViews.internalFindViewById(R.id.contacts_letters_list));
        searchInputBox = ((AUSearchInputBox) hasViews.internalFindViewById(R.id.searchBar));

        afterViews();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after super.onViewCreated, so the superclass finishes its setup before the
        // fields are bound and afterViews is called.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void showSelectItemPopup(final List selectList) {
        // The popup touches views, so it is queued on the UI thread with no delay and the caller
        // does not wait for it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SingleCombinedSelectFragment_.super.showSelectItemPopup(selectList);
            }
        }, 0L);
    }

    @Override
    public final void tryToRefreshData() {
        // The refresh runs in the background, so it may finish after the caller has moved on.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {
            @Override
            public void execute() {
                SingleCombinedSelectFragment_.super.tryToRefreshData();
            }
        });
    }

    /**
     * Each static helper and its private partner run the superclass method directly on the calling
     * thread, skipping the thread hop of the matching override.
     */
    static void callSuperShowSelectItemPopup(SingleCombinedSelectFragment_ fragment, List selectList) {
        fragment.superShowSelectItemPopup(selectList);
    }

    private void superShowSelectItemPopup(List selectList) {
        super.showSelectItemPopup(selectList);
    }

    static void callSuperGetContactSearched(SingleCombinedSelectFragment_ fragment, String s) {
        fragment.superGetContactSearched(s);
    }

    private void superGetContactSearched(String s) {
        super.getContactSearched(s);
    }

    static void callSuperTryToRefreshData(SingleCombinedSelectFragment_ fragment) {
        fragment.superTryToRefreshData();
    }

    private void superTryToRefreshData() {
        super.tryToRefreshData();
    }

    static void callSuperCloseCursor(SingleCombinedSelectFragment_ fragment, Cursor cursor) {
        fragment.superCloseCursor(cursor);
    }

    private void superCloseCursor(Cursor cursor) {
        super.closeCursor(cursor);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast lets callers pick the view type; a mismatch throws ClassCastException
        // at their assignment.
        return (T) findViewById(id);
    }
}
