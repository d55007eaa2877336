/*
 * Rewrites the home type "global_home_birdnest", compared ignoring case, to "global_home_list";
 * any other or missing home type is left unchanged.
 */
package com.alipay.android.phone.businesscommon.globalsearch.handler;

import android.content.Intent;

import com.alipay.android.phone.globalsearch.core.SearchParamsBase;

/**
 * 社区分组：将 global_home_birdnest 的 homeType 改为 global_home_list
 */
public final class BirdnestHomeTypeHandler extends SearchParamsBase{

    @Override
    public void parseIntent(Intent intent){
        String homeType = intent.getStringExtra("homeType");
        // The constant is the receiver, so a missing extra (null) simply fails the comparison.
        if("global_home_birdnest".equalsIgnoreCase(homeType)){
            intent.putExtra("homeType", "global_home_list");
        }
    }

    @Override
    public void dispose() {

    }

}
