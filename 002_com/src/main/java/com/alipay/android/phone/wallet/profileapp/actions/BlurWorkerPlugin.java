/*
 * Image worker plugin that blurs each processed bitmap with StackBlur at radius 5, keyed per user
 * so different profiles get distinct plugin keys.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.graphics.Bitmap;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.ImageWorkerPlugin;
import com.alipay.mobile.beehive.stackblur.StackBlur;

final class BlurWorkerPlugin implements ImageWorkerPlugin {
    final ProfilePageBinder host;
    final String userKey;

    BlurWorkerPlugin(ProfilePageBinder profilePageBinder, String str) {
        this.host = profilePageBinder;
        this.userKey = str;
    }

    public final Bitmap process(APMultimediaTaskModel aPMultimediaTaskModel, Bitmap bitmap) {
        return StackBlur.blurBitmap(bitmap, 5);
    }

    /**
     * The key joins a fixed prefix and userKey; for example, user key abc gives "profile abc".
     */
    public final String getPluginKey() {
        return "profile " + this.userKey;
    }
}
