/*
 * Handles the save button by filling the activity's result intent with the source size and
 * dimensions, cropping the image, storing the crop in the shared image memory cache, and ending
 * the edit. A crop counts as success (-1, RESULT_OK) and adds the crop's height and width. No
 * crop, including a missing cache service, counts as failure (2).
 */
package com.alipay.mobile.android.security.avatar.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.ImageMemCacheService;

final class SaveClickListener implements OnClickListener {
    final EditAvatarActivity activity;

    SaveClickListener(EditAvatarActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(View v) {
        // 在点击保存裁剪图像时，向内存中写入图像数据
        activity.resultIntent = new Intent();
        activity.resultIntent.putExtra("imageSize", activity.imageSize);
        activity.resultIntent.putExtra("sourceImgWidth", activity.cropper.getOriginalWidth());
        activity.resultIntent.putExtra("sourceImgHeight", activity.cropper.getOriginalHeight());
        activity.resultIntent.putExtra("cellScreenWidth", activity.cropper.getScreenWidth());
        activity.resultIntent.putExtra("cellScreenHeight", activity.cropper.getScreenHeight());
        ImageMemCacheService imageMemCacheService = (ImageMemCacheService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ImageMemCacheService.class.getName());
        // The crop is skipped entirely when the cache service is missing, since it could not be
        // stored.
        Bitmap croppedImage = imageMemCacheService == null ? null : activity.cropper.getCroppedImage();
        if (croppedImage != null) {
            imageMemCacheService.put("Aliuser", "AliuserRegister",
                    "head_img_bitmap", croppedImage);

        }

        if (croppedImage != null) {
            activity.resultIntent.putExtra("headImgHeight", croppedImage.getHeight());
            activity.resultIntent.putExtra("headImgWidth", croppedImage.getWidth());
            // Set directly rather than through setEditResult, which would null the intent and drop
            // these extras.
            activity.editResult = -1;
            activity.setResult(Activity.RESULT_OK, activity.resultIntent);
        } else {
            // setEditResult clears activity.resultIntent, so the following setResult passes null
            // and finishWithResult builds a bare intent.
            activity.setEditResult(2);
            activity.setResult(2, activity.resultIntent);
        }
        activity.finishWithResult();
    }
}
