package com.alipay.mobile.beehive.service;

import android.os.Bundle;

import java.util.List;

/**
 * Told the outcome of a photo selection.
 */
public interface PhotoSelectListener {
    void onPhotoSelected(List<PhotoInfo> photos, Bundle extras);

    void onSelectCanceled();
}
