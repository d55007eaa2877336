/*
 * Sends one batched advertisement request for a fixed list of space codes, at most once until a
 * logout or account switch. The static merging flag is set before any other work and nothing in
 * this class clears it, so later calls return at once; AuthStateReceiver resets it. The first call
 * also registers that receiver for the logout and login local broadcasts. The receiverRegistered
 * flag makes sure it is registered only once per process.
 */
package com.alipay.android.phone.home.ads;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.home.util.HomeTopSpaceUtil;
import com.alipay.android.phone.home.util.LbsHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MergeLauncherRPCHelper
{
    static boolean merging;
    private static boolean receiverRegistered;
    
    static {
        MergeLauncherRPCHelper.merging = false;
        MergeLauncherRPCHelper.receiverRegistered = false;
    }
    
    public static void mergeLauncherRpc() {
        try {
            if (MergeLauncherRPCHelper.merging) {
                return;
            }
            MergeLauncherRPCHelper.merging = true;
            LoggerFactory.getTraceLogger().info("Advertisement", "mergeTabLauncherRpc start");
            final ArrayList<String> list = new ArrayList<String>();
            // The top-space code, when configured, goes first; a null or empty config is skipped,
            // and the remaining codes are added in this fixed order.
            final String topSpaceConfig = HomeTopSpaceUtil.getTopSpaceConfig();
            if (!TextUtils.isEmpty((CharSequence)topSpaceConfig)) {
                list.add(topSpaceConfig);
            }
            list.add(AdSpaceCodeEnum.ALIPAY_HOME_DECORATION.spaceCode);
            list.add(AdSpaceCodeEnum.ALIPAY_HOME_NOTICE.spaceCode);
            list.add(AdSpaceCodeEnum.ALIPAY_HOME_ROTATION.spaceCode);
            list.add(AdSpaceCodeEnum.SEARCHBAR_HOMEPAGE.spaceCode);
            list.add(AdSpaceCodeEnum.APPICON.spaceCode);
            list.add("friend_toptips_android");
            list.add("wealth_toptips_android");
            list.add("searchbar_friend");
            list.add("searchbar_wealth");
            list.add("wealth_home_appicon");
            // Location info is added to a fresh map, sent as the request's extra info and logged.
            final Map<String, String> appendLocationInfo = LbsHelper.appendLocationInfo(new HashMap<String, String>());
            final AdvertisementService advertisementService = (AdvertisementService)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AdvertisementService.class.getName());
            if (advertisementService == null) {
                LoggerFactory.getTraceLogger().error("Advertisement", "mergeTabLauncherRpc adService==null");
            }
            else {
                // The callback only logs the outcome; nothing here stores the returned space info.
                advertisementService.batchGetSpaceInfoByCode(list, appendLocationInfo, false, new SpaceInfoCallback());
                LoggerFactory.getTraceLogger().info("Advertisement", "mergeTabLauncherRpc finish," + list + " extInfo:" + appendLocationInfo);
            }
            // Registration happens even when the service lookup failed, so a later logout or
            // switch can still reset merging.
            if (!MergeLauncherRPCHelper.receiverRegistered) {
                MergeLauncherRPCHelper.receiverRegistered = true;
                final LocalBroadcastManager instance = LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
                final IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.alipay.security.logout");
                intentFilter.addAction("com.alipay.security.login");
                instance.registerReceiver(new AuthStateReceiver(), intentFilter);
                LoggerFactory.getTraceLogger().info("Advertisement", "register logout for mhadMergedRPC");
            }
        }
        catch (Exception ex) {
            // Any exception is logged and merging stays true, so no retry happens until the
            // receiver resets the flag.
            LoggerFactory.getTraceLogger().error("Advertisement", "mergeTabLauncherRpc error:", ex);
        }
    }
}
