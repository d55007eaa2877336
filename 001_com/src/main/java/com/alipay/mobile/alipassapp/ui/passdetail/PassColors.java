/*
 * Picks a pass's background color: grey when there is no pass info, the resolved display color
 * when the pass sets one, otherwise red for red packets and grey for the rest.
 */
package com.alipay.mobile.alipassapp.ui.passdetail;

import android.graphics.Color;

import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.AliPassBaseInfo;
import com.alipay.mobile.common.utils.StringUtils;

public final class PassColors {
    private static final int DEFAULT_BG_COLOR = Color.parseColor("#d5d8da");
    private static final int RED_PACKET_COLOR = Color.parseColor("#d24b3f");
    private static final int BLACK_COLOR = Color.parseColor("#000000");

    public static final int getBlackColor() {
        return BLACK_COLOR;
    }

    public static int getBackgroundColor(AliPassBaseInfo aliPassBaseInfo) {
        if (aliPassBaseInfo == null) {
            return DEFAULT_BG_COLOR;
        }
        // Display info is dereferenced unchecked, so any non-null pass given here must have it.
        if (StringUtils.isEmpty(aliPassBaseInfo.getDisplayInfo().getBackgroundColor())) {
            if (aliPassBaseInfo.isRedPacket()) {
                return RED_PACKET_COLOR;
            }
            return DEFAULT_BG_COLOR;
        }
        return aliPassBaseInfo.getDisplayInfo().getResolveBackgroundColor(0);
    }
}
