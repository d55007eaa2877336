/*
 * Acts as an APDisplayer. When the image loader delivers a BitmapDrawable, it compresses the
 * bitmap to PNG and starts sharing the official account to all platforms, passing the default icon
 * bytes given at construction along with that PNG. Any other drawable, including null, starts no
 * share. Account texts, links and the icon path are read from activity.accountResult when display
 * runs.
 */
package com.alipay.mobile.pubsvc.ui;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.pubsvc.app.util.FollowAccountUtil;
import com.alipay.mobile.pubsvc.app.util.OfficialAccountShare;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;

final class ShareDisplayer implements APDisplayer {
    final SettingActivity activity;
    final byte[] defaultIcon;

    ShareDisplayer(SettingActivity settingActivity, byte[] bArr) {
        this.activity = settingActivity;
        this.defaultIcon = bArr;
    }

    public final void display(View view, Drawable drawable, String url) {
        // A null drawable fails instanceof, so nothing is shared in that case.
        if (drawable instanceof BitmapDrawable) {
            LoggerFactory.getTraceLogger().debug("SettingActivity", "onSuccess: display Image");
            // The loaded bitmap becomes the custom icon bytes, passed next to the default icon.
            byte[] customIcon = FollowAccountUtil.compressToPng(((BitmapDrawable) drawable).getBitmap());
            // With no officialAccountSetInfo, the share uses an empty description and a null
            // avatar URL. officialAccountShareInfo gets no such check and is read in every case.
            String officialDesc = "";
            String avatarUrl = null;
            if (this.activity.accountResult.officialAccountSetInfo != null) {
                officialDesc = this.activity.accountResult.officialAccountSetInfo.desc;
                // The avatar is passed through PubSvcUtil.fillDefaultPixelWidth rather than used
                // raw.
                avatarUrl = PubSvcUtil.fillDefaultPixelWidth(this.activity.accountResult.officialAccountSetInfo.avatar);
            }
            // The view and url parameters are not used. Summaries, short links and long links come
            // from officialAccountShareInfo, and the last argument is a fixed string.
            OfficialAccountShare.shareToAllPlatforms(this.activity, this.activity.publicId, this.activity.publicName, officialDesc, this.activity.accountResult.officialAccountShareInfo.summaryMap, this.activity.accountResult.officialAccountShareInfo.shortLinkMap, this.activity.accountResult.officialAccountShareInfo.longLinkMap, this.defaultIcon, customIcon, this.activity.accountResult.officialAccountShareInfo.mediumIconPath, avatarUrl, "PublicPlatform_detail");
        }
    }
}
