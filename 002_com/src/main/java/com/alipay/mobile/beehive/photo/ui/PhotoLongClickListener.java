/*
 * Reports a long press on a list item to the current list-browse session, with the item's position
 * in the browse view's photo list.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.view.View;

import com.alipay.mobile.beehive.service.impl.PhotoServiceImpl;

final class PhotoLongClickListener implements View.OnLongClickListener {
    final PhotoListAdapter adapter;

    PhotoLongClickListener(PhotoListAdapter adapter) {
        this.adapter = adapter;
    }

    public final boolean onLongClick(View v) {
        PhotoServiceImpl.getCurrentPLBSession().onPhotoLongClick(this.adapter.browseView, v, this.adapter.browseView.mPhotos.indexOf(((PhotoViewHolder) v.getTag()).photo));
        // Returning true consumes the long press.
        return true;
    }
}
