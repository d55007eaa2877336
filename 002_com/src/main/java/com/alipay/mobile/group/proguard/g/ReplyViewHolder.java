/*
 * Caches the views of one reply row. The constructor finds the container, image, round avatar,
 * name, date, content and divider inside the given root view by id and keeps them in public
 * fields. Each lookup is cast to its widget type, so an id that maps to a different view type
 * makes construction throw ClassCastException. An id that is absent leaves its field null.
 */
package com.alipay.mobile.group.proguard.g;

import android.content.Context;
import android.view.View;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRoundAngleImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.group.IdRes;

/**
 * 表示“评论”的 ViewHolder
 */
public final class ReplyViewHolder {

    // 容器
    public View container;
    // 图片
    public APImageView image;
    // 用户头像
    public APRoundAngleImageView avatar;
    // 用户名称
    public APTextView name;
    // 评论内容
    public APTextView content;
    // 评论时间
    public APTextView date;
    // 分割线
    public View divider;

    public ReplyViewHolder(Context context, View root) {
        // Logs the context and root at debug level before any lookup runs, so the log entry
        // appears even if a later cast throws.
        LogCatUtil.debug("ReplyViewHolder", "(" + context + ", " + root + ")");

        // 容器
        container = root.findViewById(IdRes.reply_container);
        // 图片
        image = (APImageView) root.findViewById(IdRes.feed_detail_list_subitem_r_image);
        // 用户头像
        avatar = (APRoundAngleImageView) root.findViewById(IdRes.feed_detail_list_subitem_r_avatar);
        // 用户名称
        name = (APTextView) root.findViewById(IdRes.feed_detail_list_subitem_r_name);
        // 评论日期
        date = (APTextView) root.findViewById(IdRes.feed_detail_list_subitem_r_date);
        // 评论内容
        content = (APTextView) root.findViewById(IdRes.feed_detail_list_subitem_r_content);
        // 分割线
        divider = root.findViewById(IdRes.feed_detail_list_subitem_r_divider);
    }
}
