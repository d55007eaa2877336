/*
 * A service-account detail page that keeps BaseDetailActivity's behaviour, reports "true" as its
 * tracking flag and logs an entry line when it is created.
 */
package com.alipay.mobile.publicappdetail.ui;

import android.os.Bundle;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.pubsvc.life.view.activity.BaseDetailActivity;

/**
 * 服务号的详情页面
 */
public class PublicDetailActivity extends BaseDetailActivity {

    @Override
    public final String getTrackFlag() {
        return "true";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // log
        LogCatUtil.debug("PP_PublicDetailActivity", "onCreate: entry");
    }
}
