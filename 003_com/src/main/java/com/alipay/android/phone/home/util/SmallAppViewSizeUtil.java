/*
 * Sizes a home icon view in dp for the title bar or the grid. Small-program apps get a 24 dp
 * square and all others, including a null app, get 26 dp. The top margin changes with the size so
 * the icon's bottom edge lands in the same place either way.
 */
package com.alipay.android.phone.home.util;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

public class SmallAppViewSizeUtil {
    public static void applyTitleIconLayout(Context context, App appInfo, View view){
        // The view's existing layout params must be RelativeLayout.LayoutParams or the cast
        // throws; they are changed in place and then set again so the new size is applied.
        android.widget.RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
        if(appInfo != null && appInfo.isSmallProgram()){
            // 24 + 14 = 38 dp equals 26 + 12, so both icon sizes end 38 dp below the top.
            layoutParams.height = DensityUtil.dip2px(context, 24.0f);
            layoutParams.width = DensityUtil.dip2px(context, 24.0f);
            layoutParams.topMargin = DensityUtil.dip2px(context, 14.0f);
            view.setLayoutParams(layoutParams);
        }else{
            layoutParams.height = DensityUtil.dip2px(context, 26.0f);
            layoutParams.width = DensityUtil.dip2px(context, 26.0f);
            layoutParams.topMargin = DensityUtil.dip2px(context, 12.0f);
            view.setLayoutParams(layoutParams);
        }
    }

    public static void applyGridIconLayout(Context context, App appInfo, View view){
        android.widget.RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
        if(appInfo != null && appInfo.isSmallProgram()){
            // In the grid the bottom edge sits at 24 + 9 = 33 dp, which equals 26 + 7.
            layoutParams.height = DensityUtil.dip2px(context, 24.0f);
            layoutParams.width = DensityUtil.dip2px(context, 24.0f);
            layoutParams.topMargin = DensityUtil.dip2px(context, 9.0f);
            view.setLayoutParams(layoutParams);
        }else{
            layoutParams.height = DensityUtil.dip2px(context, 26.0f);
            layoutParams.width = DensityUtil.dip2px(context, 26.0f);
            layoutParams.topMargin = DensityUtil.dip2px(context, 7.0f);
            view.setLayoutParams(layoutParams);
        }
    }
}
