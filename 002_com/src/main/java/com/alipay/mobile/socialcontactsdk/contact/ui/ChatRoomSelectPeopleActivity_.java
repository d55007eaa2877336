/*
 * Wraps ChatRoomSelectPeopleActivity with view binding and thread dispatch, then calls through to
 * the superclass logic. onCreate makes this instance's notifier current while super.onCreate runs,
 * then restores the previous one. Every setContentView form fires that notifier, which calls
 * onViewChanged. onViewChanged binds the container, reads intent extras and the SOCIAL_GROUP
 * config, and puts a ChatRoomSelectPeopleFragment_ into the container. handleCreateGroupResult is
 * handed to the UI-thread executor and createGroupChat to the background executor before the
 * superclass code runs.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.fragment.ChatRoomSelectPeopleFragment_;
import com.alipay.mobilechat.biz.group.rpc.response.GroupCreateResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.ArrayList;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.json.JSONObject;

public final class ChatRoomSelectPeopleActivity_ extends ChatRoomSelectPeopleActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; it collects the listeners that register while it is the current
     * notifier during onCreate, including this activity itself.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void handleCreateGroupResult(final GroupCreateResult groupcreateresult, final String s)
    {
        // Runs the superclass implementation on the UI thread
        Runnable task = new Runnable() {
            @Override
            public void run()
            {
                ChatRoomSelectPeopleActivity_.super.handleCreateGroupResult(groupcreateresult, s);
            }
        };
        // The arguments are captured as final locals, and the superclass call goes to the
        // UI-thread executor with a zero delay.
        UiThreadExecutor.runTask("", task, 0L);
    }

    @Override
    public final void createGroupChat(final ArrayList arraylist, final String s)
    {
        // Runs the superclass implementation on a background thread
        BackgroundExecutor.Task task = new BackgroundExecutor.Task("", "") {
            @Override
            public void execute()
            {
                ChatRoomSelectPeopleActivity_.super.createGroupChat(arraylist, s);
            }
        };
        // The caller does not wait; the superclass call runs on an executor thread, so any view
        // work it does must be posted back to the UI thread.
        BackgroundExecutor.execute(task);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // replaceNotifier returns the notifier that was current before, so it can be put back once
        // super.onCreate has finished.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        // Restoring the old notifier keeps listeners created later from registering on this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // This call fires notifyViewChanged and therefore onViewChanged, so all of the setup below
        // runs here, after super.onCreate.
        setContentView(R.layout.fragment_container_layout);
    }

    public final void onViewChanged(HasViews hasviews)
    {
        fragmentContainer = (APFrameLayout)hasviews.internalFindViewById(R.id.fragmentContainer);
        LogCatLog.i("Socialsdk_Share", "ChatRoomSelectPeopleActivity....afterViews");
        Intent intent = getIntent();
        if (intent == null)
        {
            // With no intent there is nothing to configure; the activity closes and no fragment is
            // added.
            finish();
            return;
        }
        bizType = intent.getStringExtra("biz_type");
        contactService = (SocialSdkContactService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
        // Business types listed in "skip_alert" get no member limit
        boolean skipAlert = false;
        try
        {
            JSONObject config = SocialConfigManager.getInstance().getJSONObject("SOCIAL_GROUP");
            if (config != null)
            {
                SocialLogger.info("SocialSdk_Sdk_SCM", (new StringBuilder("SOCIAL_GROUP = ")).append(config.toString()).toString());
                // optInt yields 0 when the key is missing, and the check below turns that into 50.
                maxSelectCount = config.optInt("create_limit");
                // If skip_alert is not a parsable JSON array, the exception lands in the catch
                // block, which resets the limit to 50 and leaves skipAlert false.
                JSONArray skipAlertBizTypes = JSON.parseArray(config.optString("skip_alert"));
                if (skipAlertBizTypes != null)
                {
                    skipAlert = skipAlertBizTypes.contains(bizType);
                }
            }
        }
        catch (Exception exception)
        {
            maxSelectCount = 50;
        }
        // Example: create_limit missing, 0 or -5 all end as a limit of 50.
        if (maxSelectCount <= 0)
        {
            maxSelectCount = 50;
        }
        if (skipAlert)
        {
            // A limit of -1 marks an unlimited selection, and it also suppresses the default tip
            // below.
            maxSelectCount = -1;
        }
        chatType = intent.getIntExtra("extra_handle_type", 2);
        selectedAccounts = (ArrayList)intent.getSerializableExtra("extra_origin_user");
        extras = intent.getExtras();
        appId = intent.getStringExtra("target_app_id");
        userIdsTag = intent.getStringExtra("multiMaxText");
        groupNameTag = intent.getStringExtra("title");
        if (TextUtils.isEmpty(appId))
        {
            appId = "20000167";
        }
        // The default tip is used only when a positive limit exists and the caller supplied no
        // text.
        if (TextUtils.isEmpty(userIdsTag) && maxSelectCount > 0)
        {
            userIdsTag = getString(R.string.select_create_group_default_max_tips);
        }
        if (selectedAccounts == null)
        {
            selectedAccounts = new ArrayList();
        }
        if (TextUtils.isEmpty(bizType))
        {
            bizType = "0";
        }
        FragmentTransaction fragmenttransaction = getSupportFragmentManager().beginTransaction();
        ChatRoomSelectPeopleFragment_ fragment = new ChatRoomSelectPeopleFragment_();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_handle_type", chatType);
        // Remaining capacity: a limit of 50 with 3 preselected accounts gives 47; in the unlimited
        // case -1 with 3 accounts gives -4.
        bundle.putInt("multiMax", maxSelectCount - selectedAccounts.size());
        bundle.putString("multiMaxText", userIdsTag);
        bundle.putSerializable("extra_origin_user", selectedAccounts);
        bundle.putInt("selectionOverMaxTipType", 1);
        String title;
        if (TextUtils.isEmpty(groupNameTag))
        {
            title = getString(R.string.select_title_text);
        } else
        {
            title = groupNameTag;
        }
        bundle.putString("title", title);
        bundle.putBoolean("withMe", getIntent().getBooleanExtra("with_me", false));
        fragment.setArguments(bundle);
        fragmenttransaction.replace(R.id.fragmentContainer, fragment);
        // destroyed is inherited; commitAllowingStateLoss lets the commit go through even after
        // the activity state has been saved.
        if (!destroyed)
        {
            fragmenttransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final void setContentView(int i)
    {
        super.setContentView(i);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * These static bridges let code holding an instance reach the superclass versions directly,
     * without the thread hops in the overrides above.
     */
    static void callSuperHandleCreateGroupResult(ChatRoomSelectPeopleActivity_ activity, GroupCreateResult groupcreateresult, String s) {
        activity.superHandleCreateGroupResult(groupcreateresult, s);
    }

    private void superHandleCreateGroupResult(GroupCreateResult groupcreateresult, String s) {
        super.handleCreateGroupResult(groupcreateresult, s);
    }

    static void callSuperCreateGroupChat(ChatRoomSelectPeopleActivity_ activity, ArrayList arraylist, String s) {
        activity.superCreateGroupChat(arraylist, s);
    }

    private void superCreateGroupChat(ArrayList arraylist, String s) {
        super.createGroupChat(arraylist, s);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: the type the caller expects decides the result, and a wrong type
        // fails with ClassCastException at the call site.
        return (T) findViewById(id);
    }
}
