/*
 * Caches the badge view tagged "red" and the logo tagged "logo" for one follow card, so the
 * resolver can switch the unread dot and load the avatar.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.view.View;
import android.widget.ImageView;

import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.lorrezo.android.mist.api.IResolver;

public class HeadlineFollowResolver$FollowResolver extends IResolver.ResolverHolder {
    public BadgeView badgeView;
    public ImageView logo;

    HeadlineFollowResolver$FollowResolver(View view) {
        this.badgeView = (BadgeView) view.findViewWithTag("red");
        this.logo = (ImageView) view.findViewWithTag("logo");
    }
}
