/*
 * Handles the confirm button on the crop screen. It packs the source file size and the cropper's
 * dimensions into the result intent, then takes the cropped bitmap. The bitmap is parked in the
 * image memory cache for EditPhotoServiceImpl.notifyResult to pick up, and the activity finishes
 * with success or failure code 2.
 */
package com.alipay.mobile.android.security.avatar.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.ImageMemCacheService;

final class ConfirmClickListener implements View.OnClickListener
{
  final EditAvatarActivity activity;

  ConfirmClickListener(EditAvatarActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
	this.activity.resultIntent = new Intent();
	this.activity.resultIntent.putExtra("imageSize", this.activity.imageSize);    
	this.activity.resultIntent.putExtra("sourceImgWidth", this.activity.cropper.getOriginalWidth());
	this.activity.resultIntent.putExtra("sourceImgHeight", this.activity.cropper.getOriginalHeight());
	this.activity.resultIntent.putExtra("cellScreenWidth", this.activity.cropper.getScreenWidth());
	this.activity.resultIntent.putExtra("cellScreenHeight", this.activity.cropper.getScreenHeight());

    Bitmap headImageBitMap = null;
    ImageMemCacheService imageMemCacheService = (ImageMemCacheService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ImageMemCacheService.class.getName());
    // Without the cache service the crop is never taken, so the click reports failure code 2.
    if (imageMemCacheService != null) {
        headImageBitMap = this.activity.cropper.getCroppedImage();
        if (headImageBitMap != null) {
        	imageMemCacheService.put("Aliuser", "AliuserRegister", "head_img_bitmap", headImageBitMap);
        }
    }
    if (headImageBitMap != null) {
				this.activity.resultIntent.putExtra("headImgHeight", headImageBitMap.getHeight());
				this.activity.resultIntent.putExtra("headImgWidth", headImageBitMap.getWidth());
		    	this.activity.editResult = Activity.RESULT_OK;
	        	this.activity.setResult(Activity.RESULT_OK, this.activity.resultIntent);
			} else {
				// setEditResult clears resultIntent, so the failure result carries none of the
				// extras above. finishWithResult then builds a fresh intent holding only the
				// request code and the edit result.
				this.activity.setEditResult(2);
				this.activity.setResult(2, this.activity.resultIntent);
			}
    this.activity.finishWithResult();
  }
}
