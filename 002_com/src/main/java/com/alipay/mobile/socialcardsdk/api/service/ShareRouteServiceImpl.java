/*
 * Routes a share request to one of three channel implementations that live in separately loaded
 * bundles. share checks its input, then loadChannelClass maps the channel type to a bundle name
 * and a class name, loads that bundle and asks the bundle's class loader for the class. The class
 * is then called by reflection on a fresh instance, so this code needs no compile-time link to the
 * channel bundles. Failures along the way are logged and swallowed, so the caller gets no signal
 * when nothing was shared.
 */
package com.alipay.mobile.socialcardsdk.api.service;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.BundleContext;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.ShareRouteService;

import java.util.ArrayList;

public class ShareRouteServiceImpl extends ShareRouteService {
    // Loads the bundle of the channel and resolves its share implementation class from it
    private static Class loadChannelClass(ShareRouteService.CHANNEL_TYPE channelType) {
        // Stays null, and is returned as null, when the type matches no branch, the bundle has no
        // class loader, or loading throws.
        Class channelClass = null;
        BundleContext bundleContext = LauncherApplicationAgent.getInstance().getBundleContext();
        String className = null;
        if (channelType == ShareRouteService.CHANNEL_TYPE.SOCIAL_FEEDS) {
            className = "com.alipay.mobile.socialcardsdk.biz.service.SocialCardShareServiceImpl";
        } else if (channelType == ShareRouteService.CHANNEL_TYPE.SOCIAL_CHAT) {
            className = "com.alipay.mobile.socialchatsdk.chat.processer.ChatShareRoute";
        } else if (channelType == ShareRouteService.CHANNEL_TYPE.CIRCLE_FEEDS) {
            className = "com.alipay.mobile.group.GroupServiceImpl";
        }
        SocialLogger.info("casd", "className: " + className);
        String bundleName = null;
        // These branches mirror the class-name branches above; a type matching neither leaves both
        // names null, and the empty check below then skips loading entirely.
        if (channelType == ShareRouteService.CHANNEL_TYPE.SOCIAL_FEEDS) {
            bundleName = "android-phone-wallet-socialcardsdk";
        } else if (channelType == ShareRouteService.CHANNEL_TYPE.SOCIAL_CHAT) {
            bundleName = "android-phone-wallet-socialchatsdk";
        } else if (channelType == ShareRouteService.CHANNEL_TYPE.CIRCLE_FEEDS) {
            bundleName = "android-phone-wallet-group";
        }
        SocialLogger.info("casd", "bundleName: " + bundleName);
        try {
            if (!TextUtils.isEmpty(bundleName)) {
                // The bundle is loaded before its class loader is looked up; a null loader leaves
                // the result null instead of failing.
                bundleContext.loadBundle(bundleName);
                ClassLoader classLoader = bundleContext.findClassLoaderByBundleName(bundleName);
                if (classLoader != null) {
                    channelClass = classLoader.loadClass(className);
                }
            }
        } catch (Throwable throwable) {
            SocialLogger.error("casd", "Failed to load bundle:" + throwable);
        }
        return channelClass;
    }

    @Override // com.alipay.mobile.personalbase.service.ShareRouteService
    public void share(ShareRouteService.CHANNEL_TYPE channelType, ArrayList arrayList, Bundle bundle) {
        // A null type, or a null or empty list, ends the call without any logging.
        if (channelType == null || arrayList == null || arrayList.size() <= 0) {
            return;
        }
        // An empty Bundle replaces null so that bundle.getClass() below has a receiver.
        if (bundle == null) {
            bundle = new Bundle();
        }
        SocialLogger.info("casd", "channelType: " + channelType.ordinal());
        try {
            Class channelClass = loadChannelClass(channelType);
            if (channelClass == null) {
                SocialLogger.info("casd", "Get share channel class unsuccessfully.");
            } else {
                // Calls share(list, bundle) on a new instance of the channel's class
                channelClass.getMethod("share", arrayList.getClass(), bundle.getClass()).invoke(channelClass.newInstance(), arrayList, bundle);
            }
        } catch (Exception e) {
            // Catches a missing share method, a failed instantiation, and exceptions thrown inside
            // the target's share, which invoke delivers wrapped.
            SocialLogger.error("casd", e);
        }
    }
}
