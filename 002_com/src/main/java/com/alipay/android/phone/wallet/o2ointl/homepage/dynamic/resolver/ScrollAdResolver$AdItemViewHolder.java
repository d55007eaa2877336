/*
 * View holder for one ad page, holding the image the adapter loads and makes clickable.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

class ScrollAdResolver$AdItemViewHolder extends RecyclerView.ViewHolder {

  ImageView mImageView;

  public ScrollAdResolver$AdItemViewHolder(View itemView) {
    super(itemView);

    // Looked up by the tag image, so each item template needs an ImageView with that tag.
    mImageView = (ImageView) itemView.findViewWithTag("image");
  }
}
