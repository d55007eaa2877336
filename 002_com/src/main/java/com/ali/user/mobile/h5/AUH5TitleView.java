/*
 * Builds the H5 container's title bar, then applies the look the app configured in
 * UIConfigManager. That covers backgrounds for the bar and its left divider, images for the back,
 * close and menu buttons, and one text color for title and subtitle. Each setting is applied only
 * when it is configured, meaning a non-null drawable or a color other than NO_COLOR. Otherwise the
 * base title bar keeps its own look for that part.
 */
package com.ali.user.mobile.h5;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageButton;

import com.ali.user.mobile.common.api.UIConfigManager;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.ui.widget.WidgetUtil;
import com.alipay.mobile.h5container.api.H5TitleBar;

public class AUH5TitleView extends H5TitleBar {

    public AUH5TitleView(Context context) {
        super(context);
        Drawable bgDrawable = UIConfigManager.getTitleBarBackground();
        if(bgDrawable != null) {
            WidgetUtil.setViewBackgroudDrawable(contentView, bgDrawable);
        }

        bgDrawable = UIConfigManager.getTitleBarLeftLineBackground();
        if(bgDrawable != null) {
            WidgetUtil.setViewBackgroudDrawable(vDivider, bgDrawable);
        }

        bgDrawable = UIConfigManager.getTitleBarImageBackImg();
        // The back image is logged even when it is null, which shows whether the app supplied one.
        AliUserLog.d("AUH5TitleView", String.format("getTitleBarImageBackImg: %s", bgDrawable));
        if(bgDrawable != null) {
            ((ImageButton)btBack).setImageDrawable(bgDrawable);
        }

        bgDrawable = UIConfigManager.getTitleBarCloseImg();
        if(bgDrawable != null) {
            ((ImageButton)btClose).setImageDrawable(bgDrawable);
        }

        bgDrawable = UIConfigManager.getTitleBarMenuImg();
        if(bgDrawable != null) {
            ((ImageButton)btMenu).setImageDrawable(bgDrawable);
        }

        int bgColor = UIConfigManager.getTitleBarTextColor();
        // NO_COLOR means no text color is configured; title and subtitle then share one color.
        if(bgColor != UIConfigManager.NO_COLOR) {
            tvTitle.setTextColor(bgColor);
            tvSubtitle.setTextColor(bgColor);
        }
    }

}
