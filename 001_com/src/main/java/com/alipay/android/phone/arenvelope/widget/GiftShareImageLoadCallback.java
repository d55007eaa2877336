/*
 * Fills ArShareManager's shareGiftPictureDialog and shows it, either with the loaded share image
 * or, if loading fails, with the bundled share_gift_card_image drawable. When crowdNo is
 * non-empty, a loaded bitmap is first passed through BitmapUtils.createViewCapture with the
 * manager's blurRadius, and hideInfoPannelShow receives false instead of true. Both paths then
 * apply the location, avatar, remark and popularize values captured at construction. Each path
 * calls show last, so the dialog appears only after its content is set.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.redenvelope.newyearstatic.R;

final class GiftShareImageLoadCallback implements ImageTools.ImageLoaderCallback {
    final String avatar;
    final String location;
    final boolean locationVisible;
    final boolean popularize;
    final String remark;
    final ArShareManager manager;

    /**
     * The arguments map to fields in a different order: str is location, z its visibility, str2
     * the avatar, str3 the remark and z2 the popularize flag.
     */
    GiftShareImageLoadCallback(ArShareManager arShareManager, String str, boolean z, String str2, String str3, boolean z2) {
        this.manager = arShareManager;
        this.location = str;
        this.locationVisible = z;
        this.avatar = str2;
        this.remark = str3;
        this.popularize = z2;
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onSuccess(Bitmap result) {
        Bitmap bg = result;
        // bg stays the original bitmap when crowdNo is empty, and createViewCapture is applied
        // only for a non-empty crowdNo.
        if (!TextUtils.isEmpty(this.manager.crowdNo)) {
            bg = BitmapUtils.createViewCapture(result, this.manager.blurRadius);
        }
        if (TextUtils.isEmpty(this.manager.crowdNo)) {
            this.manager.shareGiftPictureDialog.hideInfoPannelShow(bg, true);
        } else {
            this.manager.shareGiftPictureDialog.hideInfoPannelShow(bg, false);
        }
        // The second argument is true for a loaded image and false for the fallback drawable set
        // in onError.
        this.manager.shareGiftPictureDialog.setPictureAsBackground(bg, true);
        this.manager.shareGiftPictureDialog.setGiftLocation(this.location, this.locationVisible);
        this.manager.shareGiftPictureDialog.setGiftAvatar(this.avatar);
        this.manager.shareGiftPictureDialog.setShareRemark(this.remark);
        this.manager.shareGiftPictureDialog.showPopularizeBottom(this.popularize);
        this.manager.shareGiftPictureDialog.show();
    }

    @Override
    public final void onError() {
        // The fallback drawable never goes through createViewCapture, even when crowdNo is set.
        Bitmap result = BitmapFactory.decodeResource(this.manager.ctx.getResources(), R.drawable.share_gift_card_image);
        if (TextUtils.isEmpty(this.manager.crowdNo)) {
            this.manager.shareGiftPictureDialog.hideInfoPannelShow(result, true);
        } else {
            this.manager.shareGiftPictureDialog.hideInfoPannelShow(result, false);
        }
        this.manager.shareGiftPictureDialog.setPictureAsBackground(result, false);
        this.manager.shareGiftPictureDialog.setGiftLocation(this.location, this.locationVisible);
        this.manager.shareGiftPictureDialog.setGiftAvatar(this.avatar);
        this.manager.shareGiftPictureDialog.setShareRemark(this.remark);
        this.manager.shareGiftPictureDialog.showPopularizeBottom(this.popularize);
        this.manager.shareGiftPictureDialog.show();
    }
}
