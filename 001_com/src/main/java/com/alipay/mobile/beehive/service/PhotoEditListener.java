package com.alipay.mobile.beehive.service;

import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * Told the outcome of a photo edit: the edited photo with the edit's extras (its "savePath") and
 * bitmap, or that the edit was cancelled.
 */
public interface PhotoEditListener {
    void onPhotoEdited(PhotoInfo photo, Bundle extras, Bitmap bitmap);

    void onEditCanceled(PhotoInfo photo);
}
