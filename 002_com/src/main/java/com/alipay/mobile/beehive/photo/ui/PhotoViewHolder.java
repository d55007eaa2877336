/*
 * Row holder kept as a list item view's tag; the click listeners read the photo from it.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.view.View;
import android.widget.ImageView;

import com.alipay.mobile.beehive.service.PhotoInfo;

final class PhotoViewHolder {
    public View itemView;
    public PhotoInfo photo;
    public ImageView selectIcon;
    public ImageView thumbnail;
}
