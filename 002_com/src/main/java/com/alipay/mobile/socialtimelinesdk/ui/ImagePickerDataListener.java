/*
 * Forwards image picker changes to the publish fragment.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import com.alipay.mobile.beehive.compositeui.imagepicker.ImagePickerView;

/**
 * handle image pick data change
 */
final class ImagePickerDataListener implements ImagePickerView.OnDataChangeListener {
  final TPPublishmentFragment t;

  ImagePickerDataListener(TPPublishmentFragment tPPublishmentFragment) {
    this.t = tPPublishmentFragment;
  }

  @Override
  public void onDataChanged() {
    // The picture list is read from the picker when the notification arrives, so the fragment gets
    // the current selection.
    t.onPickerDataChanged(t.imagePickerView.getPics());
  }

  /**
   * Exchange notifications are ignored; only onDataChanged reaches the fragment.
   */
  @Override
  public void onDataExchanged() {
  }
}
