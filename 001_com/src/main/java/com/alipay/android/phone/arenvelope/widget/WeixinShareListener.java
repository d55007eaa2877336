package com.alipay.android.phone.arenvelope.widget;

import android.net.Uri;

import com.alipay.android.hackbyte.ClassVerifier;

final class WeixinShareListener implements WeixinSaveSuccessDialog.WeixinListener {
    final ArShareManager manager;

    WeixinShareListener(ArShareManager manager) {
        this.manager = manager;
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClickSendToFriend() {
        // Nothing is shared until PictureSaveTask has stored a file. That task resets the field to
        // null before saving, and it stays null if saving fails.
        if (this.manager.savedPictureFile != null) {
            // type 0 shares to Weixin friends, any other type to QQ
            if (this.manager.weixinSaveSuccessDialog.getType() == 0) {
                this.manager.weixinHelper.shareFriends(Uri.fromFile(this.manager.savedPictureFile), "");
                return;
            }
            this.manager.qqHelper.share(Uri.fromFile(this.manager.savedPictureFile));
        }
    }
}
