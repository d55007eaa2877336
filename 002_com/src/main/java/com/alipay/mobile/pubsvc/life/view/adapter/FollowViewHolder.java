/*
 * Caches the views of one recommended-account row, including the follow button and its progress
 * bar, which FollowResultTask updates after a follow attempt.
 */
package com.alipay.mobile.pubsvc.life.view.adapter;

import com.alipay.mobile.antui.basic.AUButton;
import com.alipay.mobile.antui.basic.AUCircleImageView;
import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.commonui.widget.APProgressBar;

final class FollowViewHolder {
    /** 头像视图 */
    AUCircleImageView avatar;
    /** 标题视图 */
    AUTextView title;
    /** 描述视图 */
    AUTextView subtitle;
    /** “关注”按钮 */
    AUButton button;
    /** 进度条 */
    APProgressBar progressBar;
    /** 状态视图 */
    AUTextView status;
    /** 小图标 */
    AUImageView icon;

    /** 私有构造方法 */
    private FollowViewHolder() {
    }

    /**
     * The byte is ignored; this only calls the private constructor.
     */
    FollowViewHolder(byte unused) {
        this();
    }
}
