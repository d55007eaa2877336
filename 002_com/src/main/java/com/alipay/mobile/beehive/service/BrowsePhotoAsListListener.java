package com.alipay.mobile.beehive.service;

import android.app.Activity;
import android.view.View;

import java.util.List;

/**
 * Told what happens on the page that shows photos as a list: clicks and long clicks on a photo
 * (true when the caller handled it), a photo deleted, and the page closing with its photos.
 */
public interface BrowsePhotoAsListListener {
    void onBrowseFinish(List originalPhotos, List currentPhotos);

    boolean onPhotoClick(Activity activity, View photoView, List photos, int position);

    void onPhotoDelete(Activity activity, List photos, PhotoInfo deleted);

    boolean onPhotoLongClick(Activity activity, View photoView, List photos, int position);
}
