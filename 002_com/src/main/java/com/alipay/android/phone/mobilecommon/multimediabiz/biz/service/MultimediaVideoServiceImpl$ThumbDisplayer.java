/*
 * Draws a loaded thumbnail onto a video play view as an APDisplayer callback. The bitmap goes onto
 * the play view captured at construction, not onto the view argument the loader passes in. Every
 * call is logged first. Drawing happens only when the service says the ViewWrapper is not reused
 * and the drawable is a BitmapDrawable.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightVideoPlayView;
import com.alipay.android.phone.mobilecommon.multimedia.widget.VideoPlayView;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.assist.ViewWrapper;

class MultimediaVideoServiceImpl$ThumbDisplayer
  implements APDisplayer
{
  final MultimediaVideoServiceImpl service;
  final View playView;
  final ViewWrapper viewWrapper;

  MultimediaVideoServiceImpl$ThumbDisplayer(MultimediaVideoServiceImpl service, View playView, ViewWrapper viewWrapper)
  {
    this.service = service;
    this.playView = playView;
    this.viewWrapper = viewWrapper;
  }

  public void display(View view, Drawable drawable, String path)
  {
    MultimediaVideoServiceImpl.mLogger.p("loadVideoThumb display called### path: " + path + ", drawable: " + drawable + ", view: " + this.playView);
    // Skip when the view was reused for another item or there is no bitmap to draw
    if (this.service.checkViewReused(this.viewWrapper) || !(drawable instanceof BitmapDrawable))
      return;
    MultimediaVideoServiceImpl.mLogger.d("drawBitmap");
    // SightVideoPlayView is checked first and returns early, so a view that is an instance of both
    // types is drawn once; any other view type is skipped without drawing.
    if ((this.playView instanceof SightVideoPlayView)){
      ((SightVideoPlayView)this.playView).drawBitmap(((BitmapDrawable)drawable).getBitmap());
      return;
    }
    if ((this.playView instanceof VideoPlayView)) {
    	((VideoPlayView)this.playView).drawBitmap(((BitmapDrawable)drawable).getBitmap());
    }
  }
}
