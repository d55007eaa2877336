/*
 * Backs the home screen app grid. refreshAppList filters and caps the incoming apps, appends the
 * tools tile from HomeClassifiedApp, pads the list to full rows of four and triggers a rebind.
 * onBindViewHolder then fills each HomeGridRecylerViewHolder with a name, an icon, an optional ad
 * corner badge and a time-limit label, asking getAppIconAdObject for the ad. The single ad in
 * spaceObjectInfo, the appIds set and the dataValid flag are shared between these calls: dataValid
 * is reset on each refresh and cleared once an ordinary cell shows the ad, so a later bind of the
 * tools tile skips it. Empty padding cells are bound invisible.
 */
package com.alipay.android.phone.home.homegrid;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.home.ads.AdSpaceCodeEnum;
import com.alipay.android.phone.home.app.HomeClassifiedApp;
import com.alipay.android.phone.home.appgroup.SimpleSpaceObjectInfo;
import com.alipay.android.phone.home.util.AlipayHomeConstants;
import com.alipay.android.phone.home.util.HomeTextConfig;
import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.persist.ChannelConfigUtils;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.monitor.track.TrackIntegrator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Home Grid App Adapter
 * mainpage tools adapter
 */
public class HomeGridRecylerAdapter extends RecyclerView.Adapter {

    /**
     * Grid cells in display order, each a HomeItemInfo; an entry with a null app is an empty
     * padding cell.
     */
    private List items;
    private Context context;
    /**
     * Ids from the last non-empty refresh; getAppIconAdObject checks the ad's app id against this
     * set to decide whether the tools tile gets the ad. Reads and writes in this class lock on the
     * set itself.
     */
    public Set appIds;
    private AppManageService appManageService;

    public HomeGridRecylerAdapter(Context ctx) {
        items = new ArrayList();
        appIds = new HashSet();
        dataValid = true;

        this.context = ctx;

        advertisementService = (AdvertisementService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(AdvertisementService.class.getName());
        // appManageService may be null; getAppIconAdObject only looks up app details when it is
        // set.
        appManageService = (AppManageService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(AppManageService.class.getName());

    }

    /**
     * 求应用的广告信息
     */
    public final SimpleSpaceObjectInfo getAppIconAdObject(String appId, boolean adCornerShowBypass) {
        // An ordinary app gets the ad only when spaceObjectInfo names that same app. The tools
        // tile gets it only while dataValid is true, the ad's app id is in appIds and that app has
        // a non-empty market-stage description; this tools-tile case sends no SHOW feedback and
        // never changes dataValid.
        SimpleSpaceObjectInfo objectInfo = null;

        if (spaceObjectInfo != null) {
            if (TextUtils.equals(appId, HomeClassifiedApp.getInstance(context).getAppId())) {
                if (dataValid) { // mainpage tools
                    synchronized (appIds) {
                        if (appIds.size() > 0) {
                            // Only the first matching id is looked at; the loop breaks after it
                            // whether or not the ad is taken.
                            for (Iterator it = appIds.iterator(); it.hasNext();) {
                                String id = (String)it.next();
                                if (TextUtils.equals(spaceObjectInfo.getAppId(), id)) {
                                    // With no appManageService, objectInfo stays null for the
                                    // tools tile.
                                    if (appManageService != null) {
                                        App app = appManageService.getAppById(id);

                                        if (app != null && !TextUtils.isEmpty(app.getDesc(AlipayHomeConstants.marketStageKey))) {
                                            objectInfo = spaceObjectInfo;
                                            SpmLogUtil.exposeCardApp("20000081");
                                        } else {
                                            objectInfo = null;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            } else if (TextUtils.equals(appId, spaceObjectInfo.getAppId())) {
                objectInfo = spaceObjectInfo;
            }
        }

        if (objectInfo != null) {
            if (! TextUtils.equals(appId, HomeClassifiedApp.getInstance(context).getAppId())) {
                // SHOW feedback and the exposure log go out once per ad object; the reported flag
                // on the object blocks repeats when the cell is rebound or scrolled back into
                // view.
                if (! objectInfo.isReported()) {
                    LoggerFactory.getTraceLogger().debug("AdCorner", "home getAppIconAdObject, report show time, objectId = "+objectInfo.getObjectId());
                    advertisementService.userFeedback(AdSpaceCodeEnum.APPICON.code, objectInfo.getObjectId(), "SHOW");
                    SpmLogUtil.exposeCardApp(appId);
                    objectInfo.setReported(true);
                }

                // Once an ordinary cell has shown the ad, dataValid drops, so a later bind of the
                // tools tile returns null and the ad stays off two cells until refreshAppList sets
                // the flag back. onBindViewHolder always passes true.
                if (adCornerShowBypass) {
                    dataValid = false;
                }
            }
        }

        return objectInfo;
    }

    /**
     * 刷新app list
     */
    public final void refreshAppList(List<App> list, Set refreshedAppIds) {
        LoggerFactory.getTraceLogger().debug("HomeGridRecylerAdapter", "home refreshAppList");
        synchronized (appIds) {
            // A null or empty refreshedAppIds leaves the previous ids in place.
            if (refreshedAppIds != null && ! refreshedAppIds.isEmpty()) {
                appIds.clear();
                appIds.addAll(refreshedAppIds);
            }
        }

        items.clear();

        List list2 = new ArrayList();
        int validAppNum = 0;
        if (list != null && !list.isEmpty()) {
            for (App app : list) {
                // A cell is kept only for a non-null app shown at the home stage, not banned by
                // the channel config and not offline; after 11 kept apps the rest are dropped, so
                // with the tools tile the grid holds at most 12 real cells.
                if(app != null && app.isDisplay(AlipayHomeConstants.homeStageKey)  && !ChannelConfigUtils.isBannedApp(app.getAppId()) && !app.isOffline()) {
                    HomeItemInfo item = new HomeItemInfo(app);
                    if (validAppNum < 11) { //homescreen show 11
                        list2.add(item);
                        validAppNum ++;
                        LoggerFactory.getTraceLogger().debug("HomeGridRecylerAdapter", "setAppList app:" + app.getAppId());
                    }
                }
            }
        }

        // add mainpage tools
        list2.add(new HomeItemInfo(HomeClassifiedApp.getInstance(context)));
        // validAppNum now counts the tools tile too, so the padding is computed on the kept apps
        // plus one.
        validAppNum ++ ;

        // pad the last row of 4 with empty cells
        int leftNum;
        // Example: 6 kept apps plus the tools tile give 7, and 7 % 4 = 3, so one empty cell fills
        // the row to 8. An empty input gives 1 real cell and 3 padding cells; 11 apps give 12 and
        // no padding.
        if (validAppNum % 4 == 0) {
            leftNum = 0;
        } else {
            leftNum = (4 - validAppNum % 4);
        }
        LoggerFactory.getTraceLogger().debug("HomeGridRecylerAdapter", "setAppList, leftNum = " + leftNum + "; valid AppNum = " + validAppNum);
        for (int i = 0; i < leftNum; i++) {
            HomeItemInfo localHomeItemInfo = new HomeItemInfo(null);
            list2.add(localHomeItemInfo);
        }

        // items was cleared at the start and is filled only now, from the finished list.
        items.addAll(list2);

        // Reset before notifyDataSetChanged so that the rebind that follows can hand the ad to the
        // tools tile again.
        dataValid = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Inflates one grid cell; if inflating with the parent's context throws, it retries with
     * HomeGridGroupContext, which serves the layout's resources from the openplatformhome bundle.
     */
    private static View generateView(ViewGroup parent) {
        View view = null;
        try {
            LoggerFactory.getTraceLogger().info("HomeGridRecylerAdapter", "generateView");
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_app_info, parent, false);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("HomeGridRecylerAdapter", "generateView error->getViewMockContext");
            view = LayoutInflater.from(new HomeGridGroupContext(parent.getContext())).inflate(R.layout.home_app_info, parent, false);
        }
        return view;
    }

    protected AdvertisementService advertisementService;


    /**
     * The one app-icon ad that getAppIconAdObject can hand out; public so callers can set it, and
     * null means no ad.
     */
    public SimpleSpaceObjectInfo spaceObjectInfo;
    /**
     * True after each refresh; cleared by getAppIconAdObject once an ordinary cell shows the ad,
     * which keeps the tools tile from showing it as well.
     */
    public boolean dataValid;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HomeGridRecylerViewHolder) {
            HomeItemInfo item = (HomeItemInfo) items.get(position);

            App app = item.app;
            // The ad is looked up only for cells with an app; passing true lets showing it on an
            // ordinary cell clear dataValid.
            if (app != null) {
                ((HomeGridRecylerViewHolder) holder).adInfo = getAppIconAdObject(app.getAppId(), true);
            }

            HomeGridRecylerViewHolder realholder = (HomeGridRecylerViewHolder) holder;
            // app and position are stored on the holder because its click handlers read them
            // later.
            realholder.app = app;
            realholder.position = position;

            if (app == null) {  // empty grid cell
                // INVISIBLE rather than GONE, so the empty cell still takes up its slot in the
                // grid.
                realholder.homeAppView.setVisibility(View.INVISIBLE);
            } else {
                realholder.homeAppView.setVisibility(View.VISIBLE);
                realholder.homeAppView.setTag(com.alipay.mobile.ui.R.id.performance_sdk_monitor_key, app.getAppId());
                try {
                    realholder.homeAppView.setBackgroundResource(R.drawable.home_apps_item_background);
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error(realholder.logTag, "setBackgroundResource error");
                    // If the background cannot be set from this context's resources, the same
                    // drawable is loaded from the openplatformhome bundle's resources.
                    realholder.homeAppView.setBackgroundDrawable(AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-openplatformhome").getDrawable(R.drawable.home_apps_item_background));
                }

                // app name
                if (app != null) {
                    String appName = app.getName(HomeGridRecylerViewHolder.locale);
                    realholder.appName.setText(appName);
                }

                // app icon
                if (app != null) {
                    int resid = app.getLocalIconIdByStage(AlipayHomeConstants.marketStageKey);
                    // These two app ids always take the local market-stage icon resource and skip
                    // the image service.
                    if (app.getAppId().equals("20000081") || app.getAppId().equals("10000111")) {
                        realholder.appIcon.setImageResource(resid);
                    } else {
                        String iconUrl;
                        // The icon counts as local when the app has no remote icon for the home
                        // stage or no image service is available. failDrawable, the local
                        // market-stage drawable, is either set directly or given to the image
                        // service as the fallback.
                        boolean isLocalIcon = !app.isIconRemote(HomeGridRecylerViewHolder.locale) || (realholder.imageService == null);
                        Drawable failDrawable = app.getLocalDrawableByStage(AlipayHomeConstants.marketStageKey, null);
                        if (isLocalIcon) {
                            if (realholder.imageService == null) {
                                realholder.appIcon.setImageDrawable(failDrawable);
                            } else {
                                // With the service present, it is called with no URL and
                                // failDrawable as the fallback, at 160 by 160.
                                realholder.imageService.loadImage("", realholder.appIcon, failDrawable, 160, 160, "wallet_home");
                            }
                        } else {
                            iconUrl = app.getIconUrl(AlipayHomeConstants.marketStageKey);
                            LoggerFactory.getTraceLogger().debug(realholder.logTag, "----yuancheng loadImage, iconUrl = ---- " + iconUrl);
                            realholder.imageService.loadImage(iconUrl, realholder.appIcon, failDrawable, 160, 160, "wallet_home");
                        }
                    }
                }

                // ad corner
                if (app != null) {
                    SimpleSpaceObjectInfo spaceObjectInfo = realholder.adInfo;
                    LoggerFactory.getTraceLogger().print("AdCorner", "home-loadAdCornerMark, appId = " + app.getAppId() + "; SpaceObjectInfo = " + spaceObjectInfo);
                    if (spaceObjectInfo != null && !TextUtils.isEmpty(spaceObjectInfo.getContent())) {
                        LoggerFactory.getTraceLogger().print("AdCorner", "home-loadAdCornerMark, adsID: " + spaceObjectInfo.getObjectId());
                        // The badge view is built once per holder and added to homeAppView, above
                        // and to the right of the icon; later binds of the same holder reuse it
                        // and only change its text and visibility.
                        if (realholder.adCornerText == null) {
                            realholder.adCornerText = new APTextView(realholder.context);
                            realholder.adCornerText.setVisibility(View.GONE);
                            realholder.adCornerText.setTextColor(realholder.context.getResources().getColor(R.color.appgroup_app_item_adcorner_textcolor));
                            realholder.adCornerText.setBackgroundResource(R.drawable.adcorner);
                            realholder.adCornerText.setGravity(Gravity.CENTER);
                            realholder.adCornerText.setIncludeFontPadding(true);
                            realholder.adCornerText.setSingleLine(true);
                            realholder.adCornerText.setEllipsize(TextUtils.TruncateAt.END);

                            int adCornerPadding = realholder.context.getResources().getDimensionPixelSize(R.dimen.app_item_adcorner_left_padding);
                            int adCornerPaddingBottom = realholder.context.getResources().getDimensionPixelSize(R.dimen.app_item_adcorner_bottom_padding);
                            int adCornerHeight = realholder.context.getResources().getDimensionPixelSize(R.dimen.app_item_adcorner_height);
                            realholder.adCornerText.setPadding(adCornerPadding, 0, adCornerPadding, adCornerPaddingBottom);
                            // -2 is WRAP_CONTENT for the width; the height comes from a dimension
                            // resource.
                            RelativeLayout.LayoutParams corner = new RelativeLayout.LayoutParams(-2, adCornerHeight);
                            corner.leftMargin = realholder.context.getResources().getDimensionPixelSize(R.dimen.app_item_adcorner_left_margin);

                            corner.bottomMargin = realholder.context.getResources().getDimensionPixelSize(R.dimen.app_item_adcorner_bottom_margin);
                            corner.addRule(RelativeLayout.ABOVE, R.id.app_icon);
                            corner.addRule(RelativeLayout.RIGHT_OF, R.id.app_icon);
                            realholder.homeAppView.addView(realholder.adCornerText, corner);
                        }
                        String adText = spaceObjectInfo.getContent();
                        int adLen = adText.length();
                        float sizeRatio;
                        // Text size in dip: 4 or more characters use 6; shorter text uses 6 on
                        // density 1.5 screens and 8 otherwise, so a 3-character label on a density
                        // 2.0 screen gets 8.
                        if (adLen >= 4) {
                            sizeRatio = 6;
                        }else if (realholder.density == 1.5) {
                            sizeRatio = 6;
                        }else {
                            sizeRatio = 8;
                        }
                        realholder.adCornerText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeRatio);
                        realholder.adCornerText.setText(adText);
                        realholder.adCornerText.setVisibility(View.VISIBLE);
                        // onClick checks this mark on the App before sending CLICK feedback for
                        // the ad.
                        app.setHasAdCornerMark(true);
                    } else {  // no ad content
                        if(realholder.adCornerText != null) {
                            realholder.adCornerText.setVisibility(View.GONE);
                        }
                        app.setHasAdCornerMark(false);
                    }
                }

                // limit app text
                {
                    // Only the app named by the time-limit setting gets the label; if the
                    // configured text is empty, the label keeps its current text.
                    if (realholder.appManageService != null && TextUtils.equals(app.getAppId(), realholder.appManageService.getTimeLimitApp())) {
                        String desc = HomeTextConfig.getTimeLimitDesc();
                        if (!TextUtils.isEmpty(desc)) {
                            realholder.limitAppText.setText(desc);
                        }
                        realholder.limitAppText.setVisibility(View.VISIBLE);
                        // Read after the badge step above, so it reflects the badge state from
                        // this bind.
                        boolean hasCornerMark = realholder.adCornerText != null && realholder.adCornerText.getVisibility() == View.VISIBLE;
                        SpmLogUtil.exposeSlotApp(app.getAppId(), realholder.position, hasCornerMark);
                    } else {
                        realholder.limitAppText.setVisibility(View.GONE);
                    }
                }

                TrackIntegrator.getInstance().tagViewEntityContentId(realholder.homeAppView, String.format("eapp.appId=%s", app.getAppId()));
                // The SPM tag uses a 1-based slot number, position + 1.
                TrackIntegrator.getInstance().tagViewSpm(realholder.homeAppView, "a14.b62.c588." + (position + 1));

            }

            LoggerFactory.getTraceLogger().debug("HomeGridRecylerAdapter", "onBindViewHolder-HomeGrid-app, app = " + (app != null ? app.getAppId() : "null")
                    + ";position = " + position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LoggerFactory.getTraceLogger().debug("HomeGridRecylerAdapter", "onCreateViewHolder-HomeGrid-app.");
        View contentView = generateView(parent);
        HomeGridRecylerViewHolder viewHolder = new HomeGridRecylerViewHolder(contentView, parent.getContext());
        // The holder handles both click and long click on the cell's root view, which is its
        // itemView.
        contentView.setOnClickListener(viewHolder);
        contentView.setOnLongClickListener(viewHolder);

        return viewHolder;
    }


    /**
     * Context whose resources are taken from the openplatformhome bundle
     */
    public static class HomeGridGroupContext extends ContextThemeWrapper {

        /**
         * Bundle resources, fetched on the first getResources call and cached after that.
         */
        Resources r = null;

        public HomeGridGroupContext(Context base) {
            super(base, -1);
        }

        @Override
        public Resources getResources() {
            if (r == null) {
                r = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-openplatformhome");
            }
            return r;
        }
    }

}
