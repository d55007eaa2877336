/*
 * Starts a pay-on-behalf share flow. Each launch first destroys a running MspPayApp found under ID
 * 20000125, then decodes the bundle's channel and opens the friends or contacts selector from
 * SocialBizHelper. The selector's callback calls startSocialChannelActivity, which launches the
 * social channel activity with the request and the chosen channel merged. onRestart also calls
 * destroy(null) before dispatching, and onStop finishes the app under its own ID.
 */
package com.alipay.mobile.phonecashier.apps;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.app.helper.SocialBizHelper;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.substitute.utils.DecodeUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.MicroApplication;

public class SubstitutePayApp extends ActivityApplication {

    public static final String SUBSTITUTE_PAY_APP_ID = "20001099";
    /**
     * Created in onCreate and reused by onRestart, so dispatch relies on onCreate having run.
     */
    private SocialBizHelper mSocialBizHelper;

    private void bizDispatchByChannel(Bundle params) {
        if (params == null) {
            // A null bundle is only logged; no selector opens.
            LogUtils.record(4, "SubstitutePayApp",
                    "bundle == null");
            return;
        } else {
            // Any decoded channel other than friends or phone is ignored.
            final String channel = DecodeUtil.decode(params
                    .getString("channel"));
            if (TextUtils.equals(channel, "friends"))
                shareWithFriends(params);
            else if (TextUtils.equals(channel, "phone"))
                shareWithContacts(params);
        }
    }

    private void clearExistCashier() {
        LogUtils.record(4, "SubstitutePayApp", "clearExistCashier");
        MicroApplication microApp = LauncherApplicationAgent
                .getInstance().getMicroApplicationContext()
                .findAppById("20000125");
        // Only an app of type MspPayApp is destroyed; another app under that ID, or no app, is
        // left alone.
        if (microApp instanceof MspPayApp) {
            LogUtils.record(4, "SubstitutePayApp",
                    "Find MspPayApp, and exit");
            microApp.destroy(null);
        }

    }

    private void shareWithContacts(Bundle reqBundle) {
        LogUtils.record(4, "SubstitutePayApp", "shareWithContacts");
        mSocialBizHelper.selectContactsChannel(reqBundle, new ContactsChannelCallback(this,
                reqBundle));
    }

    private void shareWithFriends(Bundle reqBundle) {
        LogUtils.record(4, "SubstitutePayApp", "shareWithFriends");
        mSocialBizHelper.selectFriendsChannel(reqBundle, new FriendsChannelCallback(this,
                reqBundle));
    }

    final void startSocialChannelActivity(Bundle mToken,
            Bundle extras) {
        LogUtils.record(4, "SubstitutePayApp",
                "startSocialChannelActivity");
        // An explicit component in the app's own package targets SocialChannelActivity with the
        // VIEW action.
        Intent pollIntent = new Intent();
        pollIntent.setComponent(new ComponentName(AlipayApplication
                .getInstance().getPackageName(),
                "com.alipay.android.substitute.channels.SocialChannelActivity"));
        pollIntent.setAction("android.intent.action.VIEW");
        // The chosen channel's extras are added after the request bundle, so on a shared key the
        // channel's value wins.
        pollIntent.putExtras(mToken);
        pollIntent.putExtras(extras);
        getMicroApplicationContext().startActivity(this, pollIntent);
    }

    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        LogUtils.record(4, "SubstitutePayApp", "onCreate");
        clearExistCashier();
        mSocialBizHelper = new SocialBizHelper();
        // The helper must exist before dispatch, since both selectors call into it.
        bizDispatchByChannel(bundle);
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        LogUtils.record(4, "SubstitutePayApp", "onDestroy");
    }

    @Override
    protected void onRestart(Bundle bundle) {
        LogUtils.record(4, "SubstitutePayApp", "onRestart");
        clearExistCashier();
        destroy(null);
        bizDispatchByChannel(bundle);
    }

    @Override
    protected void onStart() {

    }

    @Override
    protected void onStop() {
        LogUtils.record(4, "SubstitutePayApp",
                "onStop");
        getMicroApplicationContext().finishApp("", SUBSTITUTE_PAY_APP_ID,
                null);
    }

}
