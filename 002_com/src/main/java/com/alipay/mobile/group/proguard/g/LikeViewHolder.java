/*
 * Looks up the like row's icon, its list of liking users and its divider inside the given root
 * view. It then sets the small like icon and sizes each cell of the list layout as a square from
 * one avatar-height dimension.
 */
package com.alipay.mobile.group.proguard.g;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alipay.mobile.group.DimenRes;
import com.alipay.mobile.group.DrawableRes;
import com.alipay.mobile.group.IdRes;
import com.alipay.mobile.group.view.widget.AutoLineEllipseFeedLayout;

/**
 * 表示“赞”的 ViewHolder
 */
public final class LikeViewHolder {
    // 图片
    public ImageView            image;
    // 赞用户列表
    public AutoLineEllipseFeedLayout feedLayout;
    // 分割线
    public View                 divider;

    public LikeViewHolder(Context context, View root) {
        // 图片
        image = (ImageView) root.findViewById(IdRes.feed_detail_list_subitem_rp_image);
        // The icon is set right away, so the root must contain this image id or the call fails on
        // a null view.
        image.setImageResource(DrawableRes.option_like_small);

        // 赞用户列表
        feedLayout = (AutoLineEllipseFeedLayout) root.findViewById(IdRes.feed_detail_list_subitem_rp_container);
        // Width and height both come from the avatar-height resource, so the cells are square.
        // getDimension returns pixels as a float, and the int cast truncates them.
        feedLayout.setCellViewHeight((int) context.getResources().getDimension(DimenRes.feed_item_avatar_height));
        feedLayout.setCellViewWidth((int) context.getResources().getDimension(DimenRes.feed_item_avatar_height));

        // 分割线
        divider = root.findViewById(IdRes.feed_detail_list_subitem_rp_divider);
    }
}
