/*
 * Picks colors for a pass detail page: one fixed text color, and a background color from the
 * pass's display info when that is set.
 */
package com.alipay.mobile.alipassapp.ui.passdetail;

import android.graphics.Color;

import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.common.utils.StringUtils;

/**
 * 卡券颜色工具类
 * 
 */
public final class PassColors {

    /** 卡券默认色 */
    private static final int    DEFAULT_BACKGROUND_COLOR = Color.parseColor("#d5d8da");
    /** 红包默认色 */
    private static final int    RED_PACKET_BACKGROUND_COLOR   = Color.parseColor("#d24b3f");
    /** 默认字体色 */
    private static final int    TEXT_COLOR               = Color.parseColor("#000000");

    /**
     * 获取字体颜色
     */
    public static final int getTextColor() {
        return TEXT_COLOR;
    }

    /**
     * 返回背景颜色
     */
    public static int getBackgroundColor2(AlipassInfo.AliPassBaseInfo aInfo) {
        // A null pass gets the general default, never the red-packet default.
        if (aInfo == null) {
            return DEFAULT_BACKGROUND_COLOR;
        }
        // getDisplayInfo() is used without a null check, so a non-null pass must carry display
        // info. An empty color string falls back by pass kind: a red packet gets the red-packet
        // default, and any other pass gets the general default.
        if (StringUtils.isEmpty(aInfo.getDisplayInfo().getBackgroundColor())) {
            return aInfo.isRedPacket() ? RED_PACKET_BACKGROUND_COLOR : DEFAULT_BACKGROUND_COLOR;
        } else {
            return aInfo.getDisplayInfo().getResolveBackgroundColor(0);
        }
    }

}
