/*
 * Image-loader callback that hands each loaded drawable to the owning ImageBiggerClick to show
 * enlarged, ignoring the container view and image key.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;

final class BiggerClickDisplayer implements APDisplayer {

    final ImageBiggerClick click;

    BiggerClickDisplayer(ImageBiggerClick _click) {
        this.click = _click;
    }

    @Override
    public void display(View containerView, Drawable image, String imageKey) {
        this.click.showBigImage(image);
    }
}
