/*
 * Shows a dialog-style screen with the share title and text passed in the intent. It saves the
 * token, plus a ShareTokenUtil.md5 hash of the current user id, in the "shareToken" preferences.
 * Which buttons appear, and which listener each gets, depends on which of the two checked packages
 * are installed and on the optional "channel" extra. That extra can reduce the screen to one share
 * button or to a plain acknowledge button. startShareIntent launches a named component and falls
 * back to components listed in the "shareTokenIntent" config.
 */
package com.alipay.android.phone.wallet.sharetoken.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.android.phone.wallet.sharetoken.IdRes;
import com.alipay.android.phone.wallet.sharetoken.LayoutRes;
import com.alipay.android.phone.wallet.sharetoken.StringRes;
import com.alipay.android.phone.wallet.sharetoken.util.ShareTokenUtil;
import com.alipay.android.phone.wallet.sharetoken.util.TraceLogger2;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AuthService;

import java.util.List;

public class SendShareTokenActivity extends BaseShareTokenActivity {
    /**
     * TYPE_WEIXIN (1) and TYPE_QQ (0) are the only type values that startShareIntent maps to
     * config keys.
     */
    int TYPE_QQ;
    int TYPE_WEIXIN;
    private APTextView button1;
    private APTextView button2;
    private String channel;
    private ImageView closeButton;
    private APTextView contentView;
    private String shareContent;
    private String shareTitle;
    private String shareToken;
    private View spanView;
    private APTextView titleView;

    /**
     * These defaults stand when the intent is null and no extras are read. A channel of "0"
     * matches none of the special cases in onCreate, so both share buttons are kept.
     */
    public SendShareTokenActivity() {
        this.TYPE_WEIXIN = 1;
        this.TYPE_QQ = 0;
        this.shareTitle = "";
        this.shareContent = "";
        this.shareToken = "";
        this.channel = "0";
    }

    /**
     * Starts the named component from the application context, which requires the new-task flag
     * (FLAG_ACTIVITY_NEW_TASK). If that fails, it retries with the package and class
     * read from the "shareTokenIntent" config for type i. It returns false when no fallback
     * component is configured or when the fallback launch fails.
     */
    final Boolean startShareIntent(String str, String str2, int i) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(str, str2));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            ShareTokenUtil.getAppContext().startActivity(intent);
            return true;
        } catch (Exception e) {
            TraceLogger2.logError("SendShareTokenActivity", "exception", e);
            Intent intent2 = null;
            // The config is a JSON object whose package and class keys are picked by type below;
            // an empty config or a null parse result ends in false.
            String config = ShareTokenUtil.getConfig("shareTokenIntent");
            TraceLogger2.logDebug("SendShareTokenActivity", "shareTokenIntent:" + config);
            if (!TextUtils.isEmpty(config)) {
                JSONObject jsonObjectParseObject = JSON.parseObject(config);
                if (jsonObjectParseObject != null) {
                    String strEmpty = "";
                    String strEmpty2 = "";
                    // A type matching neither constant leaves both names empty, so no fallback
                    // intent is built and the method returns false.
                    if (i == this.TYPE_WEIXIN) {
                        strEmpty = jsonObjectParseObject.getString("WXPackageName");
                        strEmpty2 = jsonObjectParseObject.getString("WXclassName");
                    }
                    if (i == this.TYPE_QQ) {
                        strEmpty = jsonObjectParseObject.getString("QQPackageName");
                        strEmpty2 = jsonObjectParseObject.getString("QQclassName");
                    }
                    TraceLogger2.logDebug("SendShareTokenActivity", "packageName:" + strEmpty + " className:" + strEmpty2);
                    if (!TextUtils.isEmpty(strEmpty) && !TextUtils.isEmpty(strEmpty2)) {
                        Intent intent3 = new Intent();
                        intent3.setComponent(new ComponentName(strEmpty, strEmpty2));
                        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent2 = intent3;
                    }
                }
            }
            if (intent2 == null) {
                return false;
            }
            try {
                // Unlike the first attempt, the fallback is started from this activity rather than
                // from the application context.
                startActivity(intent2);
                return true;
            } catch (Exception e2) {
                TraceLogger2.logError("SendShareTokenActivity", "exception", e2);
                return false;
            }
        }
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        super.onBackPressed();
        TraceLogger2.logDebug("SendShareTokenActivity", "onBackPressed");
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle bundle) {
        String strMd5;
        super.onCreate(bundle);
        TraceLogger2.logDebug("SendShareTokenActivity", "onCreate");
        Intent intent = getIntent();
        if (intent != null) {
            // channel is overwritten only when its extra is present. The three share extras are
            // read every time and may be null, which the isEmpty checks below tolerate.
            if (intent.hasExtra("channel")) {
                this.channel = intent.getStringExtra("channel");
            }
            this.shareTitle = intent.getStringExtra("extra_share_title");
            this.shareContent = intent.getStringExtra("extra_share_content");
            this.shareToken = intent.getStringExtra("extra_share_token");
            TraceLogger2.logDebug("SendShareTokenActivity", "title:" + this.shareTitle + " content:" + this.shareContent + " channel:" + this.channel);
        }
        setContentView(LayoutRes.activity_send_share_token);
        boolean zIsPackageInstalled = isPackageInstalled("com.tencent.mm");
        boolean zIsPackageInstalled2 = isPackageInstalled("com.tencent.mobileqq");
        // Preferences are written only for a non-empty token and replace any earlier one. When the
        // auth service or its user info is missing, the hash of an empty id is stored.
        if (!TextUtils.isEmpty(this.shareToken)) {
            AuthService authService = (AuthService) ShareTokenUtil.findService(AuthService.class.getName());
            if (authService == null || authService.getUserInfo() == null) {
                strMd5 = "";
            } else {
                String userId = authService.getUserInfo().getUserId();
                TraceLogger2.logDebug("SendShareTokenActivity", "userId:" + userId);
                strMd5 = userId;
            }
            APSharedPreferences aPSharedPreferencesManager = SharedPreferencesManager.getInstance(this, "shareToken");
            aPSharedPreferencesManager.putString("shareToken", this.shareToken);
            aPSharedPreferencesManager.putString("shareTokenUserId", ShareTokenUtil.md5(strMd5));
            // The commit result is only logged, and onCreate carries on whether or not the write
            // succeeded.
            LogCatLog.d("SendShareTokenActivity", "commit:" + aPSharedPreferencesManager.commit());
        }
        this.button1 = (APTextView) findViewById(IdRes.btn1);
        this.button2 = (APTextView) findViewById(IdRes.btn2);
        this.contentView = (APTextView) findViewById(IdRes.content);
        this.titleView = (APTextView) findViewById(IdRes.title);
        this.spanView = findViewById(IdRes.span);
        this.closeButton = (ImageView) findViewById(IdRes.close);
        this.closeButton.setOnClickListener(new FinishClickListener(this));
        // A missing title falls back to the default dialog title string; missing content keeps
        // whatever text the layout defines.
        if (!TextUtils.isEmpty(this.shareTitle)) {
            this.titleView.setText(this.shareTitle);
        } else {
            this.titleView.setText(StringRes.send_token_dlg_title);
        }
        if (!TextUtils.isEmpty(this.shareContent)) {
            this.contentView.setText(this.shareContent);
        }
        // With both packages installed, both buttons launch directly. Channel 1 collapses to the
        // acknowledge button, 2 keeps only button2, 3 keeps only button1, and any other value
        // keeps both.
        if (zIsPackageInstalled2 && zIsPackageInstalled) {
            this.button1.setText(getString(StringRes.copy_to_qq));
            this.button2.setText(getString(StringRes.copy_to_weixin));
            this.button1.setOnClickListener(new QqLaunchClickListener(this));
            this.button2.setOnClickListener(new WeChatLaunchClickListener(this));
            if (this.channel.equals("1")) {
                showKnowButton();
                return;
            }
            if (this.channel.equals("2")) {
                this.button1.setVisibility(View.GONE);
                this.spanView.setVisibility(View.GONE);
                this.button2.setVisibility(View.VISIBLE);
                return;
            } else {
                if (this.channel.equals("3")) {
                    this.button2.setVisibility(View.GONE);
                    this.spanView.setVisibility(View.GONE);
                    this.button1.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
        }
        // With only the first package installed, button2 stands alone with the fallback listener.
        // Channels 1 and 3 replace it with the acknowledge button on button1.
        if (zIsPackageInstalled) {
            this.button2.setVisibility(View.VISIBLE);
            this.button2.setText(getString(StringRes.copy_to_weixin));
            this.button1.setVisibility(View.GONE);
            this.spanView.setVisibility(View.GONE);
            this.button2.setOnClickListener(new WeChatLaunchFallbackClickListener(this));
            if (this.channel.equals("1")) {
                showKnowButton();
                return;
            }
            if (this.channel.equals("3")) {
                showKnowButton();
                return;
            }
            return;
        }
        // With neither package installed, there is one acknowledge button, which uses
        // CancelClickListener instead of the DismissClickListener that showKnowButton sets.
        if (!zIsPackageInstalled2) {
            this.button1.setVisibility(View.VISIBLE);
            this.button1.setText(getString(StringRes.konw));
            this.button2.setVisibility(View.GONE);
            this.spanView.setVisibility(View.GONE);
            this.button1.setOnClickListener(new CancelClickListener(this));
            return;
        }
        // With only the second package installed, button1 stands alone with its fallback listener.
        // Channels 1 and 2 turn it into the acknowledge button.
        this.button1.setVisibility(View.VISIBLE);
        this.button1.setText(getString(StringRes.copy_to_qq));
        this.button2.setVisibility(View.GONE);
        this.spanView.setVisibility(View.GONE);
        this.button1.setOnClickListener(new QqLaunchFallbackClickListener(this));
        if (this.channel.equals("1")) {
            showKnowButton();
        } else if (this.channel.equals("2")) {
            showKnowButton();
        }
    }

    /**
     * onCreate calls this after assigning the share listeners, so it overrides button1's text and
     * listener. It also hides button2 and the spacer, so the calls in onCreate must stay in this
     * order.
     */
    private void showKnowButton() {
        this.button1.setVisibility(View.VISIBLE);
        this.button1.setText(getString(StringRes.konw));
        this.button2.setVisibility(View.GONE);
        this.spanView.setVisibility(View.GONE);
        this.button1.setOnClickListener(new DismissClickListener(this));
    }

    /**
     * Scans every installed package linearly through the application's package manager; an empty
     * name or a null list yields false.
     */
    private static boolean isPackageInstalled(String str) {
        List<PackageInfo> installedPackages;
        if (!TextUtils.isEmpty(str) && (installedPackages = AlipayApplication.getInstance().getPackageManager().getInstalledPackages(0)) != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                if (str.equals(installedPackages.get(i).packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
