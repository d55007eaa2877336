/*
 * Binds one cell of an app-grouping grid inside a RecyclerView. setItemInfo stores the ItemInfo,
 * loads the app icon through the multimedia image service, registers the holder as the item's
 * state listener and then draws the current ViewState through onViewStateChanged. The NORMAL look
 * can add an ad corner label. The EDIT look shows an add/remove action button and can play a zoom
 * animation on items listed in the shared group-id map. The DRAGGED look hides the cell's
 * background and content. A cell click installs or launches the app and logs the click, an
 * action-button click broadcasts an add/remove event, and a long click broadcasts a long-click
 * event or starts a drag.
 */
package com.alipay.android.phone.home.appgroup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.alipay.android.phone.home.manager.LauncherAppUtils;
import com.alipay.android.phone.home.util.HomeLogAgentUtil;
import com.alipay.android.phone.home.util.SmallAppViewSizeUtil;
import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.openplatform.AppInstallerTypeEnum;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.monitor.track.TrackIntegrator;

import java.util.ArrayList;
import java.util.HashMap;

public class AppGroupViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener, View.OnLongClickListener, Animation.AnimationListener, ViewStateListener {

    Context context;
    /**
     * Item last bound through setItemInfo; the click, long-click and animation callbacks all read
     * it.
     */
    ItemInfo itemInfo;
    /**
     * appId-to-groupId map handed over by the adapter; an item animates in EDIT only when its
     * appId maps to its own groupId, and its entry is removed when that animation ends.
     */
    private HashMap<String, String> groupIdMap;
    private LauncherAppUtils appUtils;
    /**
     * Built as groupId, underscore, adapter position, e.g. group homeStage at position 5 gives
     * homeStage_5; passed to the app-center enter log on click.
     */
    private String positionKey;
    /**
     * The item's position within its group, counted from the group's title row by the adapter;
     * reported with grid clicks.
     */
    private int stagePosition;

    private APFrameLayout infoView;
    private APImageView iconView;
    private APTextView nameView;
    private APRelativeLayout bgView;
    private APRelativeLayout contentView;
    private APFrameLayout actionView;
    private APImageView imageView;
    private APImageView dashedBoxView;
    private MultimediaImageService imageService;

    /**
     * Created lazily the first time a NORMAL item has ad info and reused on later binds, so it
     * stays null until then and every access checks for that.
     */
    private APTextView adCornerView;
    /**
     * Read only to choose the ad corner text size on 1.5-density screens.
     */
    private float density;
    /**
     * Animation shared across holders by the adapter; animating stops this holder from starting it
     * twice and is cleared in onAnimationEnd.
     */
    private Animation animation;
    private boolean animating = false;
    /**
     * Static, so one registry serves every holder in the process; an entry lives from the first
     * start of an animation until its end removes it.
     */
    private static final HashMap<Animation, ArrayList<AppGroupViewHolder>> ANIMATION_STARTERS = new HashMap<Animation, ArrayList<AppGroupViewHolder>>();

    /**
     * Bound to the looper of the thread that builds the holder and passed to installOrLaunchApp on
     * click.
     */
    protected final Handler handler = new Handler();

    /**
     * Caches the child views of the inflated item layout and hides the action button until EDIT
     * shows it; the button's clicks come back to onClick, while the adapter registers the item
     * view itself for clicks and long clicks.
     */
    public AppGroupViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
        appUtils = new LauncherAppUtils(context);

        infoView = (APFrameLayout) itemView.findViewById(R.id.app_info_view);
        iconView = (APImageView) itemView.findViewById(R.id.app_group_item_icon);
        nameView = (APTextView) itemView.findViewById(R.id.app_group_item_name);
        bgView = (APRelativeLayout) itemView.findViewById(R.id.app_group_item_bg);
        contentView = (APRelativeLayout) itemView.findViewById(R.id.app_group_item_content);
        actionView = (APFrameLayout) itemView.findViewById(R.id.app_group_item_action);
        imageView = (APImageView) itemView.findViewById(R.id.app_group_item_view);
        dashedBoxView = (APImageView) itemView.findViewById(R.id.app_group_dashedbox);
        actionView.setVisibility(View.INVISIBLE);
        actionView.setOnClickListener(this);
        density = context.getResources().getDisplayMetrics().density;
    }


    /**
     * The adapter calls this before setItemInfo, and only for kind 1 items, because setItemInfo
     * draws the state at once and the EDIT animation needs both values already set.
     */
    public final void setAnimationInfo(Animation animation, HashMap<String, String> groupIdMap) {
        this.animation = animation;
        this.groupIdMap = groupIdMap;
    }

    /**
     * 设置info 并初始化 view显示
     */
    public final void setItemInfo(ItemGroup itemGroup, ItemInfo itemInfo, int position, int stagePosition) {
        // A null item is ignored, leaving the holder showing what it showed before.
        if (itemInfo == null) {
            return;
        }
        this.itemInfo = itemInfo;
        this.stagePosition = stagePosition;
        positionKey = itemInfo.groupId + "_" + position;

        App app = itemInfo.app;
        // Items with an App are real app cells; items without one are empty slots that stay hidden
        // unless they get the dashed box.
        if (app != null) {
            infoView.setVisibility(View.VISIBLE);
            infoView.setTag(com.alipay.mobile.ui.R.id.performance_sdk_monitor_key, app.getAppId());
            SmallAppViewSizeUtil.applyGridIconLayout(context, itemInfo.app, iconView);

            // Registering as listener makes later state changes of the item redraw this holder;
            // the next bind registers whichever holder shows the item then.
            itemInfo.stateListener = this;

            //显示图片数据
            if (app != null) {
                int localIconId = app.getLocalIconIdByStage("marketStage");
                // Both of these app ids take the bundled market-stage icon directly, bypassing the
                // image service.
                if (app.getAppId().equals("20000081")) {
                    iconView.setImageResource(localIconId);
                } else if (app.getAppId().equals("10000111")) {
                    iconView.setImageResource(localIconId);
                } else {
                    int defaultIcon = localIconId;
                    // -1 means the app has no bundled icon, so the generic app_default drawable is
                    // used instead.
                    if (defaultIcon == -1)
                        defaultIcon = com.alipay.mobile.openplatform.common.R.drawable.app_default;
                    // The icon counts as local only when it is not remote and a real bundled
                    // drawable exists; local icons are loaded with an empty URL and the bundled
                    // drawable as the default image.
                    boolean local = !app.isIconRemote("marketStage") && defaultIcon != com.alipay.mobile.openplatform.common.R.drawable.app_default;

                    if (local) {
                        imageService.loadImage("", iconView, context.getResources().getDrawable(defaultIcon),
                                160, 160, "openplatform");
                    } else {
                        // Remote icons are requested at 160 by 160 with the bundled or generic
                        // drawable as placeholder.
                        String iconUrl = app.getIconUrl("marketStage");
                        LoggerFactory.getTraceLogger().debug("AppGroupViewHolder", "----yuancheng loadImage, iconUrl = ---- " + iconUrl);
                        imageService.loadImage(iconUrl, iconView, context.getResources().getDrawable(defaultIcon),
                               160, 160, "openplatform");
                    }
                }



            }
            // Drawing the state right away replaces whatever look a recycled holder kept from its
            // previous item.
            this.onViewStateChanged(itemInfo.viewState);

            // Content id for view tracking, e.g. appId abc gives a14.app.abc.
            final String contentId = "a14.app." + itemInfo.appId;
            TrackIntegrator.getInstance().tagViewEntityContentId(infoView, contentId);
            LoggerFactory.getTraceLogger().debug("AppGroupViewHolder", "setItemInfo, groupId = " + itemInfo.groupId + " ;appName = " + itemInfo.appName + ";app.getVersion = " + app.getVersion());
        } else {
            infoView.setVisibility(View.INVISIBLE);
            // A kind 2 slot in homeStage shows only the dashed box when it sits at position 1, or
            // below 12 right after a kind 1 item; e.g. apps at 1 to 4 and slots from 5 on: only 5
            // passes, since 6 follows a kind 2 slot.
            if (itemInfo.kind == 2 && "homeStage".equals(itemInfo.groupId)) {
                if ((position < 12 && itemGroup.get(position -1).kind == 1) || position == 1) {
                    infoView.setVisibility(View.VISIBLE);
                    bgView.setVisibility(View.INVISIBLE);
                    contentView.setVisibility(View.INVISIBLE);
                    actionView.setVisibility(View.INVISIBLE);
                    dashedBoxView.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Called from setItemInfo and whenever the bound item changes state; it first refreshes the
     * name label, then sets which layers of the cell are visible for the given state.
     */
    @Override
    public void onViewStateChanged(ViewState state) {
        String appName;
        ItemInfo item = itemInfo;
        if (item != null) {
            ViewGroup.LayoutParams layoutParams = nameView.getLayoutParams();
            // The name label is made as wide as the cell background.
            layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.app_group_item_bg_size);

            nameView.setLayoutParams(layoutParams);
            appName = item.appName;
            // A null name is shown as empty text.
            if (appName == null) {
                appName = "";
            }
            nameView.setText(appName);
        }

        if (state == ViewState.NORMAL) {
            infoView.setVisibility(View.VISIBLE);
            bgView.setVisibility(View.VISIBLE);
            bgView.setBackgroundResource(R.drawable.app_grid_background);
            contentView.setVisibility(View.VISIBLE);
            actionView.setVisibility(View.INVISIBLE);
            dashedBoxView.setVisibility(View.INVISIBLE);
            SimpleSpaceObjectInfo spaceObjectInfo = itemInfo.spaceObjectInfo;
            LoggerFactory.getTraceLogger().debug("AdCorner", "appgroup-loadAdCornerInfo, appId = " + itemInfo.appId+ " ;spaceObjectInfo = " + spaceObjectInfo);
            // NORMAL ends with the ad corner: without ad info the label, if it was ever created,
            // is hidden and the method returns.
            if (spaceObjectInfo == null) {
                if (adCornerView != null) {
                    adCornerView.setVisibility(View.GONE);
                }
                return;
            }

            String text = spaceObjectInfo.getContent();
            String objectId = spaceObjectInfo.getObjectId();
            LoggerFactory.getTraceLogger().print("AdCorner", "appgroup-loadAdCornerMark, adsID: " + objectId);

            // The label is built once, placed above and to the right of the icon inside
            // contentView, and then reused.
            if (adCornerView == null) {
                adCornerView = new APTextView(context);
                adCornerView.setVisibility(View.GONE);
                adCornerView.setTextColor(context.getResources().getColor(R.color.appgroup_app_item_adcorner_textcolor));
                adCornerView.setSingleLine(true);
                adCornerView.setEllipsize(TextUtils.TruncateAt.END);

                {
                    adCornerView.setBackgroundResource(R.drawable.adcorner);
                    adCornerView.setGravity(Gravity.CENTER);
                    adCornerView.setIncludeFontPadding(true);

                    int horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.app_item_adcorner_left_padding);
                    int bottomPadding = context.getResources().getDimensionPixelSize(R.dimen.app_item_adcorner_bottom_padding);
                    int adCornerHeight = context.getResources().getDimensionPixelSize(R.dimen.app_item_adcorner_height);
                    adCornerView.setPadding(horizontalPadding, 0, horizontalPadding, bottomPadding);
                    RelativeLayout.LayoutParams adCornerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, adCornerHeight);
                    adCornerParams.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.app_item_adcorner_left_margin);
                    adCornerParams.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.app_item_adcorner_bottom_margin);
                    adCornerParams.addRule(RelativeLayout.ABOVE, R.id.app_group_item_icon);
                    adCornerParams.addRule(RelativeLayout.RIGHT_OF, R.id.app_group_item_icon);
                    contentView.addView(adCornerView, adCornerParams);
                }
            }

            // Under four characters the text is 8dp, or 6dp on 1.5-density screens; four or more
            // characters are always 6dp, e.g. three characters at density 2.0 give 8dp.
            if (text.length() < 4) {
                if (density == 1.5) {
                    adCornerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 6);
                } else {
                    adCornerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
                }
            } else {
                adCornerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 6);
            }
            adCornerView.setText(text);
            adCornerView.setVisibility(View.VISIBLE);
        } else if (state == ViewState.EDIT) {
            if (itemInfo != null && itemInfo.app != null) {
                // In EDIT the RECENT_MORE entry hides its whole cell and gets no action button.
                if ("RECENT_MORE".equals(itemInfo.app.getAppId())) {
                    infoView.setVisibility(View.INVISIBLE);
                    return;
                }
            }

            infoView.setVisibility(View.VISIBLE);
            dashedBoxView.setVisibility(View.INVISIBLE);
            bgView.setVisibility(View.VISIBLE);
            // EDIT uses a flat grey background in place of the grid background drawable that
            // NORMAL sets.
            bgView.setBackgroundColor(Color.parseColor("#F6F6F6"));
            contentView.setVisibility(View.VISIBLE);
            hideAdCorner();
            actionView.setVisibility(View.VISIBLE);
            AppState appState = itemInfo.getAppState();
            // The action icon comes from the item's AppState, and the accessibility delegate is
            // given this holder and that same state.
            imageView.setImageResource(appState.iconRes);
            ViewCompat.setAccessibilityDelegate(actionView, new AccessibilityDescriptionDelegate(this, appState));

            // Only items that isTargetItem accepts get the zoom animation on the action icon.
            if (isTargetItem(itemInfo)) {
                LoggerFactory.getTraceLogger().debug("AppGroupViewHolder", "start animation, itemInfo groupId = " + itemInfo.groupId + " ;appName = " + itemInfo.appName);
                // A null animation means setAnimationInfo was never called for this holder.
                if (animation == null || animating) {
                    // 防止多次触发动画。
                    return;
                }
                animating = true;
                // The adapter shares one Animation among holders and only the latest starter is
                // notified on end, so every starter is recorded and ended together.
                ArrayList<AppGroupViewHolder> starters = ANIMATION_STARTERS.get(animation);
                if (starters == null) {
                    starters = new ArrayList<AppGroupViewHolder>();
                    ANIMATION_STARTERS.put(animation, starters);
                }
                starters.add(this);
                animation.setAnimationListener(this);
                imageView.startAnimation(animation);
            }
        } else if (state == ViewState.DRAGGED) {
            // DRAGGED hides only the background and content; the info view and action button keep
            // their earlier visibility.
            bgView.setVisibility(View.INVISIBLE);
            contentView.setVisibility(View.INVISIBLE);

            hideAdCorner();
        }
    }

    /**
     * Safe to call before the label exists; GONE also frees the label's layout space.
     */
    private void hideAdCorner() {
        if (adCornerView != null) {
            adCornerView.setVisibility(View.GONE);
        }
    }


    /**
     * Handles two sources: the whole item view, registered by the adapter, and the action button,
     * registered in the constructor.
     */
    @Override
    public void onClick(View v) {
        // 完成整体点击事件
        if (v == itemView) {

            // Cell clicks act only in NORMAL state and never for kind 2 empty slots.
            if (itemInfo.viewState != ViewState.NORMAL || itemInfo.kind == 2) {
                return;
            }
            LoggerFactory.getTraceLogger().debug("AppGroupViewHolder", "onClick item view");
            ItemInfo item = itemInfo;
            if (item != null) {

                App app = item.app;
                if (app != null) {
                    HomeLogAgentUtil.logAppCenterEnter(app, false, app.getAppVersion(), positionKey, item.groupId);
                    // These two app ids are only logged and not launched; the second is skipped
                    // only when its installer type is innerApp.
                    if (TextUtils.equals(app.getAppId(), "20000046")) {
                        LoggerFactory.getTraceLogger().debug("AppGroupViewHolder", "error click app:20000046");
                    } else  if (TextUtils.equals(app.getAppId(), "2013062600000474") && app.getInstallerType() == AppInstallerTypeEnum.innerApp){
                        LoggerFactory.getTraceLogger().debug("AppGroupViewHolder", "error click app:2013062600000474");
                    } else {
                        // When the item carries ad info for this same app, a CLICK feedback for
                        // that ad object is sent before the app is installed or launched.
                        if (item != null && item.spaceObjectInfo != null && TextUtils.equals(item.spaceObjectInfo.getAppId(), item.appId)) {
                            LoggerFactory.getTraceLogger().debug("AdCorner", "appgroup responseToAd normal click app:" + item.appId + ", groupId : " + item.groupId);
                            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
                            AdvertisementService advertisementService = (AdvertisementService) microApplicationContext.getExtServiceByInterface(AdvertisementService.class.getName());
                            advertisementService.userFeedback(AdSpaceCodeEnum.APPICON.spaceCode, item.spaceObjectInfo.getObjectId(), "CLICK");
                        } else {
                            LoggerFactory.getTraceLogger().debug("AdCorner", "appgroup responseToAd error click app:" + item.appId + ", groupId : " + item.groupId);
                        }
                        appUtils.installOrLaunchApp(app, handler, item.groupId, null);
                    }
                }
            }

            // Every NORMAL click on a non-empty cell reaches this log, even for the skipped app
            // ids, and records whether an ad corner was showing.
            boolean hasAdCorner = adCornerView != null && adCornerView.getVisibility() == View.VISIBLE;
            SpmLogUtil.logGridClick(itemInfo.appId, itemInfo.groupId, hasAdCorner, stagePosition);
        } else if (v == actionView) {
            LoggerFactory.getTraceLogger().debug("AppGroupViewHolder", "onClick action view");
            // Only TOADD and TODELETE broadcast an add/remove event carrying the item as a
            // Serializable extra; clicks in the other states do nothing.
            AppState appState = itemInfo.getAppState();
            Bundle bundle = new Bundle();
            bundle.putSerializable("itemInfo", itemInfo);
            if (appState == AppState.TOADD || appState == AppState.TODELETE) {
                Intent addRemoveEvent = new Intent("app_add_remove_item");
                addRemoveEvent.putExtras(bundle);
                LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(addRemoveEvent);
            }
        }
    }
    /**
     * True when groupIdMap maps the item's appId to the item's own groupId, e.g. a map of a to
     * homeStage matches app a in homeStage but not in any other group.
     */
    private boolean isTargetItem(ItemInfo itemInfo) {
        return groupIdMap != null && groupIdMap.size() != 0
                && itemInfo != null && groupIdMap.containsKey(itemInfo.appId)
                && TextUtils.equals(groupIdMap.get(itemInfo.appId), itemInfo.groupId);
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * The registry entry is removed first, so the calls made on the other starters find no entry
     * and only reset themselves; each starter then drops its appId from groupIdMap so that item
     * does not animate again.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        ArrayList<AppGroupViewHolder> starters = ANIMATION_STARTERS.remove(animation);
        if (starters != null) {
            for (AppGroupViewHolder holder : starters) {
                if (holder != this) {
                    holder.onAnimationEnd(animation);
                }
            }
        }
        LoggerFactory.getTraceLogger().debug("AppGroupViewHolder", "end animation, itemInfo groupId = " + itemInfo.groupId + " ;appName = " + itemInfo.appName);
        if (!animating) {
            return;
        }
        // This also changes the adapter's map, since the holder keeps the same reference it was
        // given.
        groupIdMap.remove(itemInfo.appId);
        animating = false;
    }

    /**
     * The long click is always consumed; it broadcasts long_click_item for kind 1 items outside
     * homeStage and posts a StartDragTask for kind 1 items inside it, to run after the current
     * event.
     */
    @Override
    public boolean onLongClick(View v) {
        LoggerFactory.getTraceLogger().debug("AppGroupViewHolder", "onLongClick");
        if (itemInfo.kind == 1 && !TextUtils.equals(itemInfo.groupId, "homeStage")) {
            Intent longClickEvent = new Intent("long_click_item");
            LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(longClickEvent);
            SpmLogUtil.logGridItemExtraClick();
        }

        if (TextUtils.equals(itemInfo.groupId, "homeStage") && itemInfo.kind == 1) {
            v.post(new StartDragTask(this));
            return true;
        }
        return true;
    }

}
