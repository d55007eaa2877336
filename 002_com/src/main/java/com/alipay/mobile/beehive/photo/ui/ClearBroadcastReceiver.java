package com.alipay.mobile.beehive.photo.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alipay.mobile.beehive.imageedit.service.InImageEditListener;
import com.alipay.mobile.beehive.service.PhotoInfo;

import java.util.Map;

/**
 * Told the outcome of editing one photo of the list page: a finished edit puts the edited file in
 * the photo's place and redraws the list; a cancelled one changes nothing.
 */
final class ClearBroadcastReceiver implements InImageEditListener {
    final EditPhotoClickListener listener;
    /** The photo the holder showed when edit was tapped; the holder's view may show another by now. */
    final PhotoInfo photo;

    ClearBroadcastReceiver(EditPhotoClickListener listener, PhotoViewHolder holder) {
        this.listener = listener;
        this.photo = holder.photo;
    }

    @Override
    public void onResult(boolean isFinish, String outputFilePath, Bitmap bitmap, Map extParams) {
        if (!isFinish || TextUtils.isEmpty(outputFilePath)) {
            return;
        }
        this.photo.setPhotoPath(outputFilePath);
        if (bitmap != null) {
            this.photo.setPhotoWidth(bitmap.getWidth());
            this.photo.setPhotoHeight(bitmap.getHeight());
        }
        this.listener.adapter.browseView.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.adapter.notifyDataSetChanged();
            }
        });
    }
}
