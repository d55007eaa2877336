/*
 * Placeholder control showing an image. A click on the image calls onPlay through a
 * PlaceHolderClickListener. New drawables are handed to runOnUIThread. The click and touch
 * listener setters are redirected to the image, so listeners set from outside act on the image
 * rather than this container.
 */
package com.alipay.mobile.beehive.video.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.alipay.mobile.beehive.R;

/**
 *  Placeholder view.
 *
 */
public class PlaceHolderView extends BaseControllerView {

    ImageView ivPlaceHolder;

    public PlaceHolderView(Context context) {
        super(context);
    }

    public PlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlaceHolderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_place_holder;
    }

    @Override
    protected void viewInflated(Context context, View view) {
        ivPlaceHolder = (ImageView) findViewById(R.id.iv_place_holder);
        ivPlaceHolder.setOnClickListener(new PlaceHolderClickListener(this));
    }

    public void setPlaceHolderDrawable(Drawable drawable) {
        // A null drawable is ignored, keeping the current image.
        if (drawable != null) {
            runOnUIThread(new PlaceHolderDrawableUpdater(this, drawable));
        }
    }

    public ImageView getIvPlaceHolder() {
        return ivPlaceHolder;
    }

    /**
     * Relies on viewInflated having set ivPlaceHolder. A listener passed here replaces the
     * built-in play listener attached there.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        ivPlaceHolder.setOnClickListener(listener);
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        ivPlaceHolder.setOnTouchListener(listener);
    }
}
