/*
 * Static helpers for the friend tab's recent-session list. They size icons and tips for the font
 * scale level, open a session through its scheme and announce it by local broadcast, and read
 * per-user preferences and remote config switches. Icon sizes start from dimension resources and
 * are scaled by the same level mapping in scaleForLevel and layoutIconWithMargins, so both must
 * change together. The loading flags are keyed by the current user id, and markLoadingShown writes
 * the key that shouldShowLoading reads first.
 */
package com.alipay.mobile.socialwidget.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.ThreadExecutorUtil;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;
import com.alipay.mobile.socialwidget.R;

public class WidgetHelperUtil
{
    /**
     * 按缩放级别缩放icon基础尺寸
     */
    private static int scaleForLevel(int baseSize, int level) {
        // Level 1 and any unknown level keep the base size, and results are truncated: base 100
        // gives 94 at level 0, 116 at level 2 and 126 at levels 3 and 4.
        switch (level) {
            case 0:
                return (int) (baseSize * 0.94);
            case 2:
                return (int) (baseSize * 1.16);
            case 3:
            case 4:
                return (int) (baseSize * 1.26);
            default:
                return baseSize;
        }
    }

    public static int getTopIconSize(Context context)
    {
        return context.getResources().getDimensionPixelOffset(R.dimen.icon_size_normal_typec_top);
    }

    public static int getListIconSize(Context context)
    {
        return context.getResources().getDimensionPixelOffset(R.dimen.icon_size_normal_typec_list);
    }

    /**
     * open recent session
     *
     * @param type
     * @param id
     * @param unreadNum
     * @param schemeAction
     */
    public static void openRecentSessionScheme(final int type, final String id, final int unreadNum, final String schemeAction)
    {
        // An empty or null scheme does nothing: no navigation, no broadcast and no read mark.
        if (!TextUtils.isEmpty(schemeAction))
        {
            SchemeService schemeService = (SchemeService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
            // The flag is appended after the given text. The eraseUnread check below runs on this
            // combined string, so only text from schemeAction can match it.
            String urlFixed = schemeAction + "&skipAuth=true";
            Uri uri = Uri.parse(urlFixed);
            schemeService.process(uri);
            // Listeners get the action "com.alipay.socialsdk.friendtabClickItem", with the session
            // type converted by RecentSession.getItemType.
            sendRecentExternalChangeBroadcast(RecentSession.getItemType(type), id, "friendtabClickItem", null);

            //判断下是否自动消除角标
            if (unreadNum > 0 && urlFixed.contains("&eraseUnread=true"))
            {
                // The read mark is written off the calling thread, and only when something was
                // unread and the scheme asks for it.
                ThreadExecutorUtil.acquireUrgentExecutor().execute(new MarkExternalReadTask(type, id));
            }
        }
    }

    /**
     * apply icon scale percent to the icon holder
     * @param context
     * @param iconHolder
     * @param scaleLevel
     */
    public static void applyIconScale(Context context, View iconHolder, int scaleLevel)
    {
        ViewGroup.LayoutParams lp = iconHolder.getLayoutParams();
        // Uses the top icon dimension, not the list one; the height copies the width so the holder
        // stays square.
        lp.width = scaleForLevel(getTopIconSize(context), scaleLevel);
        lp.height = lp.width;
        iconHolder.setLayoutParams(lp);
    }

    /**
     * 根据字体缩放因子来获取对应缩放级别的icon大小、截图位置
     *
     * @param context
     * @param mIcon
     * @param mIconLayout
     * @param scale
     */
    public static void layoutIconWithMargins(Context context, ImageView mIcon, FrameLayout mIconLayout, int scale)
    {
        FrameLayout.LayoutParams iconLp = (FrameLayout.LayoutParams) mIcon.getLayoutParams();
        iconLp.width = scaleForLevel(getListIconSize(context), scale);
        iconLp.height = iconLp.width;

        // 缩放比例改变时，ICON的截图位置变化
        RelativeLayout.LayoutParams iconLayoutLp = (RelativeLayout.LayoutParams) mIconLayout.getLayoutParams();
        int margin = context.getResources().getDimensionPixelOffset(R.dimen.iconlayout_margin_base);
        int size = context.getResources().getDimensionPixelOffset(R.dimen.iconlayout_margin_step);
        // Margins follow the same levels as scaleForLevel but in fixed steps: a base of 10 px and
        // a step of 2 px give 8 at level 0, 12 at level 2 and 14 at levels 3 and 4.
        switch (scale) {
            case 0:
                margin -= size;
                break;
            case 2:
                margin += size;
                break;
            case 3:
            case 4:
                margin += size * 2;
                break;
            default:
                break;
        }
        // The top and bottom get the computed margin, the left margin is kept and the right margin
        // is set to 0.
        iconLayoutLp.setMargins(iconLayoutLp.leftMargin, margin, 0, margin);
        mIcon.setLayoutParams(iconLp);
    }

    /**
     * 设置消息提醒尺寸
     * @param context
     * @param recentTip
     */
    public static void setRecentTipSize(Context context, APImageView recentTip)
    {
        // A null tip view is skipped, and the tip size does not depend on the scale level.
        if (recentTip != null)
        {
            ViewGroup.LayoutParams lp = recentTip.getLayoutParams();
            lp.width = context.getResources().getDimensionPixelOffset(R.dimen.recent_session_tip_width);
            lp.height = context.getResources().getDimensionPixelOffset(R.dimen.recent_session_tip_height);
            recentTip.setLayoutParams(lp);
        }
    }

    /**
     * 设置免打扰状态icon尺寸
     * @param context
     * @param ignoreImageUrl
     * @param scaleLevel
     */
    public static void setNoDistubIconSize(Context context, APImageView ignoreImageUrl, int scaleLevel)
    {
        ViewGroup.LayoutParams lp = ignoreImageUrl.getLayoutParams();
        // Any level below 3 uses the normal icon and 3 or above the big one; the view is read
        // without a check, so it must be non-null.
        if (scaleLevel < 3)
        {
            lp.width = context.getResources().getDimensionPixelOffset(R.dimen.nodistub_icon_normal);
            lp.height = context.getResources().getDimensionPixelOffset(R.dimen.nodistub_icon_normal);
        }
        else
        {
            lp.width = context.getResources().getDimensionPixelOffset(R.dimen.nodistub_icon_big);
            lp.height = context.getResources().getDimensionPixelOffset(R.dimen.nodistub_icon_big);
        }
        ignoreImageUrl.setLayoutParams(lp);
    }

    /**
     * 通知消息列表刷新数据
     *
     * @param sessionType
     * @param sessionId
     * @param action
     * @param displayName 可为空
     */
    public static void sendRecentExternalChangeBroadcast(String sessionType, String sessionId, String action, String displayName)
    {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(AlipayApplication.getInstance()
                .getApplicationContext());
        // The action name is prefixed, so "friendtabClickItem" becomes
        // "com.alipay.socialsdk.friendtabClickItem". The local manager delivers only to receivers
        // in this app process.
        Intent intent = new Intent("com.alipay.socialsdk." + action);
        intent.putExtra("itemType", sessionType);
        intent.putExtra("itemId", sessionId);

        // The displayName extra is left out when empty, so receivers see it absent rather than "".
        if (!TextUtils.isEmpty(displayName))
        {
            intent.putExtra("displayName", displayName);
        }
        broadcastManager.sendBroadcast(intent);
        SocialLogger.info("wd", "sendRecentExternalChangeBroadcast:" + action + "id : " + sessionType + "_" + sessionId);
    }

    /**
     * Loading动画未显示过且群数据未加载时，显示Loading动画
     */
    public static boolean shouldShowLoading()
    {
        // The keys carry the current user id, so each account gets its own flags.
        boolean hasShownLoading = SocialPreferenceManager.getBoolean(1, "friendtab_has_shown_loading" + BaseHelperUtil.obtainUserId(),
                false);
        LoggerFactory.getTraceLogger().debug("SocialSdk_", "hasShownLoading = " + hasShownLoading);

        // Returns true only when the loading was never shown and group data was never loaded; if
        // either flag is true, no loading is shown.
        if (!hasShownLoading)
        {
            boolean isGroupDataLoaded = SocialPreferenceManager.getBoolean(GROUP_DATA_PREF_KEY + BaseHelperUtil.obtainUserId(), false);
            LoggerFactory.getTraceLogger().debug("SocialSdk_", "isGroupDataLoaded = " + isGroupDataLoaded);

            if (!isGroupDataLoaded)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * 首次Loading动画显示完后，再不要显示它
     */
    public static void markLoadingShown()
    {
        SocialPreferenceManager.applyBoolean(1, "friendtab_has_shown_loading" + BaseHelperUtil.obtainUserId(), true);
    }

    /**
     * check remote switch
     */
    public static boolean shouldCleanOnBack()
    {
        boolean shouldCleanOnBack = true;
        // A missing key gives "", which leaves cleaning on; only exactly "0" turns it off.
        String backCleanConfig = SocialConfigManager.getInstance().getString(KEY_FRIENDTAB_BACKCLEAN, "");
        if ("0".equals(backCleanConfig))
        {
            shouldCleanOnBack = false;
        }
        if (shouldCleanOnBack)
        {
            // Even when cleaning is enabled, nothing is cleaned while the friend tab is the
            // current tab.
            if (isCurrentFriendTab())
            {
                shouldCleanOnBack = false;
            }
        }
        return shouldCleanOnBack;
    }

    /**
     * 判断是否在朋友tab
     */
    public static boolean isCurrentFriendTab()
    {
        boolean result = false;
        try
        {
            // Integer.valueOf is applied to the returned index. A parse failure, or any exception
            // from the launcher lookups, lands in the catch below and leaves result false.
            int friendTabIdx = Integer.valueOf(IBaseWidgetGroup.getTabLauncherController().getTabIndex(IBaseWidgetGroup.Tab.FRIEND));
            int currentIdx = IBaseWidgetGroup.getTabbarGetter().getCurrentTab();

            if (friendTabIdx == currentIdx)
            {
                result = true;
            }
        }
        catch (Exception e)
        {
            SocialLogger.warn("SocialSdk_", e);
        }

        SocialLogger.info("SocialSdk_", "isCurrentFriendTab = " + result);
        return result;
    }

    /**
     * Remote switch: "Y" turns the friend tab's tab click log off.
     */
    public static boolean isTabClickLogDisabled()
    {
        // The match is exact and case-sensitive; a missing key reads as "" and keeps the log on.
        return "Y".equals(SocialConfigManager.getInstance().getString(KEY_FRIENDTAB_TABCLICK_LOG_OFF, ""));
    }

    /**
     * Options of the header banner icons: the top icon size, square.
     */
    public static DisplayImageOptions getIconOptions(Context context)
    {
        int size = getTopIconSize(context);
        return new DisplayImageOptions.Builder().width(size).height(size).build();
    }

    /**
     * The first two are remote config keys; the last is the prefix of a per-user preference key
     * read in shouldShowLoading.
     */
    private static final String KEY_FRIENDTAB_TABCLICK_LOG_OFF = "friendtab_tabclick_log_off";
    private static final String KEY_FRIENDTAB_BACKCLEAN = "friendtab_backclean";
    private static final String GROUP_DATA_PREF_KEY = "group_load_v2";
}
