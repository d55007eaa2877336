/*
 * Lets an APMGifView play a gif inside an existing ImageView rather than in a view of its own. The
 * render stores itself on the wrapped view under VIEW_TAG, and it follows that view's attach and
 * detach events. Posts, invalidations and drawable updates are redirected to the wrapped view, so
 * the frames appear there. release stops the animation and removes both links, leaving the view
 * free for a normal image.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnAttachStateChangeListener;
import android.widget.ImageView;

import com.alipay.multimedia.widget.APMGifView;

public class APMGifRender extends APMGifView implements OnAttachStateChangeListener {
  public static final int VIEW_TAG = 0x2000000;
  ImageView               wrapped;

  public APMGifRender(ImageView wrapped) {
      super(wrapped.getContext());
      this.wrapped = wrapped;
      wrapped.setTag(VIEW_TAG, this);
      wrapped.addOnAttachStateChangeListener(this);
  }

  @Override
  public void onViewAttachedToWindow(View arg0) {
      // The wrapped view's window attach and detach drive this view's own lifecycle hooks, since
      // this view is never added to a window itself.
      onAttachedToWindow();
  }

  @Override
  public void onViewDetachedFromWindow(View arg0) {
      onDetachedFromWindow();
  }


  @Override
  public boolean post(Runnable action) {
      if (wrapped != null) {
          return wrapped.post(action);
      }
      return super.post(action);
  }

  @Override
  public void postInvalidate() {
      if (wrapped != null) {
          wrapped.postInvalidate();
      }
      super.postInvalidate();
  }

  public void release() {
      if (wrapped != null) {
        stopAnimation();
          wrapped.setTag(VIEW_TAG, null);
          wrapped.removeOnAttachStateChangeListener(this);
      }
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
      if (wrapped != null) {
          wrapped.setImageDrawable(drawable);
          wrapped.invalidate();;
      } else {
          super.setImageDrawable(drawable);
      }
  }

}
