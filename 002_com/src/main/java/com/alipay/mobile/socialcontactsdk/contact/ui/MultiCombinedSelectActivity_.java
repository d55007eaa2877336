/*
 * Concrete activity that binds the fragment container after inflation, then picks and installs the
 * selection fragment from the launching intent. onCreate runs the parent's onCreate with this
 * class's notifier in place, then inflates the container layout, which fires onViewChanged through
 * the setContentView overrides. onViewChanged resolves the data type against two config switches
 * and records fromRecent and dataType on the parent. It then commits either a single-select
 * fragment or a group-create fragment into the container.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.adapter.CreateGroupCombinedFragment_;
import com.alipay.mobile.socialcontactsdk.contact.fragment.SingleCombinedSelectFragment_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MultiCombinedSelectActivity_ extends MultiCombinedSelectActivity implements HasViews,
        OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.fragment_container_layout);
    }

    public void onViewChanged(HasViews hasViews) {
        fragmentContainer = ((APFrameLayout) hasViews.internalFindViewById(R.id.fragmentContainer));
        MultiCombinedSelectActivity_ module = this;
        Intent intent = module.getIntent();
        // Without an intent there is nothing to configure, so the activity closes rather than show
        // an empty container.
        if (intent == null) {
            module.finish();
        } else {
            FragmentManager manager = module.getSupportFragmentManager();
            FragmentTransaction transation = manager.beginTransaction();
            Bundle extra = intent.getExtras();
            if (extra != null) {
                String type = extra.getString("dataType");
                SocialConfigManager socialConfigManager = SocialConfigManager.getInstance();
                String closeKnownMobileContacts = socialConfigManager.getString("closeKnownMobileContacts", "");
                SocialLogger.info("cm_SCM", "关闭双向混排开关closeKnownMobileContacts= " + closeKnownMobileContacts);
                // This switch changes only the withKnownMobile type: a value of Y with type
                // withKnownMobile gives onlyFriend, while Y with any other type leaves the type
                // unchanged.
                if (TextUtils.equals("Y", closeKnownMobileContacts) && TextUtils.equals("withKnownMobile", type)) {
                    type = "onlyFriend";
                }
                String socialOnlyFriend = socialConfigManager.getString("SOCIAL_ONLYFRIEND_ALL", "");
                SocialLogger.info("cm_SCM", "SOCIAL_ONLYFRIEND_ALL= " + socialOnlyFriend);
                // The empty default or any non-numeric value makes Integer.valueOf throw
                // NumberFormatException, which is logged while the type is kept. A value of 1
                // forces onlyFriend whatever the earlier step chose.
                try {
                    int switchValue = Integer.valueOf(socialOnlyFriend).intValue();
                    if (switchValue == 1) {
                        type = "onlyFriend";
                    }
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().warn("SocialSdk_Sdk", e);
                }

                // Writing the resolved type back into extra means both the fragment arguments and
                // the dataType field read below see the changed value.
                extra.putString("dataType", type);

                // A missing from_recent key reads as false.
                module.fromRecent = extra.getBoolean("from_recent");
                // Only an is_single value of true picks the single-select fragment. Otherwise,
                // including when there are no extras, the null check below falls back to the
                // group-create fragment.
                if (extra.getBoolean("is_single")) {
                    module.contentFragment = new SingleCombinedSelectFragment_();
                }
                module.dataType = extra.getString("dataType");
            }
            if (module.contentFragment == null) {
                module.contentFragment = new CreateGroupCombinedFragment_();
            }
            if (extra != null) {
                module.contentFragment.setArguments(extra);
            }
            transation.replace(R.id.fragmentContainer, module.contentFragment);
            // The destroyed flag set in onDestroy stops a commit on a destroyed activity;
            // commitAllowingStateLoss lets the commit proceed even if state may already have been
            // saved.
            if (!module.destroyed) {
                transation.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
