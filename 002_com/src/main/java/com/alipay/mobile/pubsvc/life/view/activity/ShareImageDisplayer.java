/*
 * Starts sharing a life account to every platform once the image loader hands back the share
 * image. Only a BitmapDrawable result starts the share; other drawables are ignored, as are the
 * view and url arguments. The account id and byte data come from construction, and all other share
 * fields are read from LifeSettingActivity when the image arrives.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.pubsvc.app.util.FollowAccountUtil;
import com.alipay.mobile.pubsvc.app.util.OfficialAccountShare;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;

final class ShareImageDisplayer implements APDisplayer {
    final String accountId;
    final byte[] thumbData;
    final LifeSettingActivity activity;

    ShareImageDisplayer(LifeSettingActivity lifeSettingActivity, String str, byte[] bArr) {
        this.activity = lifeSettingActivity;
        this.accountId = str;
        this.thumbData = bArr;
    }

    public final void display(View view, Drawable drawable, String url) {
        if (drawable instanceof BitmapDrawable) {
            LoggerFactory.getTraceLogger().debug("PP_LifeSettingActivity", "onSuccess: display Image");
            // The loaded image is re-encoded as PNG and sent alongside thumbData; titles,
            // summaries and links all come from accountResult, which must be set before the
            // image loads.
            byte[] compressToPng = FollowAccountUtil.compressToPng(((BitmapDrawable) drawable).getBitmap());
            // The avatar passed is the lifeAccountSetInfo avatar after
            // PubSvcUtil.fillDefaultPixelWidth, or null when that info is absent. The final string
            // labels the source of the call.
            OfficialAccountShare.shareToAllPlatforms(this.activity, this.activity.publicId, this.activity.publicName, this.accountId, this.activity.accountResult.officialAccountShareInfo.summaryMap, this.activity.accountResult.officialAccountShareInfo.shortLinkMap, this.activity.accountResult.officialAccountShareInfo.longLinkMap, this.thumbData, compressToPng, this.activity.accountResult.officialAccountShareInfo.mediumIconPath, this.activity.accountResult.lifeAccountSetInfo != null ? PubSvcUtil.fillDefaultPixelWidth(this.activity.accountResult.lifeAccountSetInfo.avatar) : null, "PublicPlatform_detail");
        }
    }
}
