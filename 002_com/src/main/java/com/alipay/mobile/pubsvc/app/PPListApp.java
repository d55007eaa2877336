/*
 * Opens a list screen chosen by the target key in its start bundle and passes the whole bundle on
 * as extras. onCreate stores the bundle and looks up the platform service if it is not already
 * set. onStart routes with the stored bundle, and onRestart replaces the bundle first and then
 * routes. For most targets, a sourceId of friend also logs which entrance solution a config switch
 * selects.
 */
package com.alipay.mobile.pubsvc.app;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist.PPListFragment;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ExperimentHelper;
import com.alipay.mobile.pubsvc.life.view.activity.LifeFollowFeedsActivity;
import com.alipay.mobile.pubsvc.life.view.activity.LifeServiceActivity;
import com.alipay.mobile.pubsvc.ui.FollowListActivity;
import com.alipay.mobile.pubsvc.ui.PPServiceActivity;

public class PPListApp extends ActivityApplication {

    private Bundle params = null;

    private PublicPlatformService publicPlatformService;

    private void routeToTarget() {
        LogCatUtil.debug("PPListApp", "route, start followList or PPList activity");
        Application context = LauncherApplicationAgent.getInstance()
                .getApplicationContext();
        // An experiment flag picks the default screen, which is the life service activity when it
        // is true and the follow feeds activity otherwise.
        boolean showBoxTwoTabs = ExperimentHelper.hasNoTabBoxType(); // 新盒子盒子，还是旧盒子的二tab
        LogCatUtil.debug("PPListApp", "route: isNewBoxType=" + showBoxTwoTabs);
        Intent ppintent = showBoxTwoTabs ? new Intent(context,
                LifeServiceActivity.class)
                : new Intent(context, LifeFollowFeedsActivity.class);
        // Without params both keys are empty, and an empty target matches no named branch, so the
        // default screen opens.
        String target = params != null ? params.getString("target") : "";
        String sourceId = params != null ? params.getString("sourceId") : "";

        Intent intent = null;
        // FILTER_TYPE by target: followList and followListSubscribe give 1 on the follow list;
        // chatList gives 0 and subscribeList gives 2 on the experiment screen. noFollowList gives
        // 3 on the service screen, and forceLifeList and forcePPList give 0 on a fixed screen.
        // Anything else gives 1 on the experiment screen. The first five names are matched
        // ignoring case, while the two force names must match exactly.
        if (StringUtils.equalsIgnoreCase(target, "followList")) {
            intent = new Intent(context, FollowListActivity.class);
            intent.putExtra(PPListFragment.FILTER_TYPE, 1);
        }  else if (StringUtils.equalsIgnoreCase(target, "followListSubscribe")) {
            intent = new Intent(context, FollowListActivity.class);
            intent.putExtra(PPListFragment.FILTER_TYPE, 1);
        } else if (StringUtils.equalsIgnoreCase(target, "chatList")) {
            intent = ppintent;
            intent.putExtra(PPListFragment.FILTER_TYPE, 0);
            chooseEntranceSolution(sourceId);
        } else if (StringUtils.equalsIgnoreCase(target, "subscribeList")) {
            intent = ppintent;
            intent.putExtra(PPListFragment.FILTER_TYPE, 2);

            chooseEntranceSolution(sourceId);
        } else if (StringUtils.equalsIgnoreCase(target, "noFollowList")) {
            intent = new Intent(context, PPServiceActivity.class);
            intent.putExtra(PPListFragment.FILTER_TYPE, 3);
            chooseEntranceSolution(sourceId);
        } else if (TextUtils.equals(target, "forceLifeList")) {
            intent = new Intent(context,
                    LifeServiceActivity.class);
            intent.putExtra(PPListFragment.FILTER_TYPE, 0);
            chooseEntranceSolution(sourceId);
        } else if (TextUtils.equals(target, "forcePPList")) {
            intent = new Intent(context,
                    LifeFollowFeedsActivity.class);
            intent.putExtra(PPListFragment.FILTER_TYPE, 0);
            chooseEntranceSolution(sourceId);
        } else {
            intent = ppintent;
            intent.putExtra(PPListFragment.FILTER_TYPE, 1);
            chooseEntranceSolution(sourceId);
        }
        // The bundle is copied after FILTER_TYPE is set, so a FILTER_TYPE key in the start params
        // overrides the value chosen above.
        if (params != null) {
            intent.putExtras(params);
        }
        getMicroApplicationContext().startActivity(this, intent);
    }

    private static void chooseEntranceSolution(String sourceId) {
        // Only sourceId friend is tracked. A config value PUBLICPLATFORM_ENTRANCE_NEW equal to
        // exactly true logs solution2; any other value, no value, or no config service logs
        // solution1.
        if ("friend".equals(sourceId)) {
            ConfigService configService = (ConfigService) AlipayApplication.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(
                            ConfigService.class.getName());
            boolean useNewSolution = configService != null && "true".equals(configService.getConfig("PUBLICPLATFORM_ENTRANCE_NEW"));

            if (useNewSolution) {
                ChannelTracker.logSolutionType("solution2");
            } else {
                ChannelTracker.logSolutionType("solution1");
            }
        }
    }

    /* (non-Javadoc) 
     * @see com.alipay.mobile.framework.app.ActivityApplication#getEntryClassName() 
     */
    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle startParams) {
        params = startParams;

        // The lookup happens only while the field is unset, and the service may still be null
        // afterwards.
        if (null == publicPlatformService) {
            MicroApplicationContext microAppContent = AlipayApplication.getInstance()
                    .getMicroApplicationContext();
            publicPlatformService = (PublicPlatformService) microAppContent
                    .findServiceByInterface(PublicPlatformService.class.getName());
        }
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }

    @Override
    protected void onRestart(Bundle bundle) {
        // A null restart bundle clears params, so routing then falls to the default screen with no
        // extras.
        params = bundle;
        this.routeToTarget();
    }

    @Override
    protected void onStart() {
        this.routeToTarget();
    }

    @Override
    protected void onStop() {
    }
}
