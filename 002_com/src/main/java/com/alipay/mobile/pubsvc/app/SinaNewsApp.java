/*
 * Opens a public account either in chat or on its follow settings page, depending on whether the
 * current user follows it. onCreate keeps the start bundle. onStart routes with the stored bundle
 * and onRestart with the new one, both through routeByFollowState, which also records an exposure
 * event before it starts the screen.
 */
package com.alipay.mobile.pubsvc.app;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.pubsvc.ui.FunctionSettingActivity_;
import com.alipay.mobile.pubsvc.ui.PPChatActivity;

public class SinaNewsApp extends ActivityApplication {

    private Bundle params;

    /**
     * constructor
     */
    public SinaNewsApp() {
        params = null;
    }

    private void routeByFollowState(Bundle bundle) {
        // A null bundle on restart keeps the earlier params, and with no params at all nothing is
        // tracked or started.
        if (bundle != null) {
            params = bundle;
        }
        if (params == null) {
            return;
        }
        // The publicId is read into appId and serves both as the exposure id and as the account
        // checked for follow state; getAppId supplies this app's own id to the tracker.
        String appId = params.getString("publicId");
        String sourceId = params.getString("sourceId");

        ChannelTracker.trackAppExposure(getMicroApplicationContext().getApplicationContext(), appId, sourceId, getAppId());

        PublicPlatformService publicPlatformService = (PublicPlatformService) AlipayApplication.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(PublicPlatformService.class.getName());
        // A missing extension service counts as not following, so the follow settings page opens.
        boolean following = publicPlatformService != null
                && publicPlatformService.isFollow(PubSvcUtil.getCurrentUserId(), appId);
        Intent intent = null;
        if (following) {
            intent = new Intent(AlipayApplication.getInstance().getApplicationContext(), PPChatActivity.class);

        } else {
            // not followed yet
            intent = new Intent(AlipayApplication.getInstance().getApplicationContext(), FunctionSettingActivity_.class);
        }
        // The whole start bundle travels to whichever screen was chosen.
        intent.putExtras(params);
        AlipayApplication.getInstance().getMicroApplicationContext().startActivity(this, intent);
    }

    /* (non-Javadoc)
     * @see com.alipay.mobile.framework.app.ActivityApplication#getEntryClassName()
     */
    @Override
    public String getEntryClassName() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.alipay.mobile.framework.app.ActivityApplication#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle bundle) {
        params = bundle;
    }

    /* (non-Javadoc)
     * @see com.alipay.mobile.framework.app.ActivityApplication#onDestroy(android.os.Bundle)
     */
    @Override
    protected void onDestroy(Bundle bundle) {
    }

    /* (non-Javadoc)
     * @see com.alipay.mobile.framework.app.ActivityApplication#onRestart(android.os.Bundle)
     */
    @Override
    protected void onRestart(Bundle bundle) {
       this.routeByFollowState(bundle);
    }

    /* (non-Javadoc)
     * @see com.alipay.mobile.framework.app.ActivityApplication#onStart()
     */
    @Override
    protected void onStart() {
         this.routeByFollowState(params);
    }

    /* (non-Javadoc)
     * @see com.alipay.mobile.framework.app.ActivityApplication#onStop()
     */
    @Override
    protected void onStop() {
    }
}
