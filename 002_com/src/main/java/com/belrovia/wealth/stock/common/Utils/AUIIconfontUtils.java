package com.belrovia.wealth.stock.common.Utils;

import android.content.Context;

import com.alipay.mobile.antui.iconfont.AUIconDrawable;
import com.alipay.mobile.antui.iconfont.model.IconPaintBuilder;
import com.belrovia.wealth.uiwidget.util.MobileUtil;

/**
 * Iconfont 工具类
 *
 */
public class AUIIconfontUtils {

    /**
     * 创建一个图标Drawable
     *
     * @param mContext  上下文
     * @param unicode   图标unicode
     * @param textSize  图标Size，单位：dp
     * @param color     图标Color，需包含透明度
     */
    public static AUIconDrawable createIconDrawable(Context mContext, int unicode, int textSize, int color) {
        // textSize is in dp and converted to pixels here, so callers pass dp, not px; color must
        // include its alpha byte.
        IconPaintBuilder iconPaintBuilder = new IconPaintBuilder(unicode, MobileUtil.dpToPx(textSize), color);
        return new AUIconDrawable(mContext, iconPaintBuilder);
    }
}
