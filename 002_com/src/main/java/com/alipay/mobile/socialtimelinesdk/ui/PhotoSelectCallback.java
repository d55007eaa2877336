/*
 * Photo picker callback for the publish fragment. A lone video becomes the post's video, any other
 * selection becomes the picture list, and a cancel may close the page.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.os.Bundle;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoSelectListener;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.socialtimelinesdk.utils.PubParamsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * the photo select callback
 */
final class PhotoSelectCallback implements PhotoSelectListener {
  /**
   * Photos chosen before this pick that were not yet submitted; they are put in front of the new
   * selection.
   */
  final ArrayList selectedPhotos;
  final boolean replaceExisting;
  final boolean keepOnCancel;
  final TPPublishmentFragment fragment;

  PhotoSelectCallback(TPPublishmentFragment fragment, ArrayList selectedPhotos, boolean replaceExisting, boolean keepOnCancel) {
    this.fragment = fragment;
    this.selectedPhotos = selectedPhotos;
    this.replaceExisting = replaceExisting;
    this.keepOnCancel = keepOnCancel;
  }

  @Override
  public void onPhotoSelected(List photoInfoList, Bundle bundle) {
    if (photoInfoList != null) {
      // Only a selection with exactly one item that is a video takes the video path; a video among
      // several items is handled as pictures.
      if (photoInfoList.size() == 1 && ((PhotoInfo) photoInfoList.get(0)).isVideo()) {
        PhotoInfo videoInfo = (PhotoInfo) photoInfoList.get(0);
        if (fragment.videoService == null) {
          fragment.videoService = (MultimediaVideoService) AlipayApplication.getInstance().getMicroApplicationContext()
                  .findServiceByInterface(MultimediaVideoService.class.getName());
        }
        String videoVideoThumbPath = fragment.videoService.getThumbPathById(videoInfo.getPhotoPath());
        fragment.pubParams.videoObject = PubParamsHelper.buildPhotoVideo(videoInfo, videoVideoThumbPath);

        PubParamsHelper pubParams = fragment.pubParams;
        pubParams.picList = null;
        fragment.initMediaView(false);
        fragment.setUseMsgViewForIn(false);
      } else {
        // picList refers to the same list that addAll then extends, so it also ends up holding the
        // earlier photos: earlier [A, B] and new [C] give [A, B, C].
        fragment.pubParams.picList = photoInfoList;
        // 将之前未提交的图片放在前面
        if (!selectedPhotos.isEmpty()) {
          photoInfoList.addAll(0, selectedPhotos);
        }
        fragment.showPickedPhotos(photoInfoList, replaceExisting);
        fragment.setUseMsgViewForIn(PubParamsHelper.hasEditedPhoto(photoInfoList));
      }
    }
  }

  @Override
  public void onSelectCanceled() {
    // The page closes only when keepOnCancel is false and a photo load was pending; the pending
    // flag is cleared either way.
    if (!keepOnCancel && fragment.photoLoadPending) {
      fragment.notifyClose(3);
      fragment.activity.finish();
    }
    fragment.photoLoadPending = false;
  }
}
