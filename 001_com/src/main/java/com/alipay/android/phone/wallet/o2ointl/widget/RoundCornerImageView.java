/*
 * An ImageView that wraps every image it receives in a RoundCornerDrawable and pushes its own
 * scale type and corner radius into that drawable, including into each layer of a LayerDrawable.
 * The standard scale types are passed to the superclass as FIT_XY, so the drawable receives the
 * full view bounds and does its own placement. The corner radius is read in pixels from the first
 * RoundCornerImageView styleable attribute, and defaults to 0.
 */
package com.alipay.android.phone.wallet.o2ointl.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.util.AttributeSet;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.mobile.commonui.widget.APImageView;

/**
 * An ImageView that clip its content to a round rect.
 */
public class RoundCornerImageView extends APImageView {
    private static final String TAG = "RoundCornerImageView";
    private ScaleType mScaleType;
    private int mCornerRadius;
    private int mImageResource;
    private Drawable mRoundCornerDrawable;

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public RoundCornerImageView(Context context) {
        super(context);
        initialize(context, null);
    }

    /**
     * The radius is set before any image exists, so nothing else is updated at this point.
     * mScaleType is non-null here only if setScaleType already ran during superclass construction;
     * otherwise FIT_CENTER is applied.
     */
    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView, 0, 0);
        setCornerRadius(a.getDimensionPixelSize(0, 0));
        a.recycle();
        if (mScaleType == null) {
            setScaleType(ScaleType.FIT_CENTER);
        }
    }

    public int getCornerRadius() {
        return mCornerRadius;
    }

    /**
     * Returns the scale type that was requested, not the FIT_XY value actually given to the
     * superclass.
     */
    public ScaleType getScaleType() {
        return mScaleType;
    }

    public void setCornerRadius(int cornerRadius) {
        if (mCornerRadius != cornerRadius) {
            mCornerRadius = cornerRadius;
            invalidateRoundCornerDrawable(mRoundCornerDrawable);
        }
    }

    /**
     * A null bitmap clears the image. Resetting the resource id to 0 means a later
     * setImageResource call with an earlier id reloads it.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        setImage(0, RoundCornerDrawable.fromBitmap(bm));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        setImage(0, RoundCornerDrawable.fromDrawable(drawable));
    }

    @Override
    public void setImageResource(int resId) {
        // Skips reloading when the same resource id is set again. A resource id of 0, or a failed
        // lookup, clears the image instead.
        if (mImageResource != resId) {
            Drawable d = null;
            if (resId != 0) {
                final Resources rsrc = getResources();
                if (rsrc != null) {
                    try {
                        d = rsrc.getDrawable(resId);
                    } catch (Exception e) {
                        // fall back to no drawable
                    }
                }
            }
            setImage(resId, RoundCornerDrawable.fromDrawable(d));
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        // Lets the superclass resolve the URI, then wraps the drawable it produced.
        super.setImageURI(uri);
        setImage(0, RoundCornerDrawable.fromDrawable(getDrawable()));
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType == null) {
            throw new NullPointerException("ScaleType cannot be null.");
        }
        if (mScaleType != scaleType) {
            mScaleType = scaleType;
            // The seven listed types are the ones the drawable positions itself, so the view only
            // stretches the drawable over its bounds. MATRIX is the only remaining type and is
            // forwarded unchanged.
            switch (scaleType) {
                case CENTER:
                case CENTER_CROP:
                case CENTER_INSIDE:
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                case FIT_XY:
                    super.setScaleType(ScaleType.FIT_XY);
                    break;
                default:
                    super.setScaleType(scaleType);
                    break;
            }
            invalidateRoundCornerDrawable(mRoundCornerDrawable);
        }
    }

    /**
     * The drawable receives its scale type before the superclass assigns its bounds. Without that
     * order, onBoundsChange would still see no scale type and skip computing the matrix.
     */
    private void setImage(int resId, Drawable drawable) {
        mImageResource = resId;
        mRoundCornerDrawable = drawable;
        invalidateRoundCornerDrawable(mRoundCornerDrawable);
        super.setImageDrawable(mRoundCornerDrawable);
    }

    /**
     * Walks LayerDrawable layers recursively. Drawables of any other type are left untouched.
     */
    private void invalidateRoundCornerDrawable(Drawable drawable) {
        if (drawable != null) {
            if (drawable instanceof RoundCornerDrawable) {
                ((RoundCornerDrawable) drawable).setScaleType(mScaleType).setCornerRadius(mCornerRadius);
            } else if (drawable instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                final int N = layerDrawable.getNumberOfLayers();
                for (int i = 0; i < N; i++) {
                    invalidateRoundCornerDrawable(layerDrawable.getDrawable(i));
                }
            }
        }
    }
}
