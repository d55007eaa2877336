/*
 * Handles a tap on a list item. The current list-browse session gets the click first; if it does
 * not consume it, the full photo browser opens on the same photo list. That browser gets a copy of
 * the browse view's parameters, with deletion off, exit on tap, a dot indicator and the tapped
 * photo's position.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.beehive.photo.util.CommonUtils;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.beehive.service.impl.PhotoServiceImpl;
import com.alipay.mobile.beehive.service.session.BrowsePhotoAsListSession;

final class PreviewPhotoClickListener implements View.OnClickListener {
    final PhotoListAdapter adapter;

    PreviewPhotoClickListener(PhotoListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        PhotoViewHolder holder = (PhotoViewHolder) v.getTag();
        BrowsePhotoAsListSession session = PhotoServiceImpl.getCurrentPLBSession();
        // Fall back to the default preview only when the session did not consume the click
        if (session != null && !session.onPhotoClick(this.adapter.browseView, v, this.adapter.browseView.mPhotos.indexOf(holder.photo))) {
            PhotoService photoService = CommonUtils.serviceHolder(PhotoService.class, this.adapter.browseView.mPhotoService);
            // Copying into a new Bundle keeps these overrides out of the browse view's own
            // mParams.
            Bundle newParam = new Bundle(this.adapter.browseView.mParams);
            newParam.putBoolean("enableDelete", false);
            newParam.putBoolean("previewClickExit", true);
            // The start position is the photo's index in mPhotos, which is the same list handed to
            // browsePhoto.
            newParam.putInt("previewPosition", this.adapter.browseView.mPhotos.indexOf(holder.photo));
            newParam.putBoolean("showDotIndicator", true);
            photoService.browsePhoto(this.adapter.browseView.mApp, this.adapter.browseView.mPhotos, newParam, null);
        }
    }
}
