package com.alipay.android.phone.mobilecommon.multimedia.graphics;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Displayer that works on bitmaps: a loaded bitmap drawable is handed to display(View, Bitmap,
 * String), which puts it into an ImageView; subclasses override that to do something else with it.
 */
public class APDefaultDisplayer implements APDisplayer {

    @Override
    public void display(View view, Drawable drawable, String path) {
        if (drawable instanceof BitmapDrawable) {
            display(view, ((BitmapDrawable) drawable).getBitmap(), path);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        }
    }

    public void display(View view, Bitmap bitmap, String path) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmap);
        }
    }
}
