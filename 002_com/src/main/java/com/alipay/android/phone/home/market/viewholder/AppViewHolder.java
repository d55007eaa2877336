/*
 * Binds one app slot of the app grid to its views and handles taps on it. The adapter hands in a
 * shared animation and a shared pending-animation map through setAnimationInfo, then calls
 * setItemInfo. setItemInfo picks which views to show from the item's ViewItemState (normal, edit
 * or dragged), or draws a dashed placeholder for an empty slot. In normal state, a tap on the item
 * installs or launches the app, reports ad clicks and writes click logs; in edit state, a tap on
 * the action button broadcasts an add or remove request. When the edit animation ends, the holder
 * removes its entry from the shared map, so the animation plays once per entry.
 */
package com.alipay.android.phone.home.market.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.home.ads.AdSpaceCodeEnum;
import com.alipay.android.phone.home.appgroup.SimpleSpaceObjectInfo;
import com.alipay.android.phone.home.manager.LauncherAppUtils;
import com.alipay.android.phone.home.market.adapters.ViewItems;
import com.alipay.android.phone.home.market.constants.AppEditState;
import com.alipay.android.phone.home.market.constants.ViewItemState;
import com.alipay.android.phone.home.market.itemdata.AppItemInfo;
import com.alipay.android.phone.home.market.itemdata.BaseItemInfo;
import com.alipay.android.phone.home.util.AlipayHomeConstants;
import com.alipay.android.phone.home.util.HomeLogAgentUtil;
import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.monitor.track.TrackIntegrator;

import java.util.HashMap;

public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener, Animation.AnimationListener, BaseItemInfo.ViewStateObserver {

    /**
     * Bound to the looper of the thread that creates this holder and handed to installOrLaunchApp
     * on each normal-state tap.
     */
    protected final Handler handler = new Handler();
    Context context;
    private LauncherAppUtils launcherUtils;
    private APFrameLayout infoView;
    private APImageView iconView;
    private APTextView nameView;
    private APImageView itemImageView;
    private APRelativeLayout backgroundView;
    private APFrameLayout actionView;
    private APRelativeLayout contentView;
    private Animation animation;
    /**
     * True while this holder's edit animation runs; it stops a rebind from restarting the
     * animation and tells onAnimationEnd that this holder started it.
     */
    private boolean animating = false;
    /**
     * Shared map from app id to the sourceId of the group whose item should animate; each entry is
     * removed once its animation ends.
     */
    private HashMap pendingAnimations;
    private AppItemInfo itemInfo;
    /**
     * Screen density, read once in the constructor; a density of exactly 1.5 forces the small
     * ad-label text size.
     */
    private float density;
    private APImageView dashedBoxView;
    private MultimediaImageService imageService;

    //广告角标 view
    private APTextView adCornerView;
    /**
     * sourceId and index joined by an underscore, e.g. source S at index 3 gives S_3; it is sent
     * with the app-enter log on tap.
     */
    private String itemKey;

    //在九宫格中的位置
    private int cellIndex;

    public AppViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
        launcherUtils = new LauncherAppUtils(context);

        infoView = (APFrameLayout) itemView.findViewById(R.id.app_info_view);
        iconView = (APImageView) itemView.findViewById(R.id.app_group_item_icon);
        nameView = (APTextView) itemView.findViewById(R.id.app_group_item_name);
        backgroundView = (APRelativeLayout) itemView.findViewById(R.id.app_group_item_bg);
        contentView = (APRelativeLayout) itemView.findViewById(R.id.app_group_item_content);
        actionView = (APFrameLayout) itemView.findViewById(R.id.app_group_item_action);
        itemImageView = (APImageView) itemView.findViewById(R.id.app_group_item_view);
        dashedBoxView = (APImageView) itemView.findViewById(R.id.app_group_dashedbox);
        // The action button stays hidden until an edit-state bind shows it.
        actionView.setVisibility(View.INVISIBLE);
        actionView.setOnClickListener(this);

        density = context.getResources().getDisplayMetrics().density;

    }

    /**
     * The ad label is built lazily in setItemInfo, so it may still be null here.
     */
    private void hideAdCorner() {
        if (adCornerView != null) {
            adCornerView.setVisibility(View.GONE);
        }
    }

    /**
     * Must be called before setItemInfo for the edit-state animation to play; while the animation
     * and map are unset, no animation starts.
     */
    public final void setAnimationInfo(final Animation animation, final HashMap pendingAnimationList) {
        this.animation = animation;
        this.pendingAnimations = pendingAnimationList;
    }

    /**
     * Does nothing for a null item and draws an empty slot or placeholder when the item has no
     * app; otherwise it loads the icon and name, sets visibility for the view state, then tags the
     * view for tracking.
     */
    public final void setItemInfo(final ViewItems items, final AppItemInfo itemInfo1) {
        if (itemInfo1 == null) {
            return;
        }
        this.itemInfo = itemInfo1;

        // Grid position sent with the click logs; e.g. index 7 with gridX 4 gives cell 3.
        cellIndex = itemInfo1.index - itemInfo1.gridX;
        itemKey = itemInfo1.sourceId + "_" + itemInfo1.index;

        final App app = itemInfo1.app;
        if (app == null) {
            infoView.setVisibility(View.INVISIBLE);
            // In the home source, the dashed placeholder marks index 1, or an index below 12 whose
            // preceding item holds an app, e.g. index 5 when item 4 has an app; any other empty
            // slot stays invisible.
            if (AlipayHomeConstants.homeStageKey.equals(itemInfo1.sourceId) && (itemInfo1.index == 1 || (itemInfo1.index < 12 && ((AppItemInfo) items.get(itemInfo1.index - 1)).app != null))) {
                infoView.setVisibility(View.VISIBLE);
                backgroundView.setVisibility(View.INVISIBLE);
                contentView.setVisibility(View.INVISIBLE);
                actionView.setVisibility(View.INVISIBLE);
                dashedBoxView.setVisibility(View.VISIBLE);
            }
            return;
        }
        infoView.setVisibility(View.VISIBLE);
        infoView.setTag(com.alipay.mobile.ui.R.id.performance_sdk_monitor_key, app.getAppId());
        // Only slots that hold an app register this holder as the item's view-state observer.
        itemInfo1.viewStateObserver = this;
        if (app != null) {
            int resId = app.getLocalIconIdByStage(AlipayHomeConstants.marketStageKey);
            // The RECENT_MORE entry uses its bundled icon resource. Other apps go through the
            // image service: local icons pass an empty URL with the stage drawable as the default,
            // remote icons pass the stage icon URL with the same fallback, and both request
            // 160x160.
            if (app.getAppId().equals("RECENT_MORE")) {
                iconView.setImageResource(resId);
            } else { // load iconUrl or use local iconRes
                boolean isLocalIcon = !app.isIconRemote(AlipayHomeConstants.marketStageKey);
                Drawable defaultDrawable = app.getLocalDrawableByStage(AlipayHomeConstants.marketStageKey, null);
                if (isLocalIcon) {
                    imageService.loadImage("", iconView, defaultDrawable, 160, 160, "wallet_home");
                } else {
                    String iconUrl = app.getIconUrl(AlipayHomeConstants.marketStageKey);
                    LoggerFactory.getTraceLogger().debug("AppGroupViewHolder", "----yuancheng loadImage, iconUrl = ---- " + iconUrl);

                    imageService.loadImage(iconUrl, iconView, defaultDrawable, 160, 160, "wallet_home");
                }
            }
        }

        final ViewItemState state = itemInfo1.viewState;
        if (itemInfo != null) {
            final ViewGroup.LayoutParams layout = nameView.getLayoutParams();
            ViewItemState viewStateNormal = ViewItemState.NORMAL;
            // Resets the name width to the item background size on every bind; a null app name is
            // shown as empty text.
            layout.width = context.getResources().getDimensionPixelSize(R.dimen.app_group_item_bg_size);
            nameView.setLayoutParams(layout);
            String appName = itemInfo.appName;
            if (appName == null) {
                appName = "";
            }
            nameView.setText(appName);
        }
        // Normal state shows the grid background and content, hides the action button and
        // placeholder, then shows or hides the ad label.
        if (state == ViewItemState.NORMAL) {
            infoView.setVisibility(View.VISIBLE);
            backgroundView.setVisibility(View.VISIBLE);
            backgroundView.setBackgroundResource(R.drawable.app_grid_background);
            contentView.setVisibility(View.VISIBLE);
            actionView.setVisibility(View.INVISIBLE);
            dashedBoxView.setVisibility(View.INVISIBLE);

            //////////////////广告角标////////////////////////////

            SimpleSpaceObjectInfo spaceObjectInfo = itemInfo.spaceObjectInfo;
            LoggerFactory.getTraceLogger().debug("AdCorner", "appgroup-loadAdCornerInfo, appId = " + itemInfo.appId + " ;spaceObjectInfo = " + spaceObjectInfo);
            if (spaceObjectInfo != null) {
                String markLabel = spaceObjectInfo.getContent();
                LoggerFactory.getTraceLogger().print("AdCorner", "appgroup-loadAdCornerMark, adsID: " + spaceObjectInfo.getObjectId());

                // The ad label is created once per holder and attached to contentView above and to
                // the right of the icon; later binds reuse it and change only its text, size and
                // visibility.
                if (adCornerView == null) {
                    adCornerView = new APTextView(context);
                    adCornerView.setVisibility(View.GONE);
                    adCornerView.setTextColor(context.getResources().getColor(R.color.appgroup_app_item_adcorner_textcolor));
                    adCornerView.setSingleLine(true);
                    adCornerView.setEllipsize(TextUtils.TruncateAt.END);
                    adCornerView.setBackgroundResource(R.drawable.adcorner);
                    adCornerView.setGravity(Gravity.CENTER);
                    adCornerView.setIncludeFontPadding(true);

                    int adCornerLeftPadding = context.getResources().getDimensionPixelSize(R.dimen.app_item_adcorner_left_padding);

                    int adCornerBottomPadding = context.getResources().getDimensionPixelSize(R.dimen.app_item_adcorner_bottom_padding);
                    int adCornerHeight = context.getResources().getDimensionPixelSize(R.dimen.app_item_adcorner_height);

                    adCornerView.setPadding(adCornerLeftPadding, 0, adCornerLeftPadding, adCornerBottomPadding);


                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, adCornerHeight);
                    params.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.app_item_adcorner_left_margin);
                    params.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.app_item_adcorner_bottom_margin);
                    params.addRule(RelativeLayout.ABOVE, R.id.app_group_item_icon);
                    params.addRule(RelativeLayout.RIGHT_OF, R.id.app_group_item_icon);
                    contentView.addView(adCornerView, params);
                }


                // A label of four or more characters, or any label at density 1.5, uses 6dip text;
                // otherwise 8dip is used. E.g. a three-character label at density 2.0 gets 8dip.
                if (markLabel.length() >= 4 || density == 1.5f) {
                    //四个字及四个字以上
                    adCornerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 6);
                } else {
                    adCornerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
                }

                adCornerView.setText(markLabel);

                adCornerView.setVisibility(View.VISIBLE);
            } else {
                // With no ad for this item, any label left visible by an earlier bind is hidden.
                if (adCornerView != null) {
                    adCornerView.setVisibility(View.GONE);
                }
            }

        } else if (state == ViewItemState.EDIT) {
            // The RECENT_MORE entry is hidden entirely in edit state; every other app shows a grey
            // background and the action button, with no ad label.
            if (itemInfo != null && itemInfo.app != null && "RECENT_MORE".equals(itemInfo.appId)) {
                infoView.setVisibility(View.INVISIBLE);
            } else {
                infoView.setVisibility(View.VISIBLE);
                dashedBoxView.setVisibility(View.INVISIBLE);
                backgroundView.setVisibility(View.VISIBLE);
                backgroundView.setBackgroundColor(Color.parseColor("#F6F6F6"));
                contentView.setVisibility(View.VISIBLE);
                hideAdCorner();
                actionView.setVisibility(View.VISIBLE);

                // The action icon and the accessibility delegate for the action button both come
                // from the item's edit state.
                if (!TextUtils.isEmpty(itemInfo.appId)) {
                    AppEditState appEditState = itemInfo.getEditState();
                    itemImageView.setImageResource(appEditState.iconResId);

                    //为添加删除按钮设置accessibility delegate
                    ViewCompat.setAccessibilityDelegate(actionView, new AppEditAccessibilityDelegate(this, appEditState));
                }

                final AppItemInfo appInfo = itemInfo;
                boolean editVisibility = false;
                // The item animates only when the shared map holds its app id mapped to this
                // item's own sourceId, so the same app in another group does not animate; an unset
                // or empty map means no animation.
                if (pendingAnimations != null && pendingAnimations.size() != 0 && appInfo != null) {
                    if (!pendingAnimations.containsKey(appInfo.appId)) {
                        editVisibility = false;
                    } else {
                        final String groupId = (String) pendingAnimations.get(appInfo.appId);
                        if (TextUtils.equals(groupId, appInfo.sourceId)) {
                            editVisibility = true;
                        } else {
                            editVisibility = false;
                        }
                    }
                }

                if (editVisibility) {
                    LoggerFactory.getTraceLogger().debug("AppGroupViewHolder", "start animation, itemInfo groupId = " + itemInfo.sourceId + " ;appName = " + itemInfo.appName);
                    // Skipped while already animating, so a rebind in the middle of the animation
                    // does not restart it; this holder becomes the listener so that onAnimationEnd
                    // can clear the map entry.
                    if (animation != null && !animating) {
                        animating = true;
                        animation.setAnimationListener(this);
                        itemImageView.startAnimation(animation);
                    }
                }
            }
        } else if (state == ViewItemState.DRAGGED) {
            // Dragged state hides only the background and content; the other views keep the
            // visibility set by the earlier steps.
            backgroundView.setVisibility(View.INVISIBLE);
            contentView.setVisibility(View.INVISIBLE);
            hideAdCorner();
        }


        // Tags the info view with the app id and a tracking position that counts from one, e.g.
        // index 0 ends in .1.
        TrackIntegrator.getInstance().tagViewEntityContentId(infoView, String.format("eapp.appId=%s", itemInfo.appId));
        TrackIntegrator.getInstance().tagViewSpm(infoView, "a14.b556.c4163_" + itemInfo.sourceId + "." + (itemInfo.index + 1));
        LoggerFactory.getTraceLogger().debug("AppGroupViewHolder", "setItemInfo, groupId = " + itemInfo.sourceId + " ;appName = " + itemInfo.appName + ";app.getVersion = " + app.getVersion());
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        LoggerFactory.getTraceLogger().debug("AppGroupViewHolder", "end animation, itemInfo groupId = " + itemInfo.sourceId + " ;appName = " + itemInfo.appName);
        // Only the holder that started the animation removes the app id from the shared map, so
        // each pending entry animates once.
        if (animating) {
            pendingAnimations.remove(itemInfo.appId);
            animating = false;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // nothing to do
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // nothing to do
    }

    @Override
    public void onClick(View v) {
        // Item taps act only in normal state with an app. Whether the ad label is visible at tap
        // time decides if its text is passed to the launch and the logs.
        if (v == itemView) {
            if (itemInfo.viewState == ViewItemState.NORMAL && itemInfo.app != null) {
                LoggerFactory.getTraceLogger().debug("AppGroupViewHolder", "onClick item view");
                boolean showAdCorner = adCornerView != null && adCornerView.getVisibility() == View.VISIBLE;

                AppItemInfo appItemInfo = itemInfo;
                if (null != appItemInfo && null != appItemInfo.app) {
                    App app = appItemInfo.app;
                    HomeLogAgentUtil.logAppCenterEnter(app, false, app.getAppVersion(), itemKey, appItemInfo.sourceId);
                    if (appItemInfo != null) {
                        SimpleSpaceObjectInfo simpleSpaceObjectInfo = appItemInfo.spaceObjectInfo;
                        // Ad click feedback is sent only when the ad's app id matches this item's
                        // app id; otherwise only a log line is written.
                        if (simpleSpaceObjectInfo != null && TextUtils.equals(simpleSpaceObjectInfo.getAppId(), appItemInfo.appId)) {
                            LoggerFactory.getTraceLogger().debug("AdCorner", "appgroup responseToAd normal click app:" + appItemInfo.appId + ", groupId : " + appItemInfo.sourceId);
                            AdvertisementService adService = (AdvertisementService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AdvertisementService.class.getName());
                            adService.userFeedback(AdSpaceCodeEnum.APPICON.spaceCode, simpleSpaceObjectInfo.getObjectId(), "CLICK");
                        } else {
                            LoggerFactory.getTraceLogger().debug("AdCorner", "appgroup responseToAd error click app:" + appItemInfo.appId + ", groupId : " + appItemInfo.sourceId);
                        }
                    }

                    // Passes the visible ad label text, or an empty string when no label is shown.
                    launcherUtils.installOrLaunchApp(app, handler, AlipayHomeConstants.marketStageKey, showAdCorner ? adCornerView.getText().toString() : "");

                    //日志
                    SpmLogUtil.clickRecommendGrid(app.getAppId(), appItemInfo.sourceId, showAdCorner, cellIndex);
                }

                // Written in addition to clickRecommendGrid for the same tap.
                SpmLogUtil.logGridClick(itemInfo.appId, itemInfo.sourceId, showAdCorner, cellIndex);
            }

        } else if (v == actionView) {
            LoggerFactory.getTraceLogger().debug("AppGroupViewHolder", "onClick action view");
            AppEditState state = this.itemInfo.getEditState();
            Bundle bundle = new Bundle();
            // The whole item is serialized into the broadcast under the key BaseItemInfo.
            bundle.putSerializable("BaseItemInfo", itemInfo);

            // TOADD broadcasts add_app_item and TODELETE broadcasts remove_app_item through the
            // local broadcast manager; any other edit state sends nothing.
            if ((state == AppEditState.TOADD) || (state == AppEditState.TODELETE)) {
                String action = "add_app_item";
                if (state == AppEditState.TODELETE) {
                    action = "remove_app_item";
                }
                Intent intent = new Intent(action);
                intent.putExtras(bundle);

                LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);

            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns true in every case, so a long press is always reported as consumed.
        boolean handled = true;
        LoggerFactory.getTraceLogger().debug("AppGroupViewHolder", "onLongClick");
        // Broadcasts long_click_item and logs the sub-click only for items of type 1 whose source
        // is not the home stage.
        if (itemInfo.itemType == 1 && !TextUtils.equals(itemInfo.sourceId, AlipayHomeConstants.homeStageKey)) {
            android.content.Intent intent = new android.content.Intent("long_click_item");
            LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);

            SpmLogUtil.logGridSubClick();
        }

        if (TextUtils.equals(itemInfo.sourceId, AlipayHomeConstants.homeStageKey) && itemInfo.itemType != 1) {
            handled = true;
        }
        return handled;
    }
}
