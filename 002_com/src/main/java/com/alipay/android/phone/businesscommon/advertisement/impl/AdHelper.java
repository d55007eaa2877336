/*
 * Places advertisement views for an ad space described by a SpaceInfo. showAd puts them inside a
 * given APAdvertisementView (pit ads, host null), and showDynamicAd puts them into the activity's
 * content tree at an AdHost derived from the location. Both entry points route by content type:
 * BIRD_NEST objects wait for asynchronous template preloading, URL or HTML objects wait for the H5
 * service readiness callback, and other objects are built at once by createAdView. A built view
 * passes through tryDeferShow, which may park it in pendingShows under the current sessionId until
 * resumePending releases it; otherwise it is attached on the UI thread. Shared static state also
 * tracks notice dialogs per space code and the last full-screen popup, so a tab change can remove
 * that popup.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.phone.businesscommon.advertisement.cache.AdvertisementUtils;
import com.alipay.android.phone.businesscommon.advertisement.j.ImageTypeDetector;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.log.ServiceUtil2;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.businesscommon.advertisement.ui.layer.BtnLayer;
import com.alipay.android.phone.businesscommon.advertisement.ui.layer.NormalLayer;
import com.alipay.android.phone.businesscommon.advertisement.ui.layer.SpecialLayer;
import com.alipay.android.phone.businesscommon.advertisement.ui.layer.StandardLayer;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.statusbar.StatusBarUtils;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.ui.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds only static members, so every field below is process-wide and shared by all ad spaces;
 * callers coordinate through sessionId and the maps rather than through instances.
 */
public final class AdHelper {
    
    /**
     * 当前session ID,作为待展示广告的键
     */
    public static String sessionId;
    /**
     * 按session ID暂存的待展示广告
     */
    public static Map pendingShows;
    /**
     * 需要手动关闭的dialog
     */
    static Map dialogs;
    
    /**
     * Resources of the advertisement bundle. preloadTemplates looks them up on first use and
     * reuses them afterwards; a null lookup result is retried on the next call.
     */
    private static Resources bundleResources;
    /**
     * 主Activity弹窗广告,需要点击其他Tab删除
     */
    private static String lastPopupTab;
    /**
     * Weak, so the recorded popup view can still be collected once its screen goes away; it is
     * paired with lastPopupTab, and both are cleared together in dismissLastPopupAd.
     */
    private static WeakReference lastPopupAdView;

    static {
        sessionId = null;
        pendingShows = new ConcurrentHashMap();
        dialogs = new HashMap(); 
        lastPopupAdView = null;
        lastPopupTab = null;
        bundleResources = null;
    }
    
    /**
     * Depth-first search in child order that returns the first ListView found, or null when the
     * subtree has none. A match inside a nested group ends the loop through the listView==null
     * condition, so later siblings are skipped; for example, content holding [FrameLayout
     * containing ListView A, ListView B] yields A.
     */
    private static ListView findListView(ViewGroup viewGroup) {
        ListView listView = null;
        int count = viewGroup.getChildCount();
        for (int i=0; i<count && listView==null; i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof ListView) {
                listView = (ListView)view;
                break;
            } else if (view instanceof ViewGroup) {
                listView = findListView((ViewGroup)view);
            }
        }
        return listView;
    }
    
    /**
     * Builds an image cache for PIC objects whose hrefUrl has an entry in
     * AdvertisementUtils.localPaths. Returns null when spaceInfo or its object list is null, and
     * an empty map when no object qualifies. Objects of other types, with a null hrefUrl, or with
     * an empty local path are skipped. A failure on one file is logged and the loop moves on to
     * the next object.
     */
    public static Map preDecodeImages(SpaceInfo spaceInfo) {
        Map imgCaches = null;
        if (spaceInfo != null && spaceInfo.spaceObjectList != null) {
            imgCaches = new HashMap();
            Iterator iterator = spaceInfo.spaceObjectList.iterator();
            while (iterator.hasNext()) {
                SpaceObjectInfo spaceObjectInfo = (SpaceObjectInfo)iterator.next();
                if (spaceObjectInfo != null && TextUtils.equals(spaceObjectInfo.contentType, "PIC") && spaceObjectInfo.hrefUrl != null) {
                    String lPath = (String)AdvertisementUtils.localPaths.get(spaceObjectInfo.hrefUrl);
                    if (!TextUtils.isEmpty(lPath)) {
                        try {
                            File localPath = new File(lPath);
                            // When ImageTypeDetector.isImage reports true, no bitmap is decoded:
                            // only the key isGif_ plus the URL is stored, with a null value, so a
                            // reader must test for that key. Otherwise the decoded bitmap is
                            // stored under the bare URL; for URL u the entry is either isGif_u ->
                            // null or u -> bitmap.
                            if (ImageTypeDetector.isImage(localPath)) {
                                imgCaches.put((new StringBuilder("isGif_")).append(
                                        spaceObjectInfo.hrefUrl).toString(), null);
                                AdLog.logDebug((new StringBuilder(
                                        "preDecodeImgAd isGif ")).append(
                                        spaceObjectInfo.hrefUrl).toString());
                            } else {
                                Bitmap _bm = AdContentBuilder.decodeBitmap(localPath);
                                imgCaches.put(spaceObjectInfo.hrefUrl, _bm);
                                AdLog.logDebug((new StringBuilder(
                                        "preDecodeImgAd ")).append(
                                        spaceObjectInfo.hrefUrl).toString());
                            }
                        } catch (Exception ex) {
                            AdLog.logError("preDecodeImgAd", ex);
                        }
                    }
                }
            }
        }
        return imgCaches;
    }
    
    /**
     * 弹窗广告换tab 需要关闭
     */
    public static void recordLastPopupAd(Activity activity, View v) {
        // Only the two main activity classes named here are tracked, and only when a non-empty tab
        // id is found. The single slot is overwritten each time, so only the latest popup is
        // remembered and dismissLastPopupAd can remove at most one view.
        if (TextUtils.equals("com.eg.android.AlipayGphone.AlipayLogin", activity.getClass().getName())||TextUtils.equals("com.alipay.mobile.quinox.LauncherActivity", activity.getClass().getName())) {
            String tab = AdvertisementUtils.getActivityAppId(activity);
            if(!TextUtils.isEmpty(tab)){
                lastPopupTab = tab;
                lastPopupAdView = new WeakReference(v);
               
                AdLog.logDebug((new StringBuilder("recordLastPopupAdInMainActivity ")).append(tab).toString());
            }
        }
    }
    
    /**
     * Final step for pit ads. It is reached directly from showPitAdView, or later from
     * resumePending, where the activity and target come from weak references and may already be
     * null. AdLayoutRunnable is run on the UI thread. When a required argument is missing or the
     * activity is finishing, the failure is logged and returnShowResult(false) is sent if the
     * target still exists.
     */
    private static void displayPitAdView(Activity activity, APAdvertisementView apAdView, View pitView, SpaceInfo spaceInfo) {
        if (activity != null && !activity.isFinishing() && apAdView!=null && pitView!=null) {
            activity.runOnUiThread(new AdLayoutRunnable(apAdView, spaceInfo, pitView, activity));
        } else {
            AdLog.logWarn((new StringBuilder("\u57cb\u5751ADHelper.displayPitAdView param null ")).append(spaceInfo.spaceCode).toString());
            if (apAdView != null) {
                apAdView.returnShowResult(false);
            }
        }
    }
    
    /**
     * 只针对静态展示广告
     * 
     * @param activity              展位所在的Activity  
     * @param apAdView              展位所在的APAdvertisementView
     * @param spaceInfo             后台返回的展位sapceinfo
     * @param predecodeImages       预加载的图片
     */
    public static void showAd(Activity activity, final APAdvertisementView apAdView,
                              final SpaceInfo spaceInfo, final Map predecodeImages) {
        // Stays false on every path that reaches the final returnShowResult; the other paths
        // report through other calls or return early.
        boolean showed = false;
        if (activity != null && !activity.isFinishing() && spaceInfo != null) {
            if (isValidSpaceInfo(spaceInfo)) {
                // 防止重复绘制
                if (apAdView.lastShowSpaceInfo == null || !apAdView.lastShowSpaceInfo.equals(spaceInfo)) {
                    AdLog.logDebug((new StringBuilder("\u57cb\u5751ADHelper.showAD spaceInfo\u4fe1\u606f:")).append(spaceInfo.toString()).toString());
                    // Order matters here: a list containing any BIRD_NEST object takes the
                    // template path even if it also holds URL or HTML objects. The view is then
                    // built only after preloading finishes, through AdShowCallback carrying the
                    // predecoded images.
                    if (hasBirdNestObject(spaceInfo)) {
                        preloadTemplates(activity, spaceInfo, apAdView, null, new AdShowCallback(predecodeImages));
                        return;
                    }
                    // URL and HTML content is not built until H5Service.ucIsReady calls back into
                    // UcReadyCallback2, which carries the same arguments.
                    if (hasUrlObject(spaceInfo) || hasHtmlObject(spaceInfo)) {
                        H5Service h5Service = (H5Service) ServiceUtil2.getService(H5Service.class);
                        if (h5Service == null) {
                            AdLog.logWarn("H5Service == null,error in showAD");
                            return;
                        }
                        h5Service.ucIsReady(new UcReadyCallback2(spaceInfo, activity, apAdView, predecodeImages));
                        return;
                    }
                    // The remaining content types are built synchronously; a null result is
                    // handled in showPitAdView.
                    View pitView = createAdView(activity, spaceInfo, null, apAdView, predecodeImages);
                    showPitAdView(activity, apAdView, spaceInfo, pitView);
                    return;
                }
                // Reached when the new spaceInfo equals the one last shown, judged by
                // SpaceInfo.equals. The existing views stay, the show is reported again through
                // reportAdShow with aDisplay true, and success is returned without rebuilding.
                AdLog.logDebug((new StringBuilder("\u57cb\u5751ADHelper.showAD spaceInfo\u6570\u636e\u672a\u53d8,\u4e0d\u91cd\u65b0\u6e32\u67d3")).append(spaceInfo.spaceCode).toString());
                reportAdShow(spaceInfo, true);
                apAdView.returnShowResult(true);
                return;
            }
            // The object list is empty or multiStyle is missing. Stale content is cleared and
            // lastShowSpaceInfo is reset, so the next valid spaceInfo is not mistaken for a
            // repeat.
            apAdView.removeAllViews();
            apAdView.lastShowSpaceInfo = null;
            AdLog.logDebug((new StringBuilder("\u57cb\u5751\u6e32\u67d3\u5931\u8d25,\u5c55\u4f4d\u4e0b\u65e0\u6709\u6548\u5e7f\u544a spaceCode:")).append(spaceInfo.spaceCode).toString());
        } else {
            // Null or finishing activity, or null spaceInfo: the target is cleared the same way
            // before failure is reported.
            apAdView.removeAllViews();
            apAdView.lastShowSpaceInfo = null;
            showed = false;
        }
        apAdView.returnShowResult(showed);
    }
    
    /**
     * Starts asynchronous template preloading for a BIRD_NEST ad. Only the first object's hrefUrl
     * is declared as an asset, so the object list must be non-empty; both callers check this
     * through isValidSpaceInfo. Pit ads pass apAdView with a null host, and dynamic ads pass a
     * host with a null apAdView. Both travel with the render callback inside
     * BirdNestPreloadCallback to the preload result.
     */
    private static void preloadTemplates(Activity activity,
    								 	SpaceInfo spaceInfo,
    								 	APAdvertisementView apAdView,
    								 	AdHost host,
    								 	TemplateRenderCallback runnable ) {
        if (bundleResources == null) {
            // Looked up by bundle name; later calls reuse the cached value.
            bundleResources = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-advertisement");
        }
        String urlStr = spaceInfo.spaceObjectList.get(0).hrefUrl;
        List declareAssets = new ArrayList();
        declareAssets.add(urlStr);
        AdLog.logDebug((new StringBuilder("preload birdnest start:")).append(spaceInfo.spaceCode).append(" ").append(declareAssets).toString());
        BirdNestPreloadCallback preloadFinishCallback = new BirdNestPreloadCallback(spaceInfo, urlStr, runnable, activity, apAdView, host);
        // When the resources or the DynamicTemplateService are unavailable, the request is only
        // logged and preloadFinishCallback is never handed to a service.
        if (bundleResources == null || declareAssets.isEmpty()) {
            AdLog.logWarn("preloadTemplatesAsync param==null");
        } else {
	        DynamicTemplateService dService = (DynamicTemplateService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(DynamicTemplateService.class.getName());
	        if (dService == null) {
	            AdLog.logWarn("DynamicTemplateService == null");
	        } else {
	        	dService.preloadTemplatesAsync(bundleResources, declareAssets, preloadFinishCallback);
	        }
        }
    }
    
    /**
     * Entry point for ads placed into the activity's content tree. The location is trimmed and
     * mapped to an AdHost. The content type then selects one of five paths: full-screen layer,
     * notice dialog, template preload, web readiness wait, or a synchronous build followed by
     * checkAndDisplayDynamicAdView. Invalid space info is only logged, and no result is reported
     * back.
     */
    public static void showDynamicAd(Activity activity, final SpaceInfo spaceInfo, final Map predecodeImages)  {
        AdHost host;
        if (activity != null && !activity.isFinishing() && spaceInfo != null) {
            if (isValidSpaceInfo(spaceInfo)) {
                if (spaceInfo.location == null) {
                    host = null;
                } else if (TextUtils.equals(spaceInfo.location.trim(), "TOP")) {
                    // TOP maps to below_actionbar, except in the first main activity class named
                    // here. There host stays null, and the check below drops the ad with a
                    // warning.
                    host = "com.eg.android.AlipayGphone.AlipayLogin".equals(activity.getClass().getName()) ? null : AdHost.below_actionbar;
                } else if (TextUtils.equals(spaceInfo.location.trim(), "LISTHEADER") || TextUtils.equals(spaceInfo.location.trim(), "HEADER")) {
                    host = AdHost.listview_header;
                } else if (TextUtils.equals(spaceInfo.location.trim(), "BOTTOM")) {
                    host = AdHost.bottom_content;
                } else if (TextUtils.equals(spaceInfo.location.trim(), "CENTER") || TextUtils.equals(spaceInfo.location.trim(), "FOOTER")) {
                    host = AdHost.center_content;
                } else if (TextUtils.equals(spaceInfo.location.trim(), "FULL")) {
                    host = AdHost.full_screen;
                } else if (TextUtils.equals(spaceInfo.location.trim(), "FLOATTOP")) {
                    host = AdHost.float_top;
                } else {
                    host = null;
                }
                if (host == null) {
                    AdLog.logWarn((new StringBuilder("spaceInfo.location is illeagle:")).append(spaceInfo.location).append(" spaceInfo.spaceCode:").append(spaceInfo.spaceCode).toString());
                    return;
                }
                AdLog.logDebug((new StringBuilder("\u52a8\u6001\u5207\u5165ADHelper.showAD spaceInfo\u4fe1\u606f:")).append(spaceInfo.toString()).toString());
                // This test and the DIALOG test compare location without trimming, so a location
                // of " FULL " maps to full_screen above but skips both branches. Only the first
                // object's content type is consulted.
                if (
                        TextUtils.equals(spaceInfo.location, "FULL") && TextUtils.equals(spaceInfo.multiStyle, "BANNER") && ("PIC_TEXT".equals(spaceInfo.spaceObjectList.get(0).contentType)||"LOTTIE".equals(spaceInfo.spaceObjectList.get(0).contentType)||"PIC".equals(spaceInfo.spaceObjectList.get(0).contentType))) {
                    // 浮层需要根据服务端下发的LAYER_TYPE展示
                    if (activity != null && spaceInfo != null && spaceInfo.spaceObjectList != null && spaceInfo.spaceObjectList.size() > 0) {
                        // Any view left from an earlier show of the same space, found by its
                        // spaceCode tag, is removed first. Any notice dialog for that space is
                        // dismissed too, so the new layer does not stack on them.
                        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
                        View previousAd = root.findViewWithTag(spaceInfo.spaceCode);
                        if (previousAd != null) {
                            root.removeView(previousAd);
                        }
                        dismissNoticeDialog(spaceInfo.spaceCode);
                        SpaceObjectInfo soi = spaceInfo.spaceObjectList.get(0);
                        // The layer class is chosen by the LAYER_TYPE value in bizExtInfo (normal,
                        // button, special or standard), and the instance is only constructed, not
                        // kept. A missing hrefUrl, bizExtInfo or LAYER_TYPE, or an unknown type,
                        // shows nothing and is only logged.
                        if (!TextUtils.isEmpty(soi.hrefUrl) && soi.bizExtInfo != null && soi.bizExtInfo.get("LAYER_TYPE") != null) {
                            String type = soi.bizExtInfo.get("LAYER_TYPE");
                            if(TextUtils.equals(type, "normal")){
                            	new NormalLayer(activity, spaceInfo, soi);
                            }else if(TextUtils.equals(type, "button")){
                            	new BtnLayer(activity, spaceInfo, soi);
                            }else if(TextUtils.equals(type, "special")){
                            	new SpecialLayer(activity, spaceInfo, soi);
                            }else if(TextUtils.equals(type, "standard")){
                            	new StandardLayer(activity, spaceInfo, soi);
                            }else{
                            	AdLog.logDebug("showNativeTemplate:type error");
                            }
                        } else {
                            AdLog.logDebug("showNativeTemplate:soi param null");
                        }
                    } else {
                        AdLog.logDebug("showNativeTemplate:param error");
                    }
                    return;
                }
                if (
                        TextUtils.equals(spaceInfo.location, "FULL") && TextUtils.equals(spaceInfo.multiStyle, "BANNER") && "DIALOG".equals(spaceInfo.spaceObjectList.get(0).contentType)) {
                    AdContentBuilder.showDialog(activity, spaceInfo, spaceInfo.spaceObjectList.get(0));
                    return;
                }
                // Same ordering as showAd: BIRD_NEST beats URL or HTML. The template path carries
                // host, so the later display takes the dynamic route rather than the pit route.
                if (hasBirdNestObject(spaceInfo)) {
                    preloadTemplates(activity, spaceInfo, null, host, new AdTemplateCallback(host, predecodeImages));
                    return;
                }
                if (hasUrlObject(spaceInfo) || hasHtmlObject(spaceInfo)) {
                    H5Service h5Service = (H5Service) ServiceUtil2.getService(H5Service.class);
                    if (h5Service == null) {
                        AdLog.logWarn("H5Service == null,error in showAD");
                        return;
                    }
                    h5Service.ucIsReady(new UcReadyCallback(spaceInfo, activity, host, predecodeImages));
                    return;
                }
                // Dynamic ads have no target view, so apAdView is null; placement is decided by
                // host in addDynamicAdView.
                View view = createAdView(activity, spaceInfo, host, null, predecodeImages);
                checkAndDisplayDynamicAdView(activity, spaceInfo, host, view);
            } else {
                AdLog.logDebug((new StringBuilder("\u52a8\u6001\u5207\u5165\u6e32\u67d3\u5931\u8d25,\u5c55\u4f4d\u4e0b\u65e0\u6709\u6548\u5e7f\u544a spaceCode:")).append(spaceInfo.spaceCode).toString());
            }
        }
    }
    
    public static void resumePending(String id) {
        // Releases an ad parked by tryDeferShow. Because remove is used, a release is one-shot: a
        // second call with the same id finds nothing and only logs.
        PendingAdInfo pendingAdInfo = (PendingAdInfo) pendingShows.remove(id);
        if (pendingAdInfo == null) {
            AdLog.logWarn((new StringBuilder("resumePending info==null sessionID:")).append(id).toString());
            return;
        }
        AdLog.logDebug((new StringBuilder("resumePending sessionID:")).append(id).toString());
        // A null host marks a pit ad, so the original target is used. Otherwise the view goes to
        // dynamic placement. The activity and target are weakly held and may be null by now; both
        // display methods check for that.
        if (pendingAdInfo.host == null) {
        	displayPitAdView((Activity) pendingAdInfo.activityRef.get(), (APAdvertisementView) pendingAdInfo.targetRef.get(), pendingAdInfo.view, pendingAdInfo.info);
        } else {
        	displayDynamicAdView((Activity) pendingAdInfo.activityRef.get(), pendingAdInfo.view, pendingAdInfo.info, pendingAdInfo.host);
        }
    }
    
    /**
     * Gate for full-screen ads. Any activity other than the two main classes named here passes. In
     * a main activity, the current tab id must equal spacInfo.appId, and the top running app id
     * must be non-empty and differ from the single id rejected below. For example, tab "A" with
     * appId "B" returns false before the top app is looked up. Any exception during the lookup
     * also returns false.
     */
    public static boolean checkMainActivity(Activity activity, SpaceInfo spacInfo) {
    	boolean main = true;
        if (TextUtils.equals("com.eg.android.AlipayGphone.AlipayLogin", activity.getClass().getName())||TextUtils.equals("com.alipay.mobile.quinox.LauncherActivity", activity.getClass().getName())) {
            String tab = AdvertisementUtils.getActivityAppId(activity);
            
            if (TextUtils.isEmpty(tab) || !tab.equals(spacInfo.appId)) {
                AdLog.logWarn((new StringBuilder("checkMainActivity tab is changed,"))
                        .append(spacInfo.spaceCode).append(" tab:").append(tab).toString());
                return false;
            } else {
                try {
                    MicroApplication topApp = LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp();
                    
                    String topAppId = topApp != null ? topApp.getAppId() : null;
                    AdLog.logDebug((new StringBuilder("topAppid:")).append(topAppId).toString());
                    if (TextUtils.isEmpty(topAppId) || TextUtils.equals(topAppId, "20000992")) {
                    	AdLog.logWarn((new StringBuilder("checkMainActivity app is changed, curApp is "))
                                .append(topAppId).append(" ").append(spacInfo.spaceCode).toString());
                        return false;
                    }
                } catch (Exception e) {
                    AdLog.logError(
                            (new StringBuilder("show popup "))
                                    .toString(), e);
                    return false;
                }
            }
        }
        
    	return main;
    }
    
    
    /**
     * Returns true when the view was parked instead of shown, and the caller must then not display
     * it. Parking needs a non-null view and sessionId, plus at least one URL object or, failing
     * that, at least one LOTTIE object. For example, objects [PIC, URL] at bottom_content with
     * sessionId "s1" are parked under "s1", while [PIC] alone returns false and is shown at once.
     */
    private static boolean tryDeferShow(SpaceInfo spaceInfo, View view, Activity activity, ViewGroup apAdView, AdHost host) {
        // full-screen picture, Lottie and startApp ads are never deferred
        if (host==AdHost.full_screen&&("PIC_TEXT".equals(spaceInfo.spaceObjectList.get(0).contentType) ||
        		"LOTTIE".equals(spaceInfo.spaceObjectList.get(0).contentType)||
        		"PIC".equals(spaceInfo.spaceObjectList.get(0).contentType)||
        		(spaceInfo.spaceObjectList.get(0).bizExtInfo != null && TextUtils.equals((spaceInfo.spaceObjectList.get(0)).bizExtInfo.get("startType"), "startApp")))) {
            return false;
        }
        // basic check: whether the view or the session id is null
        if (view == null || sessionId == null) {
            return false;
        }
        // rule 1: whether has URL ads
        if (!hasUrlObject(spaceInfo)) {
            boolean isLottie = false;
            Iterator iterator = spaceInfo.spaceObjectList.iterator();
            while (iterator.hasNext()) {
                SpaceObjectInfo spaceObjectInfo = (SpaceObjectInfo) iterator.next();
                if (spaceObjectInfo != null && ("LOTTIE".equals(spaceObjectInfo.contentType))) {
                    isLottie = true;
                    break;
                }
            }
            // without URL or Lottie objects the ad is shown right away
            if(!isLottie) {
            	return false;
            }
        }
        
        // The activity and target are held weakly so a parked ad does not keep a closed screen
        // alive, while the built view is held strongly. A later deferral under the same sessionId
        // replaces this entry.
        PendingAdInfo info = new PendingAdInfo();
        info.activityRef = new WeakReference(activity);
        info.targetRef = new WeakReference(apAdView);
        info.view = view;
        info.info = spaceInfo;
        info.host = host;
        info.timestamp = System.currentTimeMillis();
        pendingShows.put(sessionId, info);
        AdLog.logDebug((new StringBuilder("pending show adView sessionID:")).append(sessionId).toString());
        // The task gets the session id value current now and is posted on the main looper to run
        // 30000 ms (30 seconds) later. Later changes to sessionId do not change the id it was
        // given.
        PendingTimeoutTask task = new PendingTimeoutTask(sessionId);
        (new Handler(Looper.getMainLooper())).postDelayed(
                task, 30000L);
        return true;
    }
    
    
    /**
     * Create the view ad according to "multistyle" field.
     * 
     * @param activity:  The activity for show ad view.
     * @param spaceInfo:  The base spaceInfo.
     * @param host:  Where the ad is placed, null for pit ads.
     * @param apAdView:  The APAdvertisementView of a pit ad.
     * @param predecodeImages:  The predecoded images.
     * 
     * @return view:    The view ad.
     */
    static View createAdView(Activity activity, 
    		SpaceInfo spaceInfo, AdHost host, APAdvertisementView apAdView, Map predecodeImages) {
        View view = null;
        
        // A full-screen host whose first object has content type URL, in any case, gets a
        // full-screen web view whatever multiStyle says. Otherwise multiStyle, trimmed and
        // compared exactly, picks the builder. It must be non-null, which isValidSpaceInfo checks
        // on both entry paths. An unknown style leaves view null, and callers treat that as
        // failure.
        if (host == AdHost.full_screen && "URL".equalsIgnoreCase(spaceInfo.spaceObjectList.get(0).contentType)) {
            view = AdContentBuilder.getFullScreenH5(activity, spaceInfo);
        } else {
            if (TextUtils.equals(spaceInfo.multiStyle.trim(), "ROTATION")) {
                view = AdContentBuilder.getRotationView(activity, spaceInfo, predecodeImages);
            } else if (TextUtils.equals(spaceInfo.multiStyle.trim(), "LIST")) {
                view = AdContentBuilder.getListView(activity, spaceInfo, predecodeImages);
            } else if (TextUtils.equals(spaceInfo.multiStyle.trim(), "ANNOUNCEMENT")) {
                view = AdContentBuilder.getAnnouncementView(activity, spaceInfo);
            } else if (TextUtils.equals(spaceInfo.multiStyle.trim(), "BANNER")) {
                view = AdContentBuilder.getBannerView(activity, spaceInfo, apAdView, predecodeImages);
            } else if (TextUtils.equals(spaceInfo.multiStyle.trim(), "NOTIFY")) {
                view = AdContentBuilder.getNotifyView(activity, spaceInfo);
            } else {
                AdLog.logWarn((new StringBuilder("getAdView:illeagle spaceInfo.multiStyle:"))
                        .append(spaceInfo.multiStyle).toString());
            }
            if (view == null) {
                AdLog.logWarn("\u57cb\u5751ADHelper.showAD,adview==null");
            }
        }
		return view;
	}
    
    /**
     * Runs DynamicAdDisplayTask on the UI thread. With a null activity, as after resumePending
     * finds a cleared weak reference, nothing happens and nothing is logged.
     */
    private static void displayDynamicAdView(Activity activity,View dynamicView, SpaceInfo spaceInfo, AdHost host) {
        if (activity != null) {
            activity.runOnUiThread(new DynamicAdDisplayTask(activity, dynamicView, spaceInfo, host));
        }
    }
    
    /**
     * A null host is passed to tryDeferShow, which is how resumePending later recognises a pit ad.
     * A null view clears the target and reports failure at once. A parked view reports nothing
     * until it is resumed.
     */
    static void showPitAdView(Activity activity,
    								  APAdvertisementView apAdView,
                                      SpaceInfo spaceInfo,
                                      View pitView) {
        if (pitView == null) {
            apAdView.removeAllViews();
            apAdView.lastShowSpaceInfo = null;
            apAdView.returnShowResult(false);
        } else if (!tryDeferShow(spaceInfo, pitView, activity, apAdView, null)) {
            displayPitAdView(activity, apAdView, pitView, spaceInfo);
        }
    }
    
    /**
     * Dynamic counterpart of showPitAdView: it passes a null target and the real host. A null view
     * is only logged, since there is no target to report to.
     */
    static void checkAndDisplayDynamicAdView(Activity activity,
    										SpaceInfo spaceInfo, 
    										AdHost host, 
    										View view) {
        if (view == null) {
            AdLog.logWarn("checkAndDisplayDynamicAdView adview==null");
        }
        else if (!tryDeferShow(spaceInfo, view, activity, null, host)) {
            displayDynamicAdView(activity, view, spaceInfo, host);
        }
    }
    
    /**
     * Sends AdShow reports. With aDisplay true and multiStyle exactly ROTATION, only a
     * single-object rotation is reported, using its first object without filtering; rotations of
     * two or more report nothing here. All other calls report the objects kept by
     * AdvertisementUtils.filterValidObjects: the first one for ANNOUNCEMENT, BANNER or NOTIFY, and
     * every one for LIST or ROTATION in any case. For example, aDisplay false, LIST, and three
     * objects of which two pass gives two reports.
     */
    static void reportAdShow(SpaceInfo spaceInfo, boolean aDisplay) {
        if (aDisplay && TextUtils.equals(spaceInfo.multiStyle, "ROTATION")) {
            if (spaceInfo.spaceObjectList != null
                    && spaceInfo.spaceObjectList.size() == 1) {
                AdReporter.getInstance().reportBehaviorWithoutInfo("AdShow", spaceInfo.spaceCode,
                        ( spaceInfo.spaceObjectList.get(0)).objectId);
            }
        } else {
            AdReporter reporter = AdReporter.getInstance();
            if (spaceInfo != null && spaceInfo.spaceObjectList!=null && !spaceInfo.spaceObjectList.isEmpty()) {
                List spaceList = AdvertisementUtils.filterValidObjects(spaceInfo, spaceInfo.spaceObjectList);
                if (spaceList != null && !spaceList.isEmpty()) {
	                if ("ANNOUNCEMENT".equalsIgnoreCase(spaceInfo.multiStyle)
	                        || "BANNER".equalsIgnoreCase(spaceInfo.multiStyle)
	                        || "NOTIFY".equalsIgnoreCase(spaceInfo.multiStyle)) {
	                    reporter.reportBehaviorWithoutInfo("AdShow", spaceInfo.spaceCode,
	                    		((SpaceObjectInfo)spaceList.get(0)).objectId);
	                } else if ("LIST".equalsIgnoreCase(spaceInfo.multiStyle)
	                        || "ROTATION".equalsIgnoreCase(spaceInfo.multiStyle)) {
	                	
	                	for(SpaceObjectInfo soi:(List<SpaceObjectInfo>) spaceList){
	                		reporter.reportBehaviorWithoutInfo("AdShow", spaceInfo.spaceCode, soi.objectId);
	                	}
	                }else {
	                    AdLog.logErrorMessage((new StringBuilder("not support multistyle at onUerBehaviorShow:")).append(spaceInfo.multiStyle).toString());
	                }
                }
            }
        }
    }
    
    /**
     * Called with the newly selected tab id. The recorded popup is removed only if it belongs to a
     * different tab and still has a ViewGroup parent, and the removal is posted to the view's own
     * queue through RemoveAdViewTask.
     */
    public static void dismissLastPopupAd(String appId) {
        if (!TextUtils.isEmpty(lastPopupTab) && !lastPopupTab.equals(appId) && lastPopupAdView!=null) {
            View view = (View)lastPopupAdView.get();
            if (view != null && view.getParent() instanceof ViewGroup) {
	            AdLog.logWarn((new StringBuilder("checkLastPopupAdInMainActivity: remove adview ")).append(view.getTag()).toString());
	            view.post(new RemoveAdViewTask(view));
            }
        }
        // The record is cleared on every call. For example, lastPopupTab "T1" with appId "T1"
        // leaves the popup on screen but forgets it.
        lastPopupTab = null;
        lastPopupAdView = null;
	}
  
    private static boolean isValidSpaceInfo(SpaceInfo spaceInfo) {
    	// Checks only the list and multiStyle, so callers must test spaceInfo for null first. Null
    	// entries may remain in the list; the has*Object scans skip them.
    	return spaceInfo.spaceObjectList != null && spaceInfo.spaceObjectList.size() != 0 && spaceInfo.multiStyle != null;
    }

	public static void dismissNoticeDialog(String spaceCode) {
        // The entry is removed even when its weak reference has been cleared, so each registration
        // is dismissed at most once.
        WeakReference wkDialog = (WeakReference)dialogs.remove(spaceCode);
        if (wkDialog != null) {
            AUNoticeDialog dialog = (AUNoticeDialog)wkDialog.get();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
    
    /**
     * Attaches a built view according to host and returns true on success. The previous view for
     * the space is found by its spaceCode tag, and the new view or its wrapper receives that tag,
     * so the next call replaces it rather than stacking another. Width is always match parent
     * (-1); height is wrap content (-2) except for ANNOUNCEMENT and NOTIFY. Any exception is
     * logged and yields false.
     */
    static boolean addDynamicAdView(Activity activity, View dynamicView, SpaceInfo spaceInfo, AdHost host) {
        boolean result = false;
        if (activity == null || activity.isFinishing() || dynamicView == null || spaceInfo == null || host == null) {
            AdLog.logWarn("addDynamicAdView invaild param");
            return result;
        }
        try {
            ViewGroup contentView = (ViewGroup)activity.findViewById(android.R.id.content);
            if (contentView == null) {
                return result;
            }
            View old = contentView.findViewWithTag(spaceInfo.spaceCode);
            dynamicView.setTag(spaceInfo.spaceCode);
            int height = -2;
            
            // Fixed-height styles use spaceInfo.height in dp when it is positive, and 36 dp
            // otherwise; height 0 gives dpToPx(activity, 36.0).
            if(TextUtils.equals(spaceInfo.multiStyle.trim(), "ANNOUNCEMENT")||TextUtils.equals(spaceInfo.multiStyle.trim(), "NOTIFY")){
            	if (spaceInfo.height>0){
            		height = AdContentBuilder.dpToPx(activity, spaceInfo.height);
            	}else{
            		height = AdContentBuilder.dpToPx(activity, 36.0);
            	}
            }
            if (host == AdHost.below_actionbar) {
                // Two title bar ids are tried. The view is added to the title bar's parent with
                // RelativeLayout rule 3 (BELOW), so it sits under the bar; these params assume
                // that parent is a RelativeLayout.
                ViewGroup titleBar = (ViewGroup)activity.findViewById(R.id.titlebar_kenel);
                if (titleBar == null) {
                    titleBar = (ViewGroup)activity.findViewById(com.alipay.mobile.antui.R.id.title_bar_kernel);
                }
                if (titleBar != null) {
                    ViewGroup parent = (ViewGroup) titleBar.getParent();
                    parent.removeView(old);
                    android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(-1,height);
                    params.addRule(3, titleBar.getId());
                    parent.addView(dynamicView, params);
                    return true;
                }
                // Without a title bar, a container tagged adView, or else ad_titlebar, receives
                // the view and is made visible. With neither, false is returned and the ad is not
                // shown.
                ViewGroup rooView = (ViewGroup)contentView.findViewWithTag("adView");
                if (rooView == null) {
                    rooView = (ViewGroup)contentView.findViewWithTag("ad_titlebar");
                }
                if (rooView != null) {
                    rooView.removeView(old);
                    android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(-1,height);
                    rooView.addView(dynamicView, params);
                    rooView.setVisibility(View.VISIBLE);
                    return true;
                } else {
                    return false;
                }
            }
            if(host == AdHost.listview_header) {
            	ListView listView = findListView(contentView);
            	if (listView != null) {
	            	// The tag moves from the view to its wrapper, because the wrapper is what gets
	            	// added as a header and what removeHeaderView must find next time.
	            	dynamicView.setTag(null);
	            	listView.removeHeaderView(old);
	            	// A header is added only when none remains after the old one is removed, so a
	            	// list that already has its own header gets no ad and false is returned.
	            	if (listView.getHeaderViewsCount() == 0) {
	            		LinearLayout headerView = new APLinearLayout(activity);
	            		headerView.addView(dynamicView,new LinearLayout.LayoutParams(-1,height));
	            		headerView.setTag(spaceInfo.spaceCode);
	            		listView.addHeaderView(headerView);
	            		return true;
	            	}
            	}
            	return false;
            }  
            
            if(host == AdHost.center_content) {
            	ListView listView = findListView(contentView);
            	if (listView != null) {
	            	// Same scheme as the header case, applied to the list footer.
	            	dynamicView.setTag(null);
	            	listView.removeFooterView(old);
	            	if (listView.getFooterViewsCount() == 0) {
	            		LinearLayout footerView = new APLinearLayout(activity);
	            		footerView.addView(dynamicView,new LinearLayout.LayoutParams(-1,height));
	            		footerView.setTag(spaceInfo.spaceCode);
	            		listView.addFooterView(footerView);
	            		return true;
	            	}
            	}
            	return false;
            } 
            
            if (host == AdHost.bottom_content) {
                android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(-1,height);
                // Rule 12 is RelativeLayout ALIGN_PARENT_BOTTOM, so the view sits at the bottom of
                // its wrapper. The wrapper, not the view, carries the tag and is added to the
                // content view.
                params.addRule(12);
                RelativeLayout container = new APRelativeLayout(activity);
                container.addView(dynamicView, params);
                dynamicView.setTag(null);
                container.setTag(spaceInfo.spaceCode);
                contentView.removeView(old);
                contentView.addView(container);
                return true;
            } else if (host == AdHost.full_screen) {
                // Ads whose startType is startApp open the first object's content through
                // openAction instead of adding a view. They count as success without passing
                // checkMainActivity.
                if (spaceInfo.spaceObjectList.get(0).bizExtInfo != null && TextUtils.equals((spaceInfo.spaceObjectList.get(0)).bizExtInfo.get("startType"), "startApp")) {
                    AdvertisementUtils.openAction(spaceInfo.spaceObjectList.get(0).content);
                    return true;
                }
                if (!checkMainActivity(activity, spaceInfo)) {
                    return false;
                }
                // Full-screen overlay. It is recorded afterwards so that switching to another tab
                // can remove it through dismissLastPopupAd.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                contentView.removeView(old);
                contentView.addView(dynamicView, layoutParams);
                recordLastPopupAd(activity, dynamicView);
                return true;
            } else if (host != AdHost.float_top) {
                return false;
            } else {
                // Floating top: the view overlays the content with a top margin equal to the title
                // bar height. The bar is searched by two ids, then by the ad_titlebar tag, and in
                // H5Activity by the h5_titlebar tag. Without a visible title bar, nothing is added
                // and false is returned.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, height);
                
                View view = contentView.findViewById(R.id.titlebar_kenel);
                if(view == null) {
                	view = contentView.findViewById(com.alipay.mobile.antui.R.id.title_bar_kernel);
                }
                if(view == null) {
                	view = (ViewGroup)contentView.findViewWithTag("ad_titlebar");
                }
                if( view == null ) {
                	if("H5Activity".equals(activity.getClass().getSimpleName())) {
						try {
							view = contentView.findViewWithTag("h5_titlebar");
	                	} catch(Exception e) {
	                		AdLog.logWarn("Adhelper.ShowAd findViewWithTag h5_titlebar error:" + e);
	                	}
                	}
                }
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    if ((view.getParent() instanceof APTitleBar && ((APTitleBar) view.getParent()).getVisibility() == View.VISIBLE) || (view.getVisibility() == View.VISIBLE)) {
                    	int topMargin = 0;
                    	// H5页面按固定标题栏高度加状态栏高度计算
                    	if("H5Activity".equals(activity.getClass().getSimpleName())) {
                    		topMargin = DensityUtil.dip2px(activity, 48.0f);
                    		if(StatusBarUtils.isSupport()) {
                    			topMargin += StatusBarUtils.getStatusBarHeight(activity);
                    		}
                    	} else {
                    		view.measure(0, 0);
                    		topMargin = view.getMeasuredHeight();
                    	}
                        params.setMargins(0, topMargin, 0, 0);
                        params.gravity = Gravity.TOP|Gravity.LEFT;
                        contentView.removeView(old);
                        contentView.addView(dynamicView, params);
                        return true;
                    }
                }
                return false;
            }
        } catch (Exception e) {
            AdLog.logError("addDynamicAdView error", e);
        }
        return false;
    }
    
    /**
     * Each has*Object scan returns true at the first non-null object with exactly this content
     * type, compared case-sensitively. The object list itself must be non-null.
     */
    private static boolean hasUrlObject(SpaceInfo spaceInfo) {
        for (Iterator iterator = spaceInfo.spaceObjectList.iterator(); iterator.hasNext();) {
            SpaceObjectInfo info = (SpaceObjectInfo)iterator.next();
            if (info != null && "URL".equals(info.contentType)) {
                return true;
            }
        }

        return false;
    }
    /**
     * Same scan, for HTML objects.
     */
    private static boolean hasHtmlObject(SpaceInfo spaceInfo) {
        Iterator iterator = spaceInfo.spaceObjectList.iterator();
        while(iterator.hasNext()) {
            SpaceObjectInfo info = (SpaceObjectInfo)iterator.next();
            if (info != null && "HTML".equals(info.contentType)) {
                return true;
            }
        }

        return false;
    }
    /**
     * Same scan, for BIRD_NEST objects; both entry points check it before the URL and HTML scans.
     */
    private static boolean hasBirdNestObject(SpaceInfo spaceInfo) {
        for (Iterator iterator = spaceInfo.spaceObjectList.iterator(); iterator.hasNext();) {
            SpaceObjectInfo info = (SpaceObjectInfo)iterator.next();
            if (info != null && "BIRD_NEST".equals(info.contentType)) {
                return true;
            }
        }

        return false;
    }
}
