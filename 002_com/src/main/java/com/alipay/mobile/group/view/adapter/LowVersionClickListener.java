/*
 * Click handler that the wall adapter attaches to rows whose message template it does not render.
 * A click opens a fixed upgrade URL through JumpUtil, and any failure there is logged instead of
 * propagating.
 */
package com.alipay.mobile.group.view.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.emotion.util.JumpUtil;

/**
 * 低版本包点击监听，执行升级逻辑
 */
final class LowVersionClickListener implements OnClickListener {

    final WallVerticalAdapter adapter;

    LowVersionClickListener(WallVerticalAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        String url = "https://update.example/?nojump=true&from=lowVersionMessage";
        try {
            JumpUtil.startH5OrActivty(url);
        } catch (Throwable t) {
            LogCatUtil.error("WallVerticalAdapter", t);
        }
    }
}
