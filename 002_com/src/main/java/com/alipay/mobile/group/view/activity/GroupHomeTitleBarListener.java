/*
 * Restyles the group home title bar for the two states the list view reports: clear, when the bar
 * sits over the header, and pinned, when it has its own background. In both states the title shows
 * either plain text or, for a joined member with a club search URL, a recoloured search bar. The
 * generic right button switches between settings and publish, together with its badge count. The
 * activity's hasSettingsEntry flag is set to false when clear and true when pinned.
 */
package com.alipay.mobile.group.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.beehive.template.view.FloridListView;
import com.alipay.mobile.group.ColorRes;
import com.alipay.mobile.group.DrawableRes;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.ui.R;

final class GroupHomeTitleBarListener implements FloridListView.TitleBarChangeListener
{
    final   GroupHomeActivity   activity;

    GroupHomeTitleBarListener(GroupHomeActivity groupHomeActivity) {
        activity = groupHomeActivity;
    }

    public final void setTitleBarClear() {
        // The else branch runs only when the user has joined and clubSearchUrl is non-empty, so
        // its own URL test always passes and only the two null checks decide it.
        if (!activity.hasJoined || TextUtils.isEmpty(activity.clubSearchUrl)) {
            activity.titleBar.getTitleTextView().setText("");
        } else if (!TextUtils.isEmpty(activity.clubSearchUrl) && activity.searchIcon != null && activity.searchInput != null) {
            activity.searchBar.setBackgroundResource(DrawableRes.search_title_bar_shape);
            activity.searchIcon.setIconfontColor(-5066062);
            activity.searchInput.setTextColor(activity.getResources().getColor(ColorRes.searchbar_white_color));
        }
        // The badge shows the settings plus topic red counts, so 2 and 3 give a point badge for 5;
        // below, it is set to zero if settings are hidden.
        activity.badgeView.setStyleAndMsgCount(BadgeStyle.POINT, activity.settingsRedCount + activity.topicRedCount);
        activity.titleBar.getImageBackButton().setImageResource(R.drawable.title_bar_back_btn_white_selector);
        activity.titleBar.setGenericButtonIconResource(DrawableRes.group_home_setting);
        activity.titleBar.setGenericButtonListener(activity.settingClickListener);
        boolean flag;
        // A missing response or a missing showSettings value counts as true, so settings stay
        // visible by default.
        if (activity.communityResp != null && activity.communityResp.showSettings != null) {
            flag = activity.communityResp.showSettings.booleanValue();
        } else {
            flag = true;
        }
        if (!flag) {
            activity.badgeView.setStyleAndMsgCount(BadgeStyle.POINT, 0);
        }
        activity.titleBar.setGenericButtonVisiable(flag);
        activity.hasSettingsEntry = false;
    }

    public final void setTitleBarPinned() {
        activity.titleBar.getTitlebarBg().setBackgroundDrawable(activity.getResources().getDrawable(DrawableRes.florid_titlebar_pinned_bg));
        if (!activity.hasJoined || TextUtils.isEmpty(activity.clubSearchUrl)) {
            activity.titleBar.getTitleTextView().setText(activity.nameTextView.getText());
        } else if (!TextUtils.isEmpty(activity.clubSearchUrl) && activity.searchIcon != null && activity.searchInput != null) {
            activity.searchBar.setBackgroundResource(DrawableRes.search_title_bar_shape_other);
            activity.searchIcon.setIconfontColor(activity.getResources().getColor(ColorRes.searchbar_iconView_color));
            activity.searchInput.setTextColor(activity.getResources().getColor(ColorRes.searchbar_textview_color));
        }
        activity.titleBar.getImageBackButton().setImageResource(R.drawable.title_bar_back_btn_selector);
        boolean flag;
        // Publish is offered to members, and to non-members only when the community's
        // baseInfo.type is 2. For example, not joined with no response gives false, so the button
        // is hidden and its listener is dropped.
        if (!activity.hasJoined && (activity.communityResp == null || activity.communityResp.baseInfo == null || activity.communityResp.baseInfo.type.intValue() != 2)) {
            flag = false;
        } else {
            flag = true;
        }
        if (flag) {
            activity.badgeView.setStyleAndMsgCount(BadgeStyle.POINT, activity.latestTopicRed);
            activity.titleBar.setGenericButtonIconResource(DrawableRes.publish_img_selector);
            activity.titleBar.setGenericButtonListener(activity.publishClickListener);
            activity.titleBar.setGenericButtonVisiable(true);
        } else {
            activity.titleBar.setGenericButtonVisiable(false);
            activity.titleBar.setGenericButtonListener(null);
            activity.badgeView.setStyleAndMsgCount(BadgeStyle.POINT, 0);
        }
        activity.titleBar.getLeftLine().setVisibility(View.VISIBLE);
        activity.hasSettingsEntry = true;
    }
}
