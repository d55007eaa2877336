/*
 * Holds one process-wide visual style value and pushes a new value to every view in an activity's
 * window that implements APLineGroupItemInterface. setVisualStyle walks the window's root view
 * tree depth-first through applyVisualStyle, then stores the value for getVisualStyle.
 */
package com.alipay.mobile.commonui.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * 所有Widget的视觉样式设置
 * 
 */
public class WidgetVisualStyleSetting {

    private static int visualStyle                          = 16;

    private static void applyVisualStyle(ViewGroup viewGroup, int visualStyle) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);

            // 如果实现了APLineGroupItemInterface，则设置属性
            if (view instanceof APLineGroupItemInterface) {
                APLineGroupItemInterface apLineItem = (APLineGroupItemInterface) view;
                apLineItem.setVisualStyle(visualStyle);
            }

            // 递归调用
            if (view instanceof ViewGroup) {
                // A view that is both an item and a group gets the style itself first, then its
                // children do.
                applyVisualStyle((ViewGroup) view, visualStyle);
            }
        }
    }

    /**
     * 获取视觉样式
     */
    public static int getVisualStyle() {
        return visualStyle;
    }

    /**
     * 设置视觉样式，并应用到当前界面中的所有控件
     */
    public static void setVisualStyle(Activity activity, int visualStyle) {

        // The check is against the shared static, so a call repeating the current value is skipped
        // even for a different activity whose views were never styled.
        if (activity == null || WidgetVisualStyleSetting.visualStyle == visualStyle) {
            return;
        }

        View decorView = activity.getWindow().getDecorView().getRootView();

        if (decorView == null) {
            return;
        }

        if (decorView instanceof ViewGroup) {
            applyVisualStyle((ViewGroup) decorView, visualStyle);
        }

        WidgetVisualStyleSetting.visualStyle = visualStyle;

    }

}
