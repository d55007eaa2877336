/*
 * Lets a GIF view render its frames into an existing ImageView. It forwards that view's attach and
 * detach events to its own lifecycle hooks, and sends frame posts, invalidation and drawable
 * updates to the wrapped view. The instance is stored as a tag on the target under VIEW_TAG.
 * release stops the animation and removes both the tag and the listener.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.alipay.multimedia.widget.APMGifView;

public class APMGifRender extends APMGifView implements View.OnAttachStateChangeListener {
    ImageView wrapped;

    public final static int VIEW_TAG = 1 << 25;

    public APMGifRender(ImageView target) {
        super(target.getContext());
        this.wrapped = target;
        this.wrapped.setTag(VIEW_TAG, this);
        this.wrapped.addOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        onAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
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
        // super.postInvalidate still runs after the wrapped view's call, so both views are
        // invalidated.
        super.postInvalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (wrapped != null) {
            wrapped.setImageDrawable(drawable);
            wrapped.invalidate();
        } else {
            super.setImageDrawable(drawable);
        }
    }

    public void release() {
        if (wrapped == null) {
            return;
        }
        stopAnimation();
        wrapped.setTag(VIEW_TAG, null);
        wrapped.removeOnAttachStateChangeListener(this);
    }
}
