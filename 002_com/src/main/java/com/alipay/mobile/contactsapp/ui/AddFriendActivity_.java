/*
 * Subclass that binds AddFriendActivity to its layout and decides the starting page. onCreate
 * routes view notifications to this instance while the parent's onCreate runs, then sets the
 * layout. Every setContentView overload fires the notifier, which calls onViewChanged. That method
 * looks up the title bar, fetches the fragment manager, registers the back-stack listener and
 * shows the first page chosen from the intent's actionType.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.contactsapp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddFriendActivity_
    extends AddFriendActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate so other views are not routed
        // here; setContentView comes afterwards because it notifies this instance's own notifier
        // directly.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.add_friend_activity);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.add_title_bar));
                Intent startIntent_ =getIntent();
                fragmentManager = getSupportFragmentManager();
                fragmentManager.addOnBackStackChangedListener(this);
        
        
                // With extras but no actionType key, getString yields null and the empty-check
                // below shows the main page; with no extras the default actionTypeMainPage stays.
                if(startIntent_!=null && startIntent_.getExtras()!=null){
                    actionType = startIntent_.getExtras().getString("actionType");
                }
        
                if (!TextUtils.isEmpty(actionType)) {
        
                    if("actionTypeSearchPage".equals(actionType)) { // search friend page
                        titleBar.setVisibility(View.GONE);
                        titleBar.setTitleText(getString(R.string.recommendation_title));
                        showPage("AddFriendSearchPage", null, false);

                    }else if("actionTypeContactPage".equals(actionType) || "phoneBookContacts".equals(actionType)){ // mobile contact page
                        titleBar.setVisibility(View.VISIBLE);
                        titleBar.setTitleText(getString(R.string.mobile_record_title));
                        showPage("MobileContactPage",startIntent_!=null?startIntent_.getExtras():null, false);
                    }else {
                        titleBar.setVisibility(View.VISIBLE);
                        titleBar.setTitleText(getString(R.string.add_friend_main_title));
                        showPage("AddFriendMainPage", null, false); // add friend main page
                    }
                }else{
                    titleBar.setVisibility(View.VISIBLE);
                    titleBar.setTitleText(getString(R.string.add_friend_main_title));
                    showPage("AddFriendMainPage", null, false); // add friend main page
                }
            }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Calling any overload again reruns onViewChanged, which adds another back-stack listener
        // and shows the start page again.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
