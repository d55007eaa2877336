package com.alipay.android.phone.mobilecommon.multimediabiz.biz.video;

import android.net.Uri;

/**
 * A live stream to play, read from its address: the address itself and the beauty level the
 * address asks for in its "beauty" query parameter (-1, no beauty, when it has none).
 */
public class LiveInfo {
    private static final String PARAM_BEAUTY = "beauty";

    public String liveUrl;
    public int beauty = -1;

    public LiveInfo(String url) {
        this.liveUrl = url;
        if (url == null) {
            return;
        }
        try {
            String value = Uri.parse(url).getQueryParameter(PARAM_BEAUTY);
            if (value != null) {
                beauty = Integer.parseInt(value.trim());
            }
        } catch (RuntimeException e) {
            // An address that can't be read, or a level that is no number, leaves beauty off.
            beauty = -1;
        }
    }

    public boolean isBeautyOn() {
        return beauty >= 0;
    }

    @Override
    public String toString() {
        return "LiveInfo{liveUrl=" + liveUrl + ", beauty=" + beauty + "}";
    }
}
