/*
 * Caches the views of one followed-account card, including its avatar, texts, badge, tag layout
 * and arrow, so a recycled row can be refilled without finding its views again.
 */
package com.alipay.mobile.pubsvc.life.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.mobile.antui.basic.AUCircleImageView;
import com.alipay.mobile.antui.basic.AURelativeLayout;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.pubsvc.life.view.widget.FlowLayout;

/**
 * 关注列表缓存holder 对象
 */
final class FollowCardHolder {
    AUCircleImageView avatar;
    /** 标题 */
    AUTextView title;
    /** 副标题 */
    AUTextView subtitle;
    /** 标签 */
    AUTextView label;
    BadgeView badge;
    AUTextView status;
    LinearLayout container;
    FlowLayout tagLayout;
    AURelativeLayout row;
    ImageView arrow;
    ImageView icon;
    /** 私有构造方法 */
    private FollowCardHolder() {
    }

    /**
     * The byte is ignored; this only calls the private constructor.
     */
    FollowCardHolder(byte unused) {
        this();
    }
}
