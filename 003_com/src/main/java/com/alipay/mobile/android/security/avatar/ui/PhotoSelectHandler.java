/*
 * Receives the photo picker's answer for EditAvatarActivity. The first selected photo is loaded
 * into the cropper, an empty selection ends with an error, and a cancel ends with the cancel code.
 */
package com.alipay.mobile.android.security.avatar.ui;

import android.net.Uri;
import android.os.Bundle;

import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoSelectListener;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.File;
import java.util.List;

final class PhotoSelectHandler
  implements PhotoSelectListener
{
  final EditAvatarActivity activity;

  PhotoSelectHandler(EditAvatarActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onPhotoSelected(List<PhotoInfo> photos, Bundle bundle)
  {
    if ((photos == null) || (photos.isEmpty()))
    {
      this.activity.finishOnLoadError();
      return;
    }
    LoggerFactory.getTraceLogger().info("EditAvatarActivity", photos.get(0).getPhotoPath());
    String photoPath = photos.get(0).getPhotoPath();
    Uri uri = Uri.parse(photoPath);
    if("file".equalsIgnoreCase(uri.getScheme())){
        photoPath = photoPath.replaceFirst(uri.getScheme() + "://", "");           
    }
    File tempFile=new File(photoPath);
    // Stored for the imageSize extra that the confirm handler adds.
    this.activity.imageSize = tempFile.length();
    this.activity.cropper.setBitmap(photoPath);
  }

  @Override
  public final void onSelectCanceled()
  {
    this.activity.cancelAndFinish();
  }


}
