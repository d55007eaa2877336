/*
 * Starts image editing for a list item's photo, with rapid repeat taps filtered by the
 * NoMultiClickListener base. The photo path goes to the browse view's edit service in a one-entry
 * map, with a ClearBroadcastReceiver built from this listener and the row's holder as the
 * callback.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.view.View;

import com.alipay.mobile.beehive.photo.util.PhotoLogger;
import com.alipay.mobile.beehive.photo.view.NoMultiClickListener;

import java.util.HashMap;
import java.util.Map;

final class EditPhotoClickListener extends NoMultiClickListener {
    final PhotoListAdapter adapter;

    EditPhotoClickListener(PhotoListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onNoMultiClick(View v) {
        PhotoLogger.debug("BrowsePhotoAsListActivity", "mOnEditClickListener , onNoMultiClick()");
        // Views whose tag is not a PhotoViewHolder are ignored, so nothing is edited for them.
        if (v.getTag() instanceof PhotoViewHolder) {
            PhotoViewHolder holder = (PhotoViewHolder) v.getTag();
            Map<String, String> param = new HashMap<>();
            param.put("path", holder.photo.getPhotoPath());
            this.adapter.browseView.mEditService.editImageUseIn(param, new ClearBroadcastReceiver(this, holder));
        }
    }
}
