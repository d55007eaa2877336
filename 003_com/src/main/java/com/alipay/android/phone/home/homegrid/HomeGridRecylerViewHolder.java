/*
 * Holds the views of one home grid cell plus the app, ad object and position that
 * HomeGridRecylerAdapter writes on each bind, and turns clicks into logging, ad feedback and app
 * launches. A click logs entry and an SPM click flagged by whether the badge is visible, then
 * either launches the classified app through authAndLaunch or, for a regular app, sends CLICK
 * feedback when the stored ad belongs to it and hands it to LauncherAppUtils. A long click on a
 * regular app opens a confirm popup whose positive button is a GoEditListener built from this
 * holder.
 */
package com.alipay.android.phone.home.homegrid;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.home.ads.AdSpaceCodeEnum;
import com.alipay.android.phone.home.app.HomeClassifiedApp;
import com.alipay.android.phone.home.appgroup.SimpleSpaceObjectInfo;
import com.alipay.android.phone.home.manager.LauncherAppUtils;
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

/**
 * 只是对应View视图
 */
public class HomeGridRecylerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    APRelativeLayout container;
    APImageView icon;
    APTextView title;
    private View rootView;

    Context context;
    /**
     * Screen density, read by the adapter to size badge text.
     */
    float density;

    /**
     * Null when the service is not found; the adapter then shows local icons only.
     */
    MultimediaImageService imageService;
    String logTag = "HomeGridRecylerViewHolder";
    //adv info
    SimpleSpaceObjectInfo adInfo;
    /**
     * Created by the adapter on the first bind with ad text; until then null, which onClick treats
     * as no badge.
     */
    APTextView adCornerView;
    //data
    App app;
    /**
     * Adapter position at the last bind; e.g. 3 gives the log label home_3.
     */
    int position;
    /**
     * Handler() binds to the Looper of the thread building the holder; it is passed to
     * installOrLaunchApp.
     */
    private final Handler handler = new Handler();
    private LauncherAppUtils launcherAppUtils;

    public HomeGridRecylerViewHolder(View rootView, Context context) {
        super(rootView);
        this.rootView = rootView;
        this.context = context;
        icon = (APImageView) rootView.findViewById(R.id.app_icon);
        title = (APTextView) rootView.findViewById(R.id.app_text);
        container = (APRelativeLayout) rootView.findViewById(R.id.home_app_view);

        imageService = ((MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName()));
        launcherAppUtils = new LauncherAppUtils(context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
    }

    @Override
    public void onClick(View view) {
        // The holder listens only on the root view, so this check ignores clicks from any other
        // view.
        if (view == this.itemView) {
            LoggerFactory.getTraceLogger().debug(this.logTag, "onClick home item view");
            if (this.app != null) {
                boolean isAdTextValid = true;
                //logagent
                HomeLogAgentUtil.logAppCenterEnter(this.app, true, this.app.getAppVersion(), "home_" + this.position, "homeStage");
                // The badge counts as valid only when it exists and is VISIBLE.
                if (this.adCornerView == null || this.adCornerView.getVisibility() != View.VISIBLE)
                    isAdTextValid = false;
                //SpmLog
                if (app instanceof HomeClassifiedApp) {
                    SpmLogUtil.logScriptFlagClick(isAdTextValid);
                } else {
                    SpmLogUtil.logIconClick(app.getAppId(), position, isAdTextValid);
                }
                if (this.app instanceof HomeClassifiedApp) {
                    this.app.authAndLaunch(null);
                } else {

                    // This id, and the next one when its installer type is innerApp, are logged
                    // and dropped without launching, after the entry and SPM click logs above were
                    // already recorded.
                    if (TextUtils.equals(this.app.getAppId(), "20000046")) {
                        LoggerFactory.getTraceLogger().debug(this.logTag, "error click app:20000046");
                        return;
                    }
                    if (TextUtils.equals(this.app.getAppId(), "2013062600000474") && this.app.getInstallerType() == AppInstallerTypeEnum.innerApp) {
                        LoggerFactory.getTraceLogger().debug(this.logTag, "error click app:2013062600000474");
                        return;
                    }
                    App app = this.app;
                    //点广告啦
                    if (app != null && app.isHasAdCornerMark()) {
                        SimpleSpaceObjectInfo adInfo = this.adInfo;
                        if ((adInfo != null) && (TextUtils.equals(adInfo.getAppId(), app.getAppId()))) {
                            LoggerFactory.getTraceLogger().debug("AdCorner", "home responseToAd normal click app:" + app.getAppId());
                            AdvertisementService advertisementService = ((AdvertisementService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AdvertisementService.class.getName()));
                            advertisementService.userFeedback(AdSpaceCodeEnum.APPICON.spaceCode, adInfo.getObjectId(), "CLICK");
                        } else {
                            LoggerFactory.getTraceLogger().debug("AdCorner", "home responseToAd error click app:" + app.getAppId());
                            app.setHasAdCornerMark(false);
                        }
                    }
                    LoggerFactory.getTraceLogger().debug(this.logTag, "clickApp:" + this.app.getAppId() + "," + this.app.getName("homeStage") + "," + this.app.getVersion() + "," + this.app.getAppInfo().getPkgPath() + "," + this.app.isInstalled());
                    // Every regular app that passed the two id checks is installed or launched,
                    // with or without an ad.
                    this.launcherAppUtils.installOrLaunchApp(this.app, this.handler, "homeStage", null);
                }
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Empty and classified cells consume the long click without a popup.
        if (this.app == null || this.app instanceof HomeClassifiedApp) {
            return true;
        }
        LoggerFactory.getTraceLogger().debug(this.logTag, "onLongClick");
        // The title is an empty string; the message and the edit and cancel labels come from
        // resources.
        APNoticePopDialog confirmPopup = new APNoticePopDialog(context, "", context.getString(R.string.app_longclick_tip), context.getString(R.string.go_edit), context.getString(R.string.security_cancel));
        confirmPopup.setPositiveListener(new GoEditListener(this));
        confirmPopup.show();
        return true;
    }

}
