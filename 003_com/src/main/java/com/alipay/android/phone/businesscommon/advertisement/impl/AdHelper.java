/*
 * Renders ad spaces described by SpaceInfo into an Activity, either into a caller-supplied
 * APAdvertisementView (showAd) or by injecting a view into the Activity's existing layout at a
 * named location (showDynamicAd). Both entry points choose a path from the space objects' content
 * types: bird-nest templates preload asynchronously, URL or HTML content waits for
 * H5Service.ucIsReady, and other styles are built synchronously by createAdView. Views for spaces
 * holding URL content can be parked in the static pendingShows map under sessionId until
 * resumePending releases them. Otherwise they are posted to the UI thread. Injected views carry
 * the spaceCode as tag, so a repeat show replaces the earlier view.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.phone.businesscommon.advertisement.location.AdUtils;
import com.alipay.android.phone.businesscommon.advertisement.trigger.AdActivityResumeAdvice;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAnnouncementView;
import com.alipay.android.phone.businesscommon.advertisement.ui.banner.BannerDimens;
import com.alipay.android.phone.businesscommon.advertisement.ui.layer.BtnLayer;
import com.alipay.android.phone.businesscommon.advertisement.ui.layer.NormalLayer;
import com.alipay.android.phone.businesscommon.advertisement.ui.layer.SpecialLayer;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.android.phone.businesscommon.advertisement.util.ServiceLocator;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.statusbar.StatusBarUtils;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.ui.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdHelper {
    /**
     * Key under which savePendingShow parks a deferred view. It is set to null in the static
     * initializer and not assigned anywhere else in this class, so callers outside must set it
     * before a URL ad is shown.
     */
    public static String sessionId;
    /**
     * Deferred shows keyed by session id, holding at most one entry per key. A second
     * savePendingShow with the same sessionId overwrites the first. resumePending removes the
     * entry it consumes.
     */
    public static Map<String, PendingShow> pendingShows;

    /**
     * Resources of the advertisement bundle, looked up lazily on the first bird-nest preload and
     * then cached for every later call.
     */
    private static Resources bundleResources;

    /**
     * Returns the first ScrollView found depth-first under container, but only when its first
     * child is a LinearLayout with orientation 1 (vertical). If that first ScrollView fails the
     * check, null is returned even if a later ScrollView would qualify. Callers rely on the cast
     * of getChildAt(0) to LinearLayout that this check guarantees.
     */
    private static ViewGroup findVerticalScrollContainer(ViewGroup container) {
        boolean contains = true;
        ScrollView scroll = (ScrollView) findDescendantOfType(container, ScrollView.class);
        if (scroll == null) {
            return null;
        }
        if (scroll instanceof ScrollView) {
            View scrollChild = scroll.getChildAt(0);
            if (scrollChild == null || !(scrollChild instanceof LinearLayout) || ((LinearLayout) scrollChild).getOrientation() != 1) {
                contains = false;
            }
        } else {
            contains = false;
        }
        if (contains) {
            return scroll;
        }
        return null;
    }

    /**
     * Depth-first, pre-order search. Each child is tested itself before its subtree is searched,
     * and the first match wins. For children [FrameLayout{ListView}, ListView], the nested
     * ListView inside the FrameLayout is returned, because the first child's subtree is searched
     * before the second child is tested.
     */
    @SuppressWarnings("unchecked")
    private static <T> T findDescendantOfType(ViewGroup container, Class<T> clazz) {
        int i = 0;
        T el = null;
        int n = container.getChildCount();
        // The el == null condition stops the scan of siblings as soon as a recursive call has
        // found a match.
        while (i < n && el == null) {
            View child = container.getChildAt(i);
            if (clazz.isAssignableFrom(child.getClass())) {
                return (T) child;
            }
            if (child instanceof ViewGroup) {
                el = findDescendantOfType((ViewGroup) child, clazz);
            }
            i++;
        }
        return el;
    }

    /**
     * Final step for the container (pit) path. With a finishing or missing activity, container or
     * view, it reports failure if a container exists. Otherwise it hands the view to the container
     * on the UI thread through ShowResultRunnable. resumePending can pass nulls here when its weak
     * references have been cleared.
     */
    private static void displayPitAdView(Activity context, APAdvertisementView adContainer, View adView, SpaceInfo spaceInfo) {
        if (context == null || context.isFinishing() || adContainer == null || adView == null) {
            AdLogger.error("\u57cb\u5751ADHelper.displayPitAdView param null " + spaceInfo.spaceCode);
            if (adContainer != null) {
                adContainer.returnShowResult(false);
            }
            return;
        }
        context.runOnUiThread(new ShowResultRunnable(adContainer, spaceInfo, adView, context));
    }

    /**
     * Container entry point. The outcome always reaches the caller through
     * adContainer.returnShowResult, either directly or from an async callback. One exception is
     * the early return when H5Service is missing, which reports nothing.
     */
    public static void showAd(Activity context, APAdvertisementView adContainer, SpaceInfo spaceInfo) {
        if (context == null || context.isFinishing() || spaceInfo == null) {
            adContainer.returnShowResult(false);
        } else if (!hasValidAd(spaceInfo)) {
            adContainer.removeAllViews();
            adContainer.lastShowSpaceInfo = null;
            AdLogger.info("\u57cb\u5751\u6e32\u67d3\u5931\u8d25,\u5c55\u4f4d\u4e0b\u65e0\u6709\u6548\u5e7f\u544a spaceCode:" + spaceInfo.spaceCode);
            adContainer.returnShowResult(false);
        } else if (adContainer.lastShowSpaceInfo == null || !adContainer.lastShowSpaceInfo.equals(spaceInfo)) {
            AdLogger.info("\u57cb\u5751ADHelper.showAD spaceInfo\u4fe1\u606f:" + spaceInfo.toString());
            TemplateCallback callback;
            H5Service h5Service;
            // The content-type checks scan every space object, and bird-nest content wins over URL
            // or HTML when both are present.
            if (hasBirdNestContent(spaceInfo)) {
                callback = new TemplateStatusCallback();
                preloadBirdNest(context, spaceInfo, adContainer, null, callback);
            } else if (hasUrlContent(spaceInfo) || hasHtmlContent(spaceInfo)) {
                h5Service = (H5Service) ServiceLocator.getExtService(H5Service.class);
                if (h5Service == null) {
                    AdLogger.error("H5Service == null,error in showAD");
                    return;
                }
                // Rendering of URL or HTML content is delayed until the H5 web core reports ready.
                // UcReadyShowCallback continues the flow with the same container.
                h5Service.ucIsReady(new UcReadyShowCallback(spaceInfo, context, adContainer));
            } else {
                View adView = createAdView(context, spaceInfo, null);
                if (adView == null) {
                    adContainer.returnShowResult(false);
                } else if (!savePendingShow(spaceInfo, adView, context, adContainer, null)) {
                    displayPitAdView(context, adContainer, adView, spaceInfo);
                }
            }
        } else {
            AdLogger.info("\u57cb\u5751ADHelper.showAD spaceInfo\u6570\u636e\u672a\u53d8,\u4e0d\u91cd\u65b0\u6e32\u67d3" + spaceInfo.spaceCode);
            AdBehaviorTracker.getInstance().reportShow(spaceInfo);
            adContainer.returnShowResult(true);
        }
    }

    /**
     * Injects an ad into the current Activity's own layout. Unlike showAd it has no container to
     * report to, so failures are only logged.
     */
    public static void showDynamicAd(Activity context, SpaceInfo spaceInfo) {
        if (context == null || context.isFinishing() || spaceInfo == null) {
            return;
        }
        if (hasValidAd(spaceInfo)) {
            AdLocation locationEnum;
            // Maps the trimmed location string to an AdLocation. For example, " FOOTER " trims to
            // FOOTER and becomes center_content. An unknown value, a null location, or TOP on the
            // Activity named by AdActivityResumeAdvice.activityClassName all leave locationEnum
            // null, and the method stops below.
            if (spaceInfo.location == null) {
                locationEnum = null;
            } else if (TextUtils.equals(spaceInfo.location.trim(), "TOP")) {
                if (AdActivityResumeAdvice.activityClassName.equals(context.getClass().getName())) {
                    locationEnum = null;
                } else {
                    locationEnum = AdLocation.below_actionbar;
                }
            } else if (TextUtils.equals(spaceInfo.location.trim(), "LISTHEADER")
                    || TextUtils.equals(spaceInfo.location.trim(), "HEADER")) {
                locationEnum = AdLocation.listview_header;
            } else if (TextUtils.equals(spaceInfo.location.trim(), "BOTTOM")) {
                locationEnum = AdLocation.bottom_content;
            } else if (TextUtils.equals(spaceInfo.location.trim(), "CENTER")
                    || TextUtils.equals(spaceInfo.location.trim(), "FOOTER")) {
                locationEnum = AdLocation.center_content;
            } else if (TextUtils.equals(spaceInfo.location.trim(), "FULL")) {
                locationEnum = AdLocation.full_screen;
            } else if (TextUtils.equals(spaceInfo.location.trim(), "FLOATTOP")) {
                locationEnum = AdLocation.float_top;
            } else {
                locationEnum = null;
            }
            if (locationEnum == null) {
                AdLogger.error("spaceInfo.location is illeagle:" + spaceInfo.location + " spaceInfo.spaceCode:" + spaceInfo.spaceCode);
                return;
            }
            AdLogger.info("\u52a8\u6001\u5207\u5165ADHelper.showAD spaceInfo\u4fe1\u606f:" + spaceInfo.toString());
            // A BANNER space whose first object is PIC_TEXT is shown as a native layer and
            // bypasses all template and view-building paths.
            if (TextUtils.equals(spaceInfo.multiStyle, "BANNER") && "PIC_TEXT".equals(((SpaceObjectInfo) spaceInfo.spaceObjectList.get(0)).contentType)) {
                showNativeLayer(context, spaceInfo);
                return;
            }
            TemplateCallback callback;
            H5Service h5Service;
            if (hasBirdNestContent(spaceInfo)) {
                // BannerTemplateCallback carries the location because the dynamic path has no
                // container. preloadBirdNest therefore receives a null container.
                callback = new BannerTemplateCallback(locationEnum);
                preloadBirdNest(context, spaceInfo, null, locationEnum, callback);
            } else if (hasUrlContent(spaceInfo) || hasHtmlContent(spaceInfo)) {
                h5Service = (H5Service) ServiceLocator.getExtService(H5Service.class);
                if (h5Service == null) {
                    AdLogger.error("H5Service == null,error in showAD");
                    return;
                }
                h5Service.ucIsReady(new UcReadyLoadCallback(spaceInfo, context, locationEnum));
            } else {
                View adView = createAdView(context, spaceInfo, locationEnum);
                if (adView == null) {
                    return;
                }
                // Non-URL views, and full-screen views, are attached right away. URL views
                // elsewhere wait for resumePending.
                if (!savePendingShow(spaceInfo, adView, context, null, locationEnum)) {
                    postAddAdView(context, adView, spaceInfo, locationEnum);
                }
            }
        } else {
            AdLogger.info("\u52a8\u6001\u5207\u5165\u6e32\u67d3\u5931\u8d25,\u5c55\u4f4d\u4e0b\u65e0\u6709\u6548\u5e7f\u544a spaceCode:" + spaceInfo.spaceCode);
        }
    }

    /**
     * Starts an async template preload for the first space object's content only. Success or
     * failure arrives through PreloadCallback, which receives the container or the location,
     * whichever applies. Early failures here report false only when a container was passed, so
     * dynamic shows fail silently.
     */
    private static void preloadBirdNest(Activity context, SpaceInfo spaceInfo, APAdvertisementView adView, AdLocation locationEnum, TemplateCallback templateCallback) {
        if (bundleResources == null) {
            bundleResources = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-advertisement");
        }
        // The template list always holds exactly this one entry, so of all the objects only the
        // first object's content is preloaded.
        String temp = ((SpaceObjectInfo) spaceInfo.spaceObjectList.get(0)).content;
        List<String> list = new ArrayList<>();
        list.add(temp);
        AdLogger.info("preload birdnest start:" + spaceInfo.spaceCode + " " + list);
        PreloadCallback birdNestCallback = new PreloadCallback(spaceInfo, temp, templateCallback, context, adView, locationEnum);
        if (bundleResources == null || list.isEmpty()) {
            AdLogger.error("preloadTemplatesAsync param==null");
            if (adView != null) {
                adView.returnShowResult(false);
            }
            return;
        }
        DynamicTemplateService service = (DynamicTemplateService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(DynamicTemplateService.class.getName());
        if (service == null) {
            AdLogger.error("DynamicTemplateService == null");
            if (adView != null) {
                adView.returnShowResult(false);
            }
            return;
        }
        service.preloadTemplatesAsync(bundleResources, list, birdNestCallback);
    }

    static {
        // The map exists before any show can park a view. sessionId starts null until some caller
        // assigns it.
        sessionId = null;
        pendingShows = new HashMap<>();
    }

    /**
     * Releases at most one parked show per session id, because remove makes a second call for the
     * same id only log an error. A non-null location marks an entry from showDynamicAd, and a null
     * one marks the container path. A dynamic entry whose Activity was collected is dropped
     * silently.
     */
    public static void resumePending(String sessionID) {
        PendingShow tp = (PendingShow) pendingShows.remove(sessionID);
        if (tp == null) {
            AdLogger.error("resumePending info==null sessionID:" + sessionID);
            return;
        }
        AdLogger.info("resumePending sessionID:" + sessionID);
        if (tp.location != null) {
            Activity activity = (Activity) tp.activityRef.get();
            if (activity != null) {
                postAddAdView(activity, tp.adView, tp.spaceInfo, tp.location);
            }
        } else {
            // Either weak reference may have been cleared by now. displayPitAdView then logs and
            // reports failure if the container still exists.
            displayPitAdView((Activity) tp.activityRef.get(), (APAdvertisementView) tp.containerRef.get(), tp.adView, tp.spaceInfo);
        }
    }

    /**
     * Valid means at least one space object and a non-null multiStyle. Every later step reads
     * spaceObjectList.get(0) and multiStyle.trim(), which depend on this check.
     */
    private static boolean hasValidAd(SpaceInfo spaceInfo) {
        return (spaceInfo.spaceObjectList == null || spaceInfo.spaceObjectList.size() == 0 || spaceInfo.multiStyle == null) ? false : true;
    }

    /**
     * Ads with URL content are held back under the current session id until {@link #resumePending} is called.
     */
    private static boolean savePendingShow(SpaceInfo spaceInfo, View adView, Activity context, ViewGroup viewGroup, AdLocation location) {
        // Full-screen ads are never deferred, because a full-screen URL is opened as an action
        // rather than shown as a view.
        if (location != AdLocation.full_screen && adView != null && hasUrlContent(spaceInfo)) {
            PendingShow pendingShow = new PendingShow();
            // The Activity and container are held weakly so a parked entry does not keep a closed
            // screen alive. The ad view itself is held strongly.
            pendingShow.activityRef = new WeakReference<>(context);
            pendingShow.containerRef = new WeakReference<>(viewGroup);
            pendingShow.adView = adView;
            pendingShow.spaceInfo = spaceInfo;
            pendingShow.location = location;
            // The park time is recorded for users of the entry elsewhere. Nothing in this class
            // reads it.
            pendingShow.pendingTime = System.currentTimeMillis();
            pendingShows.put(sessionId, pendingShow);
            AdLogger.info("pending show adView sessionID:" + sessionId);
            return true;
        }
        return false;
    }

    /**
     * Builds the view for the space's multiStyle, or returns null for an unknown style or a failed
     * build, which each caller treats as failure. For a full-screen URL space it returns an empty
     * placeholder View, because addDynamicAdView later opens the URL instead of attaching
     * anything.
     */
    static View createAdView(Activity context, SpaceInfo spaceInfo, AdLocation locationEnum) {
        View adView = null;
        if (locationEnum == AdLocation.full_screen && "URL".equalsIgnoreCase(((SpaceObjectInfo) spaceInfo.spaceObjectList.get(0)).contentType)) {
            return new View(context);
        }
        if (TextUtils.equals(spaceInfo.multiStyle.trim(), "ROTATION")) {
            adView = AdContentViews.getRotationView(context, spaceInfo);
        } else if (TextUtils.equals(spaceInfo.multiStyle.trim(), "LIST")) {
            adView = AdContentViews.getListView(context, spaceInfo);
        } else if (TextUtils.equals(spaceInfo.multiStyle.trim(), "ANNOUNCEMENT")) {
            if (context != null && spaceInfo != null && spaceInfo.spaceObjectList != null && !spaceInfo.spaceObjectList.isEmpty()) {
                List<SpaceObjectInfo> objectList = spaceInfo.spaceObjectList;
                if (objectList != null && !objectList.isEmpty()) {
                    SpaceObjectInfo soi = objectList.get(0);
                    APAnnouncementView announcementView = new APAnnouncementView(context);
                    announcementView.setAnnouncement(soi.content);
                    AnnouncementStyle style = AdContentViews.getAnnouncementStyle(soi);
                    announcementView.setAnnouncementType(style.type, style.subType, 0);
                    // Each color falls back to the given hex default through resolveColor, using
                    // the named bizExtInfo alpha key. Color.parseColor would throw on an
                    // unparsable result.
                    announcementView.setTextColor(Color.parseColor(AdContentViews.resolveColor(soi.textColor, soi.bizExtInfo, "CDP_TEXT_ALPHA", "#F76A24")));
                    announcementView.setBtnColor(Color.parseColor(AdContentViews.resolveColor(soi.widgetColor, soi.bizExtInfo, "CDP_WIDGET_ALPHA", "#F86E21")));
                    String bgColor = AdContentViews.resolveColor(soi.bgColor, soi.bizExtInfo, "CDP_BG_ALPHA", "#FEFCEC");
                    String fgColor = AdContentViews.resolveColor(soi.fgColor, soi.bizExtInfo, "CDP_FG_ALPHA", "#FEF7D5");
                    // without an action url both background states use the normal background color
                    if (StringUtils.isEmpty(soi.actionUrl)) {
                        fgColor = bgColor;
                    }
                    announcementView.setBackgroundColor(Color.parseColor(bgColor), Color.parseColor(fgColor));
                    announcementView.setCallBack(new AnnouncementCallBack(soi, spaceInfo, announcementView));
                    adView = announcementView;
                } else {
                    AdLogger.info("getAnnouncementItem failed,spaceInfo:" + objectList);
                }
            }
        } else if (TextUtils.equals(spaceInfo.multiStyle.trim(), "BANNER")) {
            LinearLayout bannerLayout = null;
            if (context != null && spaceInfo != null && spaceInfo.spaceObjectList != null && !spaceInfo.spaceObjectList.isEmpty()) {
                List<SpaceObjectInfo> objectList = spaceInfo.spaceObjectList;
                if (objectList != null && !objectList.isEmpty()) {
                    SpaceObjectInfo soi = objectList.get(0);
                    int height;
                    // Self-adapting URL or bird-nest content gets -2 (wrap content), so it sizes
                    // itself. Everything else gets a fixed pixel height computed by
                    // getBannerHeight.
                    if (soi.selfAdapt && (TextUtils.equals(soi.contentType, "URL") || TextUtils.equals(soi.contentType, "BIRD_NEST"))) {
                        height = -2;
                        AdLogger.info("AdContent.getBannerView code:" + spaceInfo.spaceCode + " height selfAdapt");
                    } else {
                        height = AdContentViews.getBannerHeight(context, spaceInfo);
                        AdLogger.info("AdContent.getBannerView code:" + spaceInfo.spaceCode + " height:" + height + "px");
                    }
                    bannerLayout = new LinearLayout(context);
                    bannerLayout.setOrientation(1);
                    // URL and HTML items get a different background color resource from the other
                    // content types.
                    if (!TextUtils.equals(soi.contentType, "URL") && !TextUtils.equals(soi.contentType, "HTML")) {
                        bannerLayout.setBackgroundColor(context.getResources().getColor(R.color.colorccc));
                    } else {
                        bannerLayout.setBackgroundColor(context.getResources().getColor(17170445));
                    }
                    View itemView = AdContentViews.createBannerItemView(context, spaceInfo, soi, false);
                    // If the item cannot be built, the whole banner becomes null, so the caller
                    // sees a failed build rather than an empty frame.
                    if (itemView == null) {
                        AdLogger.error("view==null " + spaceInfo.spaceCode);
                        bannerLayout = null;
                    } else {
                        bannerLayout.addView(itemView, new LinearLayout.LayoutParams(-1, height));
                    }
                } else {
                    AdLogger.info("getAnnouncementItem failed,spaceInfo:" + objectList);
                }
            }
            adView = bannerLayout;
        } else if (TextUtils.equals(spaceInfo.multiStyle.trim(), "NOTIFY")) {
            adView = AdContentViews.getNotifyView(context, spaceInfo);
        } else {
            AdLogger.error("getAdView:illeagle spaceInfo.multiStyle:" + spaceInfo.multiStyle);
        }
        if (adView != null) {
            return adView;
        }
        AdLogger.error("\u57cb\u5751ADHelper.showAD,adview==null");
        return adView;
    }

    /**
     * Same decision as showAd's direct-view branch, for views produced later by the async
     * callbacks: report failure on null, park URL ads, otherwise display in the container.
     */
    static void addAdViewOrFallback(Activity context, APAdvertisementView adContainer, SpaceInfo spaceInfo, View adView) {
        if (adView == null) {
            adContainer.returnShowResult(false);
        } else if (!savePendingShow(spaceInfo, adView, context, adContainer, null)) {
            displayPitAdView(context, adContainer, adView, spaceInfo);
        }
    }

    /**
     * Dynamic-path counterpart of addAdViewOrFallback. A null view is dropped without logging
     * here.
     */
    static void showOrDefer(Activity context, SpaceInfo spaceInfo, AdLocation location, View view) {
        if (view != null && !savePendingShow(spaceInfo, view, context, null, location)) {
            postAddAdView(context, view, spaceInfo, location);
        }
    }

    /**
     * View attachment must happen on the UI thread. ShowAdOnUiRunnable performs it there for this
     * Activity.
     */
    private static void postAddAdView(Activity context, View adView, SpaceInfo spaceInfo, AdLocation locationEnum) {
        context.runOnUiThread(new ShowAdOnUiRunnable(context, adView, spaceInfo, locationEnum));
    }

    /**
     * True if any object in the list, not only the first, has content type URL. Null entries are
     * skipped.
     */
    private static boolean hasUrlContent(SpaceInfo spaceInfo) {
        for (SpaceObjectInfo objectInfo : spaceInfo.spaceObjectList) {
            if (objectInfo != null && "URL".equals(objectInfo.contentType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Attaches adView at the given location in the Activity's content layout and returns whether
     * it was placed. The retry branch returns false even though a later attempt is scheduled, and
     * a full-screen URL returns true without adding any view. Any exception thrown inside the
     * placement is logged and turns into false.
     */
    static boolean addDynamicAdView(Activity context, View adView, SpaceInfo spaceInfo, AdLocation locationEnum) {
        boolean added = true;
        if (context == null || context.isFinishing() || adView == null || spaceInfo == null || locationEnum == null) {
            AdLogger.error("addDynamicAdView invaild param");
            return false;
        }
        try {
            ViewGroup rootView = (ViewGroup) context.findViewById(16908290);
            if (rootView == null) {
                return false;
            }
            // The old view is looked up before the new one takes the same tag. Otherwise the new
            // view could be found and removed instead of the previous one.
            View oldView = rootView.findViewWithTag(spaceInfo.spaceCode);
            adView.setTag(spaceInfo.spaceCode);
            // ANNOUNCEMENT and NOTIFY use spaceInfo.height in dip, or 36 dip when it is 0 or less.
            // Every other style wraps its content (-2). The height is used by the title-bar,
            // bottom and float-top placements.
            int bannerMutilItemHeight = -2;
            if (TextUtils.equals(spaceInfo.multiStyle.trim(), "ANNOUNCEMENT") || TextUtils.equals(spaceInfo.multiStyle.trim(), "NOTIFY")) {
                if (spaceInfo.height > 0) {
                    bannerMutilItemHeight = BannerDimens.dip2px(context, spaceInfo.height);
                } else {
                    bannerMutilItemHeight = BannerDimens.dip2px(context, 36.0d);
                }
            }
            if (locationEnum == AdLocation.below_actionbar) {
                // The title-bar kernel is searched under two resource ids. The ad is added to the
                // kernel's parent and positioned relative to the kernel's id, full width.
                ViewGroup displayArea = (ViewGroup) context.findViewById(R.id.titlebar_kenel);
                if (displayArea == null) {
                    displayArea = (ViewGroup) context.findViewById(com.alipay.mobile.antui.R.id.title_bar_kernel);
                }
                if (displayArea != null) {
                    ViewGroup areaContainer = (ViewGroup) displayArea.getParent();
                    areaContainer.removeView(oldView);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, bannerMutilItemHeight);
                    params.addRule(3, displayArea.getId());
                    areaContainer.addView(adView, params);
                } else {
                    // With no title bar, a placeholder tagged "adView" or else "ad_titlebar"
                    // receives the ad and is made visible.
                    ViewGroup areaView = (ViewGroup) rootView.findViewWithTag("adView");
                    if (areaView == null) {
                        areaView = (ViewGroup) rootView.findViewWithTag("ad_titlebar");
                    }
                    if (areaView != null) {
                        areaView.removeView(oldView);
                        areaView.addView(adView, new RelativeLayout.LayoutParams(-1, bannerMutilItemHeight));
                        areaView.setVisibility(0);
                    } else {
                        added = false;
                    }
                }
            } else if (locationEnum == AdLocation.listview_header) {
                // A ListView header is used only when removing the old ad leaves no other header.
                // If another header exists, control falls through to the scroll-container attempt
                // below.
                ListView listView = (ListView) findDescendantOfType((ViewGroup) rootView.getChildAt(0), ListView.class);
                if (listView != null) {
                    listView.removeHeaderView(oldView);
                    if (listView.getHeaderViewsCount() == 0) {
                        listView.addHeaderView(adView);
                        return true;
                    }
                }
                ViewGroup verticalScrollContainer = findVerticalScrollContainer((ViewGroup) rootView.getChildAt(0));
                if (verticalScrollContainer != null) {
                    ViewGroup areaContainer = (ViewGroup) verticalScrollContainer.getChildAt(0);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    areaContainer.removeView(oldView);
                    ((LinearLayout) areaContainer).addView(adView, 0, params);
                } else {
                    added = false;
                }
            } else if (locationEnum == AdLocation.center_content) {
                // The preferred center placement appends the ad to the end of the scroll content
                // with a 13 dip top margin. A ListView footer is the second choice.
                ViewGroup verticalScrollContainer = findVerticalScrollContainer((ViewGroup) rootView.getChildAt(0));
                if (verticalScrollContainer != null) {
                    ViewGroup areaContainer = (ViewGroup) verticalScrollContainer.getChildAt(0);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    params.topMargin = BannerDimens.dip2px(context, 13.0d);
                    areaContainer.removeView(oldView);
                    ((LinearLayout) areaContainer).addView(adView, params);
                } else {
                    ListView listView = (ListView) findDescendantOfType((ViewGroup) rootView.getChildAt(0), ListView.class);
                    if (listView != null) {
                        RelativeLayout.LayoutParams rp;
                        listView.removeFooterView(oldView);
                        // The footer is added only if no other footer remains after removing the
                        // old ad. The ad is wrapped in a padded layout, and the tag moves to the
                        // wrapper so the next show finds and removes the wrapper.
                        if (listView.getFooterViewsCount() == 0) {
                            rp = new RelativeLayout.LayoutParams(-1, -2);
                            APRelativeLayout relativeLayout = new APRelativeLayout(context);
                            relativeLayout.setPadding(0, BannerDimens.dip2px(context, 13.0d), 0, 0);
                            relativeLayout.addView(adView, rp);
                            adView.setTag(null);
                            relativeLayout.setTag(spaceInfo.spaceCode);
                            listView.addFooterView(relativeLayout);
                        } else {
                            added = false;
                        }
                    } else {
                        // the content may not be laid out yet, retry later
                        rootView.postDelayed(new BannerLayoutRunnable(rootView, spaceInfo, context, bannerMutilItemHeight, adView, oldView), 500L);
                        added = false;
                    }
                }
            } else if (locationEnum == AdLocation.bottom_content) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, bannerMutilItemHeight);
                // The wrapper stretches over the content, and the ad is aligned to its bottom
                // edge. The tag moves to the wrapper, as in the footer case.
                params.addRule(12);
                APRelativeLayout containerView = new APRelativeLayout(context);
                containerView.addView(adView, params);
                adView.setTag(null);
                containerView.setTag(spaceInfo.spaceCode);
                rootView.removeView(oldView);
                rootView.addView(containerView);
            } else if (locationEnum == AdLocation.full_screen) {
                // Full-screen URL content is opened as an action URL instead of being shown. The
                // placeholder view from createAdView is never attached.
                if ("URL".equalsIgnoreCase(((SpaceObjectInfo) spaceInfo.spaceObjectList.get(0)).contentType)) {
                    AdUtils.openActionUrl(((SpaceObjectInfo) spaceInfo.spaceObjectList.get(0)).content);
                    return true;
                }
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
                rootView.removeView(oldView);
                rootView.addView(adView, params);
            } else if (locationEnum != AdLocation.float_top) {
                added = false;
            } else {
                // The float-top ad is overlaid in the content frame, offset downward by the title
                // bar's height. Without any recognizable title bar it returns false.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, bannerMutilItemHeight);
                View containerView = rootView.findViewById(R.id.titlebar_kenel);
                if (containerView == null) {
                    containerView = (ViewGroup) rootView.findViewWithTag("ad_titlebar");
                }
                if (containerView == null && "H5Activity".equals(context.getClass().getSimpleName())) {
                    try {
                        containerView = rootView.findViewWithTag("h5_titlebar");
                    } catch (Exception ex) {
                        AdLogger.error("Adhelper.ShowAd findViewWithTag h5_titlebar error:" + ex);
                    }
                }
                if (containerView == null) {
                    return false;
                }
                containerView.setVisibility(0);
                if (containerView.getParent() instanceof APTitleBar && ((APTitleBar) containerView.getParent()).getVisibility() != 0
                        || containerView.getVisibility() != 0) {
                }
                int topMargin;
                // For H5Activity the offset is 48 dip plus the status bar height when
                // StatusBarUtils reports support. Otherwise the title bar is measured
                // unconstrained and its measured height is used.
                if ("H5Activity".equals(context.getClass().getSimpleName())) {
                    int height = DensityUtil.dip2px(context, 48.0f);
                    if (StatusBarUtils.isSupport()) {
                        height += StatusBarUtils.getStatusBarHeight(context);
                    }
                    topMargin = height;
                } else {
                    containerView.measure(0, 0);
                    topMargin = containerView.getMeasuredHeight();
                }
                params.setMargins(0, topMargin, 0, 0);
                params.gravity = 51;
                rootView.removeView(oldView);
                rootView.addView(adView, params);
            }
            return added;
        } catch (Exception e) {
            AdLogger.logException("addDynamicAdView error", e);
            return false;
        }
    }

    /**
     * Shows a BANNER PIC_TEXT space as a layer chosen by bizExtInfo LAYER_TYPE: normal, button or
     * special. A previous view tagged with the spaceCode is removed first. An empty hrefUrl, a
     * missing LAYER_TYPE or an unknown type only logs. The layer object is created here but not
     * stored.
     */
    private static void showNativeLayer(Activity context, SpaceInfo spaceInfo) {
        if (context != null && spaceInfo != null && spaceInfo.spaceObjectList != null && spaceInfo.spaceObjectList.size() > 0) {
            ViewGroup rootView = (ViewGroup) context.findViewById(16908290);
            View oldView = rootView.findViewWithTag(spaceInfo.spaceCode);
            if (oldView != null) {
                rootView.removeView(oldView);
            }
            SpaceObjectInfo soi = (SpaceObjectInfo) spaceInfo.spaceObjectList.get(0);
            if (TextUtils.isEmpty(soi.hrefUrl) || soi.bizExtInfo == null || soi.bizExtInfo.get("LAYER_TYPE") == null) {
                AdLogger.info("showNativeTemplate:soi param null");
                return;
            }
            String layerType = (String) soi.bizExtInfo.get("LAYER_TYPE");
            if (TextUtils.equals(layerType, "normal")) {
                new NormalLayer(context, spaceInfo, soi);
            } else if (TextUtils.equals(layerType, "button")) {
                new BtnLayer(context, spaceInfo, soi);
            } else if (TextUtils.equals(layerType, "special")) {
                new SpecialLayer(context, spaceInfo, soi);
            } else {
                AdLogger.info("showNativeTemplate:type error");
            }
        } else {
            AdLogger.info("showNativeTemplate:param error");
        }
    }

    /**
     * True if any object in the list has content type HTML. Null entries are skipped.
     */
    private static boolean hasHtmlContent(SpaceInfo spaceInfo) {
        for (SpaceObjectInfo objectInfo : spaceInfo.spaceObjectList) {
            if (objectInfo != null && "HTML".equals(objectInfo.contentType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True if any object in the list has content type BIRD_NEST. Both entry points check this
     * first, so bird-nest content takes priority over URL and HTML.
     */
    private static boolean hasBirdNestContent(SpaceInfo spaceInfo) {
        for (SpaceObjectInfo objectInfo : spaceInfo.spaceObjectList) {
            if (objectInfo != null && "BIRD_NEST".equals(objectInfo.contentType)) {
                return true;
            }
        }
        return false;
    }
}
