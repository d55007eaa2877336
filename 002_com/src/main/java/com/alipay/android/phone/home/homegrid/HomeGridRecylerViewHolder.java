/*
 * Holds one grid cell's views plus the app, position and ad that HomeGridRecylerAdapter binds to
 * it, and turns taps into launches. A tap logs the click, then opens the tools tile by
 * authAndLaunch, ignores two specific app ids, or sends CLICK ad feedback when needed and passes
 * the app to LauncherAppUtils to install or launch. A long press on an ordinary app offers the
 * edit dialog, whose confirm button is EditModeClickListener. Empty cells have a null app, so
 * neither handler acts on them.
 */
package com.alipay.android.phone.home.homegrid;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.home.ads.AdSpaceCodeEnum;
import com.alipay.android.phone.home.app.HomeClassifiedApp;
import com.alipay.android.phone.home.appgroup.SimpleSpaceObjectInfo;
import com.alipay.android.phone.home.manager.LauncherAppUtils;
import com.alipay.android.phone.home.util.AlipayHomeConstants;
import com.alipay.android.phone.home.util.HomeLogAgentUtil;
import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.AppInstallerTypeEnum;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;

/**
 * Home Grid App Holder
 * homePage tools holder
 */
public class HomeGridRecylerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener {
    /**
     * Set by the adapter on each bind of a cell with an app; onClick compares its app id with the
     * tapped app before sending CLICK feedback.
     */
    SimpleSpaceObjectInfo adInfo;
    /**
     * Created by the adapter the first time this holder shows an ad badge; null until then.
     */
    APTextView adCornerText; //adcorner
    APTextView appName;//APP name
    APImageView appIcon;//APP icon
    APTextView limitAppText;//限制app
    APRelativeLayout homeAppView; //homeapp view
    /**
     * Either service may be null; the adapter and onClick check for that before using them.
     */
    MultimediaImageService imageService;
    AppManageService appManageService;
    int position;
    Context context;
    App app;
    private final Handler handler = new Handler();
    String logTag;
    private View rootView;
    private LauncherAppUtils appUtils;
    /**
     * Holds the home stage key; passed to getName, isIconRemote and installOrLaunchApp.
     */
    static final String locale = AlipayHomeConstants.homeStageKey;
    /**
     * Screen density, read once here; the adapter uses it to size the ad badge text.
     */
    float density;
    public HomeGridRecylerViewHolder(View view, Context ctx) {
        super(view);
        this.logTag = "HomeGridRecylerViewHolder";
        this.rootView = view;
        this.context = ctx;
        this.appIcon = ((APImageView) view.findViewById(R.id.app_icon));
        this.appName = ((APTextView) view.findViewById(R.id.app_text));
        this.homeAppView = ((APRelativeLayout) view.findViewById(R.id.home_app_view));
        this.limitAppText = ((APTextView) view.findViewById(R.id.limit_app_text));
        this.imageService = ((MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName()));
        this.appManageService = ((AppManageService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AppManageService.class.getName()));
        this.appUtils = new LauncherAppUtils(ctx);
        this.density = ctx.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onClick(View view) {
        // Only taps on the cell's root view count.
        if(view == itemView) {
            LoggerFactory.getTraceLogger().debug(logTag, "onClick home item view");
            if (app != null) {
                HomeLogAgentUtil.logAppCenterEnter(app, true, app.getAppVersion(), "home_" + position, AlipayHomeConstants.homeStageKey);
                // Taken from the badge view's visibility, as set by the last bind.
                boolean hasAdCornerMark = adCornerText != null && adCornerText.getVisibility() == View.VISIBLE;
                if(app instanceof HomeClassifiedApp){
                    SpmLogUtil.logScriptClick(hasAdCornerMark);
                } else {
                    SpmLogUtil.clickAppSlot(app.getAppId(), position, hasAdCornerMark);
                }
                SpmLogUtil.clickAppPosition(app.getAppId(), position, hasAdCornerMark);
                if (appManageService != null) {
                    if (TextUtils.equals(app.getAppId(), appManageService.getTimeLimitApp())) {
                        SpmLogUtil.clickSlotApp(app.getAppId(), position, hasAdCornerMark);
                    }
                }

                if(app instanceof HomeClassifiedApp){
                    app.authAndLaunch(null);
                } else if("20000046".equals(app.getAppId())) {
                    LoggerFactory.getTraceLogger().debug(logTag, "error click app:" + "20000046");
                } else if("2013062600000474".equals(app.getAppId()) && (app.getInstallerType() == AppInstallerTypeEnum.innerApp)) {
                    LoggerFactory.getTraceLogger().debug(logTag, "error click app:" + "2013062600000474");
                } else {
                    String appId = "";
                    // CLICK feedback goes out only when the app carries the mark and the holder's
                    // ad belongs to this app; on a mismatch the stale mark is cleared instead.
                    if (app != null && app.isHasAdCornerMark()) {
                        if (adInfo != null && TextUtils.equals(adInfo.getAppId(), app.getAppId())) {
                            LoggerFactory.getTraceLogger().debug("AdCorner", "home responseToAd normal click app:" + app.getAppId());
                            AdvertisementService advertisementService = (AdvertisementService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AdvertisementService.class.getName());
                            advertisementService.userFeedback(AdSpaceCodeEnum.APPICON.code, adInfo.getObjectId(), "CLICK");
                        } else {
                            LoggerFactory.getTraceLogger().debug("AdCorner", "home responseToAd error click app:" + app.getAppId());
                            app.setHasAdCornerMark(false);
                        }

                    }
                    LoggerFactory.getTraceLogger().debug(logTag, "clickApp:" + app.getAppId() + "," + app.getName(AlipayHomeConstants.homeStageKey) + "," + app.getVersion() + ","
                            + app.getAppInfo().getPkgPath() + "," + app.isInstalled());
                    // The last argument is the badge text when the badge is visible, and an empty
                    // string otherwise.
                    appUtils.installOrLaunchApp(app, handler, locale, hasAdCornerMark ? adCornerText.getText().toString() : appId);
                }
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // The tools tile and empty cells get no dialog.
        if(app != null && ! (app instanceof HomeClassifiedApp)) {
            LoggerFactory.getTraceLogger().debug(logTag, "onLongClick");
            APNoticePopDialog popDialog =
                    new APNoticePopDialog(context, "", context.getString(R.string.app_longclick_tip), context.getString(R.string.go_edit), context.getString(R.string.security_cancel));
            popDialog.setPositiveListener(new EditModeClickListener(this));
            popDialog.show();
        }

        // Returns true in every case, so the long press is consumed.
        return true;
    }
}
