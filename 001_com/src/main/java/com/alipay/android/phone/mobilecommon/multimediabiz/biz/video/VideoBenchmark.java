package com.alipay.android.phone.mobilecommon.multimediabiz.biz.video;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Timing marks of the video steps (camera open, surface ready …), one bundle of named times a step
 * group, told apart by its key prefix ("video_rec_" for recording).
 */
public class VideoBenchmark {
    private static final Map<String, Bundle> sBundles = new HashMap<String, Bundle>();

    private VideoBenchmark() {
    }

    /** The bundle of the group, made empty the first time. */
    public static synchronized Bundle getBundle(String prefix) {
        Bundle bundle = sBundles.get(prefix);
        if (bundle == null) {
            bundle = new Bundle();
            sBundles.put(prefix, bundle);
        }
        return bundle;
    }
}
