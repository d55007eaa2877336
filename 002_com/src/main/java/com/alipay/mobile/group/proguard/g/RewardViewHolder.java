/*
 * Looks up the reward row's icon, its list of rewarding users and its divider inside the root
 * view, sets the small reward icon and sizes the list's cells. It uses the same three view ids as
 * LikeViewHolder, but a different icon drawable, and it also logs on construction.
 */
package com.alipay.mobile.group.proguard.g;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.group.DimenRes;
import com.alipay.mobile.group.DrawableRes;
import com.alipay.mobile.group.IdRes;
import com.alipay.mobile.group.view.widget.AutoLineEllipseFeedLayout;

/**
 * 表示“打赏”的 ViewHolder
 */
public final class RewardViewHolder {
    // 图片
    public ImageView            image;
    // 打赏用户列表
    public AutoLineEllipseFeedLayout feedLayout;
    // 分割线
    public View                 divider;

    public RewardViewHolder(Context context, View root) {
        LogCatUtil.debug("RewardViewHolder", "RewardViewHolder(" + context + ", " + root + ")");

        // 图片
        image = (ImageView) root.findViewById(IdRes.feed_detail_list_subitem_rp_image);
        // The icon is set immediately, so the root must contain this image id or the call fails on
        // a null view.
        image.setImageResource(DrawableRes.option_reward_small);

        // 打赏用户列表
        feedLayout = (AutoLineEllipseFeedLayout) root.findViewById(IdRes.feed_detail_list_subitem_rp_container);

        // 分割线
        divider = root.findViewById(IdRes.feed_detail_list_subitem_rp_divider);
        // Cells are sized after the divider lookup. Width and height both come from the
        // avatar-height dimension, truncated to whole pixels, which gives square cells.
        feedLayout.setCellViewHeight((int) context.getResources().getDimension(DimenRes.feed_item_avatar_height));
        feedLayout.setCellViewWidth((int) context.getResources().getDimension(DimenRes.feed_item_avatar_height));
    }
}
