/*
 * Once the image service delivers a bitmap drawable, the displayer compresses it to PNG and passes
 * it as the share thumbnail to OfficialAccountShare. The share also carries the stored maps and
 * payload, plus the setting activity's public id, app name and logo. Any other drawable type is
 * ignored and nothing is shared.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.pubsvc.app.util.FollowAccountUtil;
import com.alipay.mobile.pubsvc.app.util.OfficialAccountShare;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;

import java.util.Map;

final class ShareImageDisplayer implements APDisplayer {
    final Map params;
    final Map headers;
    final Map options;
    final byte[] payload;
    final Map extraData;

    /**
     * Each argument is stored unchanged and passed as-is to the share call in display.
     */
    ShareImageDisplayer(TMLifeSettingActivity tmLifeSettingActivity, Map map, Map map1, Map map2, byte[] bytes, Map map3) {
        activity = tmLifeSettingActivity;
        params = map;
        headers = map1;
        options = map2;
        payload = bytes;
        extraData = map3;
    }

    public final void display(View v, Drawable d, String url) {
        // Only bitmap drawables can be compressed to PNG bytes, so other drawable types end here
        // without sharing.
        if (d instanceof BitmapDrawable) {
            LoggerFactory.getTraceLogger().debug("PP_TMLifeSettingActivity", "onSuccess: display Image");
            Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
            byte thumbContent[] = FollowAccountUtil.compressToPng(bitmap);
            // The activity's settingsResponse and its appInfo must be set before display runs,
            // because the app name and logo URL are read from them here.
            OfficialAccountShare.shareToPlatforms(activity,
                    activity.publicId,
                    activity.settingsResponse.appInfo.appName,
                    "随时掌握最新店铺动态",
                    params,
                    headers,
                    options,
                    payload,
                    thumbContent,
                    activity.settingsResponse.appInfo.logoUrl,
                    PubSvcUtil.fillDefaultPixelWidth(activity.settingsResponse.appInfo.logoUrl),
                    "TMLIFE_HOME",
                    extraData);
        }
    }

    /**
     * The setting activity that supplies the public id and app info, and serves as the share
     * context.
     */
    final TMLifeSettingActivity activity;
}
