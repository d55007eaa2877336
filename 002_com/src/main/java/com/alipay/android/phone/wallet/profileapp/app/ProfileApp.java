/*
 * Serves as the entry point that turns launch bundles into profile-module activities. onCreate
 * only stores the bundle and onStart routes it, while onRestart routes the fresh parameters it
 * receives. Routing sends one app id straight to the privacy page. Every other route needs the
 * contact SDK, which LoadSdkTask loads when it is absent, before handleAction reads actionType and
 * opens the profile or remark-name page. A profile request whose account lacks a login id is first
 * checked in the background by CheckAccountTask.
 */
package com.alipay.android.phone.wallet.profileapp.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.wallet.profileapp.ui.PrivacyActivity_;
import com.alipay.android.phone.wallet.profileapp.ui.ProfileActivity_;
import com.alipay.android.phone.wallet.profileapp.ui.SetRemarkNameActivity_;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkLoadService;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 好友首页轻应用
 */
public class ProfileApp extends ActivityApplication {

    /**
     * onCreate时的bundle保存
     */
    private Bundle savedBundle;

    @Override
    protected void onCreate(Bundle bundle) {
        SocialLogger.info("pfap_", "onCreate");
        savedBundle = bundle;
    }

    @Override
    protected void onStart() {
        SocialLogger.info("pfap_", "onStart");
        // Routes the bundle saved in onCreate. After onDestroy that bundle is null, so routeLaunch
        // only acts if the privacy app id matches.
        routeLaunch(savedBundle);
    }

    /**
     * 释放保存的参数
     */
    @Override
    protected void onDestroy(Bundle bundle) {
        SocialLogger.info("pfap_", "onDestroy");
        savedBundle = null;

    }

    @Override
    protected void onRestart(Bundle startParams) {
        SocialLogger.info("pfap_", "onRestart");
        routeLaunch(startParams);
    }

    @Override
    protected void onStop() {
        SocialLogger.info("pfap_", "onStop");
    }

    @Override
    public String getEntryClassName() {
        return null;
    }

    /**
     * 路由分发选择
     */
    private void routeLaunch(Bundle params) {
        // The privacy page opens even when params is null; every other route needs a bundle, and a
        // null bundle starts nothing.
        if ("20000723".equals(getAppId())) {
            SocialLogger.verbose("pfap_", "跳转到朋友设置隐私设置页");
            // 直接跳转到朋友设置隐私设置页
            Intent privacy = new Intent(getMicroApplicationContext().getApplicationContext(),
                    PrivacyActivity_.class);
            if (params != null) {
                privacy.putExtras(params);
            }
            getMicroApplicationContext().startActivity(this, privacy);
        } else if (params != null) {
            SocialSdkLoadService service = (SocialSdkLoadService) getMicroApplicationContext()
                    .findServiceByInterface(SocialSdkLoadService.class.getName());
            if (service != null) {
                // If the contact SDK is already loaded, the action is handled on the calling
                // thread. Otherwise LoadSdkTask loads the SDK in the background and calls
                // handleAction from that thread.
                if (service.sdkLoadedState(SocialSdkLoadService.CONTACT_SDK_LOADED)) {
                    handleAction(params);
                } else {
                    // SDK未加载时在后台同步加载，加载期间显示进度对话框
                    BackgroundExecutor.execute(new LoadSdkTask(this, service, params));
                }
            } else {
                // Without the SDK load service no action can be handled, so the app destroys
                // itself.
                destroy(null);
            }
        }
    }

    /**
     * 根据actionType启动对应页面
     */
    final void handleAction(final Bundle params) {
        String action = params.getString("actionType");
        SocialLogger.info("pfap_", "actionType ＝ " + action);
        if ("profile".equals(action)) {
            // Callers may pass loose fields instead of a ready ContactAccount. These are gathered
            // into one object stored under key_aliaccount, so the rest of this method and the
            // started activity read the same account.
            if (!params.containsKey("key_aliaccount")) {
                ContactAccount ca = new ContactAccount();
                ca.userId = params.getString("userId");
                ca.sourceDec = params.getString("source");
                ca.account = params.getString("loginId");
                try {
                    // An empty or missing iconUrl leaves headImageUrl null; otherwise the URL is
                    // decoded as UTF-8, a charset every Java platform must support.
                    ca.headImageUrl = TextUtils.isEmpty(params.getString("iconUrl")) ? null : URLDecoder
                            .decode(params.getString("iconUrl"), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    SocialLogger.error("pfap_", e);
                }
                params.putSerializable("key_aliaccount", ca);
            }
            ContactAccount ca = (ContactAccount) params
                    .getSerializable("key_aliaccount");
            if (ca != null) {
                // With a login id the profile opens at once. Without one, CheckAccountTask looks
                // the account up locally in the background and opens the profile only if a login
                // id is found.
                if (!TextUtils.isEmpty(ca.getLoginId())) {
                    openProfile(params);
                } else {
                    BackgroundExecutor.execute(new CheckAccountTask(this, ca, params));
                }
            }
        } else if ("setRemarkName".equals(action)) {
            Intent intent = new Intent(getMicroApplicationContext().getApplicationContext(),
                    SetRemarkNameActivity_.class);
            intent.putExtras(params);
            // CLEAR_TOP closes any activities above an existing remark-name page and delivers the
            // intent to it. Actions other than profile and setRemarkName start nothing.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getMicroApplicationContext().startActivity(this, intent);
        }
    }

    final void openProfile(Bundle params) {
        // Also called from CheckAccountTask on a background thread; the whole bundle is forwarded
        // as extras.
        Intent intent = new Intent(getMicroApplicationContext().getApplicationContext(),
                ProfileActivity_.class);
        intent.putExtras(params);
        getMicroApplicationContext().startActivity(this, intent);
    }
}
