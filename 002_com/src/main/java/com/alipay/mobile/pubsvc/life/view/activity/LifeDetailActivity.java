/*
 * Detail screen on top of BaseDetailActivity that returns the string "false" as its track flag and
 * logs after the base onCreate completes.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.os.Bundle;

import com.alipay.mobile.common.utils.LogCatUtil;

/**
 * LifeServiceView detailmation view.
 *
 */

public class LifeDetailActivity extends BaseDetailActivity {

    @Override
    public final String getTrackFlag(){

        return "false";
    }

    @Override public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        LogCatUtil.debug("PP_LifeDetailActivity", "onCreate: entry");

    }

}
