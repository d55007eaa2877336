package com.alipay.mobile.homefeeds.view;

import android.app.Activity;
import android.view.View;

import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.personalbase.log.SocialLogger;

/**
 * 首页列表头部的音乐区域。
 * Added first among the list headers, so it sits above the more-cards view. This bundle carries no
 * music layout, so the view stays hidden and takes no height.
 */
public class HomeMusicView extends APLinearLayout {
    private Activity activity;
    /** 是否已初始化过布局 */
    private boolean inflated = false;

    public HomeMusicView(Activity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        // The header is empty until inflateLayout runs.
        setVisibility(View.GONE);
    }

    /**
     * 首屏数据展示后初始化布局，只执行一次
     */
    public void inflateLayout(Activity activity) {
        if (inflated) {
            return;
        }
        inflated = true;
        this.activity = activity;
        SocialLogger.info("hf", "首页音乐区域 inflateLayout");
    }
}
