/*
 * Handles a tap on a list item's delete control: removes that item's photo from the browse view's
 * list, refreshes the list and add button, then reports the deletion to the current list-browse
 * session.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.view.View;

import com.alipay.mobile.beehive.service.impl.PhotoServiceImpl;

final class DeletePhotoClickListener implements View.OnClickListener {
    final PhotoListAdapter adapter;

    DeletePhotoClickListener(PhotoListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        PhotoViewHolder holder = (PhotoViewHolder) v.getTag();
        // The holder comes from the view's tag, so the tag must be the row's PhotoViewHolder; the
        // list changes before notifyDataSetChanged so the refresh sees the new contents.
        this.adapter.browseView.mPhotos.remove(holder.photo);
        this.adapter.notifyDataSetChanged();
        this.adapter.browseView.updateAddBtn();
        PhotoServiceImpl.getCurrentPLBSession().onPhotoDelete(this.adapter.browseView, holder.photo);
    }
}
