/*
 * Supplies the view and field binding for AddFriendMainPage. onCreateView uses the superclass's
 * view or inflates add_friend_main_page. After onViewCreated, the notifier calls back
 * onViewChanged, which looks up the eight views by id and then calls init. The notifier is made
 * current only around super.onCreate, so this fragment registers with its own notifier and the
 * previous one is restored afterwards.
 */
package com.alipay.mobile.contactsapp.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.antui.basic.AUSearchInputBox;
import com.alipay.mobile.antui.tablelist.AUDoubleTitleListItem;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.contactsapp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddFriendMainPage_ extends AddFriendMainPage
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    /**
     * Searches only this fragment's content view, and returns null until onCreateView has stored
     * it.
     */
    public final View findViewById(int id) {
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, so the swap must come before
        // registerOnViewChangedListener and the restore must come after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.add_friend_main_page, container, false);
        }

        return contentView_;
    }

    /**
     * Binds the layout's views, then initializes the page.
     */
    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Every lookup must finish before init, because initView sets a listener on each of these
        // fields.
        searchInputBox = (AUSearchInputBox) hasViews.internalFindViewById(R.id.add_friend_searchArea);
        zhiCodeLayout = (APLinearLayout) hasViews.internalFindViewById(R.id.zhicode);
        publicTableItem = (AUDoubleTitleListItem) hasViews.internalFindViewById(R.id.public_TableView);
        ftfTableItem = (AUDoubleTitleListItem) hasViews.internalFindViewById(R.id.ftf_TableView);
        phoneContactItem = (AUDoubleTitleListItem) hasViews.internalFindViewById(R.id.phonecontact_TableView);
        scanTableItem = (AUDoubleTitleListItem) hasViews
                .internalFindViewById(R.id.scan_TableView);
        recommendPersonItem = (AUDoubleTitleListItem) hasViews.internalFindViewById(R.id.recommend_person_table);
        scanCodeLayout = (APLinearLayout) hasViews.internalFindViewById(R.id.scancode);
        init();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated on each view creation, so binding and init repeat
        // whenever the view is created again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked here; a view of the wrong type fails with ClassCastException at
        // the assignment in onViewChanged.
        return (T) findViewById(id);
    }
}
