/*
 * Displays images with per-corner rounding by wrapping every incoming bitmap, drawable, resource
 * or URI image in a RoundCornerDrawable before handing it to ImageView. The four radii and the
 * requested scale type live in fields, and applyCornerRadius pushes them into the current
 * drawable, recursing into LayerDrawable layers. The drawable does its own scaling, so ImageView
 * is given FIT_XY for the listed types while the requested type is kept here. Radii or scale type
 * changed after an image is set are reapplied to that same drawable.
 */
package com.alipay.android.phone.wallet.o2ointl.base.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView.ScaleType;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.drawable.RoundCornerDrawable;
import com.alipay.mobile.commonui.widget.APImageView;

/**
 * ImageView with round corner option
 */
public class RoundCornerImageView extends APImageView {

    /**
     * Last drawable passed to ImageView, already wrapped; radius and scale changes are applied to
     * it.
     */
    private Drawable drawable;
    /**
     * Type the caller requested, as opposed to the one given to ImageView; loadAttributes sets
     * FIT_CENTER when it is still null.
     */
    private ScaleType scaleType;
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomLeftRadius;
    private int bottomRightRadius;
    /**
     * Resource id of the current image, or 0 after a bitmap, drawable or URI was set;
     * setImageResource uses it to skip reloading the same id.
     */
    private int imageResId;

    public RoundCornerImageView(Context context) {
        super(context);
        loadAttributes(context, null/*attrs*/);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    /**
     * Radii go onto the drawable before ImageView receives it, so the first draw is already
     * rounded.
     */
    private void applyDrawable(int resId, Drawable drawable){
        this.imageResId=resId;
        this.drawable = drawable;
        applyCornerRadius(this.drawable);
        super.setImageDrawable(this.drawable);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView, 0, 0);
            // Corners are read from styleable indices 1 to 4; index 0, when present, then
            // overrides all four through setCornerRadius.
            topLeftRadius = a.getDimensionPixelSize(1, 0);
            topRightRadius = a.getDimensionPixelSize(2, 0);
            bottomRightRadius = a.getDimensionPixelSize(4, 0);
            bottomLeftRadius = a.getDimensionPixelSize(3, 0);
            if (a.hasValue(0)) {
                int defaultCornerRadius = a.getDimensionPixelSize(0, 0);
                setCornerRadius(defaultCornerRadius);
            }
            a.recycle();
            // Reapplies the radii in case a drawable was already set before the attributes were
            // read.
            applyCornerRadius(drawable);
        }
        if (scaleType == null) {
            setScaleType(ScaleType.FIT_CENTER);
        }
    }

    /**
     * Drawables that are neither RoundCornerDrawable nor LayerDrawable are left unchanged; a
     * LayerDrawable has each of its layers handled recursively, so nested layers are also reached.
     */
    private void applyCornerRadius(Drawable drawable) {
        if (drawable != null) {
            if (drawable instanceof RoundCornerDrawable) {
                ((RoundCornerDrawable) drawable).setScaleType(scaleType)
                        .setCornerRadius(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius);
            }
            else if (drawable instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                int layerDrawableCount = layerDrawable.getNumberOfLayers();
                Drawable layerDrawableItem = null;
                for (int i = 0; i < layerDrawableCount; i++) {
                    layerDrawableItem = layerDrawable.getDrawable(i);
                    applyCornerRadius(layerDrawableItem);
                }
            }
        }
    }

    /**
     * Returns the type the caller asked for, not the FIT_XY handed to ImageView. It is FIT_CENTER
     * until setScaleType has been called.
     */
    @Override
    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setCornerRadius(int radius) {
        setCornerRadius(radius, radius, radius, radius);
    }

    public void setCornerRadius(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        topLeftRadius = topLeft;
        topRightRadius = topRight;
        bottomRightRadius = bottomRight;
        bottomLeftRadius = bottomLeft;
        applyCornerRadius(drawable);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Passing 0 as the id means a later setImageResource with any non-zero id will load again.
        applyDrawable(0,RoundCornerDrawable.fromBitmap(bitmap));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        applyDrawable(0,RoundCornerDrawable.fromDrawable(drawable));
    }

    @Override
    public void setImageResource(int resId) {
        // Equal ids return early; because bitmap, drawable and URI setters store 0, calling this
        // with 0 after one of them does nothing.
        if(imageResId!=resId) {
            Drawable resDrawable = null;
            if (resId != 0) {
                Resources res = getResources();
                if (res != null) {
                    try {
                        // A failed lookup is swallowed and leaves resDrawable null, which is still
                        // handed to applyDrawable and stored as the current id.
                        resDrawable = res.getDrawable(resId);
                    } catch (Exception e) {
                    }
                }
            }
            applyDrawable(resId, RoundCornerDrawable.fromDrawable(resDrawable));
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        // ImageView loads the URI first; its resulting drawable is then read back and wrapped.
        super.setImageURI(uri);
        applyDrawable(0, RoundCornerDrawable.fromDrawable(getDrawable()));
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType == null) {
            throw new IllegalArgumentException("ScaleType cannot be null.");
        }
        // A repeated value returns before ImageView or the drawable are touched.
        if (this.scaleType != scaleType) {
            this.scaleType = scaleType;
            switch (scaleType) {
                case CENTER:
                case CENTER_CROP:
                case CENTER_INSIDE:
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                case FIT_XY:
                    // These types are handled inside the RoundCornerDrawable, so ImageView only
                    // stretches it to the view bounds.
                    super.setScaleType(ScaleType.FIT_XY);
                    break;
                default:
                    // Remaining types such as MATRIX go to ImageView as given.
                    super.setScaleType(scaleType);
                    break;
            }
            applyCornerRadius(drawable);
        }
    }
}
