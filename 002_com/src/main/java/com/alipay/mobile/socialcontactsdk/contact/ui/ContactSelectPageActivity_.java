/*
 * Hosts the contact-picking screen by filling a fragment container with the picker fragment chosen
 * by the intent's "type" extra, and moves two superclass callbacks onto specific threads. onCreate
 * installs this instance's notifier and registers the activity on it. Every setContentView
 * overload then fires notifyViewChanged, which runs onViewChanged. That method reads the intent
 * extras, finishes the activity when they are missing or invalid, and otherwise commits the chosen
 * fragment with the extras as its arguments. showExistingAccounts runs the superclass work on a
 * background executor, and onListAction posts it to the UI thread.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.fragment.GroupMultiSelectFragment_;
import com.alipay.mobile.socialcontactsdk.contact.fragment.GroupMultiSelectIndexedFragment_;
import com.alipay.mobile.socialcontactsdk.contact.fragment.GroupSingleSelectFragment_;
import com.alipay.mobile.socialcontactsdk.contact.fragment.GroupSingleSelectIndexedFragment_;
import com.alipay.mobile.socialcontactsdk.contact.fragment.MultiFriendSelectFragment_;
import com.alipay.mobile.socialcontactsdk.contact.fragment.PhoneBookSingleFragment_;
import com.alipay.mobile.socialcontactsdk.contact.fragment.RecentListSelectFriendFragment_;
import com.alipay.mobile.socialcontactsdk.contact.fragment.SingleFriendSelectFragment_;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContactSelectPageActivity_ extends ContactSelectPageActivity implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier; the setContentView overrides always notify through it, so
     * onViewChanged fires even after the shared notifier is restored in onCreate.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public final void showExistingAccounts(final ArrayList existingAccounts) {
        // Returns at once; the superclass work runs later on a background thread, so callers must
        // not expect it to be done on return.
        BackgroundExecutor.execute(new Runnable() {

            @Override
            public void run() {
                ContactSelectPageActivity_.super.showExistingAccounts(existingAccounts);
            }
        }
        );
    }

    @Override
    public final void onListAction(final List additions, final View view) {
        // Posted with an empty id and zero delay, so the superclass handler runs on the UI thread
        // as soon as it is reached.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ContactSelectPageActivity_.super.onListAction(additions, view);
            }
        }, 0L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the registration below attaches this listener to
        // it, then restores the previous shared notifier after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Must come after the restore; the override below notifies, so fragment selection in
        // onViewChanged happens right here inside onCreate.
        setContentView(R.layout.fragment_container_layout);
    }

    public final void onViewChanged(HasViews hasViews) {
        // Runs first, before any early finish, so the container field is set on every path.
        contentContainer = ((APFrameLayout) hasViews.internalFindViewById(R.id.fragmentContainer));
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        Bundle extras;
        try {
            // Any exception while reading extras is logged and treated as missing extras, which
            // finishes the activity below.
            extras = intent.getExtras();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", e);
            extras = null;
        }
        if (extras == null) {
            LoggerFactory.getTraceLogger().debug("SocialSdk_Sdk", "\u9009\u4eba\u53c2\u6570\u4e3a\u7a7a");
            finish();
            return;
        }
        fragmentManager = getSupportFragmentManager();
        // Stored on the superclass fields; a missing "modal" flag means false.
        useExitAnimation = extras.getBoolean("modal", false);
        selectMode = extras.getString("type");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = null;
        // A null or unknown selectMode matches no branch, leaves fragment null and ends in
        // finish() at the else below.
        if (TextUtils.equals("multi_add_group", selectMode)) {
            fragment = new MultiFriendSelectFragment_();
            // Written into extras before setArguments, so the fragment sees plugin value 1; only
            // this mode keeps a typed reference in multiFriendFragment.
            extras.putInt("select_people_plugin", 1);
            multiFriendFragment = (MultiFriendSelectFragment_) fragment;
        } else if ("multi".equals(selectMode)) {
            fragment = new MultiFriendSelectFragment_();
        } else if ("group_multi".equals(selectMode)) {
            // All four group modes need a non-empty group_id; a missing or empty id finishes the
            // activity before any fragment is built.
            if (TextUtils.isEmpty(extras.getString("group_id"))) {
                LoggerFactory.getTraceLogger().debug("SocialSdk_Sdk", "\u7fa4\u591a\u9009\u4eba\u672a\u6307\u5b9a\u7fa4id");
                finish();
                return;
            }
            fragment = new GroupMultiSelectFragment_();
            ((GroupMultiSelectFragment_) fragment).setOpCallback(this);
        } else if ("group_multi_indexed".equals(selectMode)) {
            if (TextUtils.isEmpty(extras.getString("group_id"))) {
                LoggerFactory.getTraceLogger().debug("SocialSdk_Sdk", "\u7fa4\u591a\u9009\u4eba\u672a\u6307\u5b9a\u7fa4id");
                finish();
                return;
            }
            fragment = new GroupMultiSelectIndexedFragment_();
            ((GroupMultiSelectIndexedFragment_) fragment).setOpCallback(this);
        } else if ("group_single".equals(selectMode)) {
            if (TextUtils.isEmpty(extras.getString("group_id"))) {
                LoggerFactory.getTraceLogger().debug("SocialSdk_Sdk", "\u7fa4\u5355\u9009\u4eba\u672a\u6307\u5b9a\u7fa4id");
                finish();
                return;
            }
            fragment = new GroupSingleSelectFragment_();
            ((GroupSingleSelectFragment_) fragment).setOpCallback(this);
        } else if ("group_single_indexed".equals(selectMode)) {
            if (TextUtils.isEmpty(extras.getString("group_id"))) {
                LoggerFactory.getTraceLogger().debug("SocialSdk_Sdk", "\u7fa4\u5355\u9009\u4eba\u672a\u6307\u5b9a\u7fa4id");
                finish();
                return;
            }
            fragment = new GroupSingleSelectIndexedFragment_();
            ((GroupSingleSelectIndexedFragment_) fragment).setOpCallback(this);
        } else if ("single".equals(selectMode)) {
            fragment = new SingleFriendSelectFragment_();
        } else if ("single_recent".equals(selectMode)) {
            fragment = new RecentListSelectFriendFragment_();
            ((RecentListSelectFriendFragment_) fragment).setOpCallback(this);
        } else if ("phone_book".equals(selectMode)) {
            fragment = new PhoneBookSingleFragment_();
            ((PhoneBookSingleFragment_) fragment).setOpCallback(this);
            // Only the phone_book mode sets this flag.
            phoneBookMode = true;
        } else if ("friend_and_group_member".equals(selectMode)) {
            fragment = new MultiFriendSelectFragment_();
            // Same fragment class as "multi" and "multi_add_group", told apart by plugin value 2
            // in its arguments.
            extras.putInt("select_people_plugin", 2);
            ((MultiFriendSelectFragment_) fragment).setOpCallback(this);
        }
        if (fragment != null) {
            // The fragment receives the intent's own extras bundle, including any plugin value
            // added above.
            fragment.setArguments(extras);
            transaction.replace(R.id.fragmentContainer, fragment);
            // After onDestroy the transaction is built but never committed, so no fragment is
            // attached on that path.
            if (!destroyed) {
                // Allowing state loss lets the commit go through even after the activity state has
                // been saved, instead of throwing.
                transaction.commitAllowingStateLoss();
            }
        } else {
            LoggerFactory.getTraceLogger().debug("SocialSdk_Sdk", "\u9009\u4eba\u672a\u6307\u5b9a\u64cd\u4f5c\u7c7b\u578b");
            finish();
        }
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

    /**
     * Static entry points that run the superclass implementations directly, bypassing the thread
     * hops of the overrides above.
     */
    static void callSuperShowExistingAccounts(ContactSelectPageActivity_ activity, ArrayList<ContactAccount> existingAccounts) {
        activity.superShowExistingAccounts(existingAccounts);
    }

    private void superShowExistingAccounts(ArrayList<ContactAccount> existingAccounts) {
        super.showExistingAccounts(existingAccounts);
    }

    static void callSuperOnListAction(ContactSelectPageActivity_ activity, List<ContactAccount> additions, View view) {
        activity.superOnListAction(additions, view);
    }

    private void superOnListAction(List<ContactAccount> additions, View view) {
        super.onListAction(additions, view);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a caller expecting the wrong view type gets a ClassCastException
        // where it uses the result.
        return (T) findViewById(id);
    }
}
