/*
 * Draws a loaded thumbnail onto a sight video play view. The image loader calls display with its
 * result. The call is dropped when the impl reports the stored view wrapper as reused or the
 * drawable is not a BitmapDrawable. Otherwise the bitmap goes to drawBitmap on the stored play
 * view, and nothing is drawn if no play view was given.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightVideoPlayView;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.assist.ViewWrapper;

class ThumbDisplayer implements APDisplayer {
    final MultimediaVideoServiceImpl impl;
    final SightVideoPlayView playView;
    final ViewWrapper viewWrapper;

    ThumbDisplayer(MultimediaVideoServiceImpl impl, SightVideoPlayView playView, ViewWrapper viewWrapper) {
        this.impl = impl;
        this.playView = playView;
        this.viewWrapper = viewWrapper;
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer
    public void display(View view, Drawable drawable, String path) {
        MultimediaVideoServiceImpl.mLogger.p("loadShortVideo display called### path: " + path + ", drawable: " + drawable + ", view: " + this.playView);
        // The view argument is ignored and reuse is judged from the stored wrapper, so a result
        // the impl judges stale is not drawn onto a view now bound to something else.
        if (this.impl.checkViewReused(this.viewWrapper) || !(drawable instanceof BitmapDrawable)) {
            return;
        }
        MultimediaVideoServiceImpl.mLogger.d("drawBitmap");
        SightVideoPlayView sightVideoPlayView = this.playView;
        if (sightVideoPlayView != null) {
            sightVideoPlayView.drawBitmap(((BitmapDrawable) drawable).getBitmap());
        }
    }
}
