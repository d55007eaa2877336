/*
 * Draws an image fetched by URL through the multimedia image service, scaled into its bounds the
 * way ImageView scale types do, with a solid placeholder color until the image arrives. loadUrl
 * starts a request sized to the current bounds. The service hands the result to the displayer,
 * which installs it as the inner drawable and reapplies any stored alpha and color filter. Size or
 * scale-type changes mark the transform dirty, and draw rebuilds it lazily before painting.
 * Growing past twice the requested size starts a larger load, and the inner drawable's
 * invalidation and scheduling calls are forwarded only while it is the current one.
 */
package com.alipay.android.phone.o2o.maya.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Matrix.ScaleToFit;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.mobile.framework.AlipayApplication;

public class UrlDrawable extends Drawable implements Drawable.Callback {
    /**
     * Indexed by ScaleType ordinal minus one, so FIT_XY, FIT_START, FIT_CENTER and FIT_END map to
     * FILL, START, CENTER and END.
     */
    private static final ScaleToFit[] sS2FArray = {
            ScaleToFit.FILL, ScaleToFit.START, ScaleToFit.CENTER,
            ScaleToFit.END
    };

    /**
     * 占位颜色，如果没有 mDrawable 时，就按照这个颜色来绘制
     */
    private int mPlaceHolderColor = Color.TRANSPARENT;

    /**
     * Size recorded for the last request; onBoundsChange compares new bounds against twice these
     * values.
     */
    private int mRequestWidth = 0;
    private int mRequestHeight = 0;

    /**
     * 图片的缩放方式 {@link UrlDrawable#setScaleType(android.widget.ImageView.ScaleType)}
     */
    private ImageView.ScaleType mScaleType = ScaleType.CENTER_CROP;

    private Drawable mDrawable;
    /**
     * Alpha is reapplied to a newly arrived image only if setAlpha was ever called; otherwise the
     * image keeps its own alpha.
     */
    private boolean mAlphaSet = false;
    private int mAlpha;
    private ColorFilter mColorFilter;
    private Matrix mDrawMatrix;
    /**
     * Set whenever the image, bounds or scale type change; updateDrawMatrix clears it once the
     * transform is rebuilt.
     */
    private boolean mMatrixDirty = true;

    private String mUrl;

    private APDisplayer mDisplayer = new APDisplayer() {
        @Override
        public void display(View view, Drawable drawable, String s) {
            setDrawable(drawable);
        }
    };

    private APMultimediaTaskModel mLoadTask;

    private MultimediaImageService mImageService;

    private static ScaleToFit scaleTypeToScaleToFit(ImageView.ScaleType st) {
        // Reached only for FIT_START, FIT_CENTER and FIT_END, because updateDrawMatrix handles
        // every other scale type before its final branch.
        return sS2FArray[st.ordinal() - 1];
    }

    private MultimediaImageService getImageService() {
        // Looked up once from the application's service registry and then reused.
        if (mImageService == null) {
            mImageService = (MultimediaImageService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
        }
        return mImageService;
    }

    private void loadImageImpl(boolean reload) {
        if (!TextUtils.isEmpty(mUrl)) {
            // The earlier task is cancelled with the service before the new one takes its place in
            // mLoadTask.
            if (reload && mLoadTask != null) {
                getImageService().cancelLoad(mLoadTask.getTaskId());
                mLoadTask = null;
            }
            APImageLoadRequest request = new APImageLoadRequest();

            final int width = getBounds().width();
            final int height = getBounds().height();
            // With no laid-out size the request keeps its default size, and that default is what
            // mRequestWidth and mRequestHeight record.
            if (width > 0 && height > 0) {
                request.width = width;
                request.height = height;
            }
            request.path = mUrl;
            request.displayer = mDisplayer;
            mRequestWidth = request.width;
            mRequestHeight = request.height;
            mLoadTask = getImageService().loadImage(request, "O2O_common");
        }
    }

    /**
     * Sets the Drawable that will be drawn by this UrlDrawable.
     */
    final void setDrawable(Drawable drawable) {
        // Reinstalling the same drawable does nothing; null clears the image so draw falls back to
        // the placeholder color.
        if (mDrawable != drawable) {
            mDrawable = drawable;

            if (mDrawable != null) {
                // Registering as callback routes an animated image's invalidation and scheduling
                // through the methods below.
                mDrawable.setCallback(this);
                if (mAlphaSet) {
                    mDrawable.setAlpha(mAlpha);
                }
                if (mColorFilter != null) {
                    mDrawable.setColorFilter(mColorFilter);
                }
                final Rect bounds = getBounds();
                final int width = bounds.width();
                final int height = bounds.height();
                // Origin is 0,0 because draw translates the canvas to this drawable's left and
                // top; updateDrawMatrix may later swap these bounds for the intrinsic size.
                mDrawable.setBounds(0, 0, width, height);
                mMatrixDirty = true;
            }
            invalidateSelf();
        }
    }

    /** Returns the current ScaleType that is used to scale the image
     to the bounds of this drawable.
     @see #setScaleType(android.widget.ImageView.ScaleType)
     */
    public ScaleType getScaleType() {
        return mScaleType;
    }

    /** Controls how the image should be resized or moved to match the
     bounds of this drawable.
     @param scaleType The desired scaling mode, must not be null.
     @see android.widget.ImageView.ScaleType
     */
    public void setScaleType(ScaleType scaleType) {
        if (scaleType == null) {
            // Rejected up front because the scale type is later compared and used by ordinal as an
            // array index.
            throw new NullPointerException();
        }

        if (mScaleType != scaleType) {
            mScaleType = scaleType;
            mMatrixDirty = true;
            invalidateSelf();
        }
    }

    /**
     * Scratch rectangles shared by all instances and used only inside one updateDrawMatrix call.
     */
    private static final RectF TempSrc = new RectF();

    private static final RectF TempDst = new RectF();

    private void updateDrawMatrix() {
        if (mDrawable == null || !mMatrixDirty) {
            return;
        }

        // A negative intrinsic size means the drawable has none, as with a plain color.
        final int dWidth = mDrawable.getIntrinsicWidth();
        final int dHeight = mDrawable.getIntrinsicHeight();

        /** We need to do the scaling ourself, so have the drawable
         * use its native size. */

        final Rect bounds = getBounds();
        final int viewWidth = bounds.width();
        final int viewHeight = bounds.height();

        // Generate the required transform.
        final boolean fits = (dWidth < 0 || viewWidth == dWidth)
                && (dHeight < 0 || viewHeight == dHeight);

        // Here the matrix does the scaling and the image keeps its native size; with no positive
        // intrinsic size, or with FIT_XY, the else branch stretches it to the bounds instead.
        if (dWidth > 0 && dHeight > 0 && ImageView.ScaleType.FIT_XY != mScaleType) {
            mDrawable.setBounds(0, 0, dWidth, dHeight);

            // True when each dimension either has no intrinsic size or already equals the bounds,
            // so no transform is needed.
            if (fits) {
                mDrawMatrix = null;
            } else {
                if (ImageView.ScaleType.CENTER == mScaleType) {

                    if (mDrawMatrix == null) {
                        mDrawMatrix = new Matrix();
                    } else {
                        mDrawMatrix.reset();
                    }

                    // CENTER only translates: a 60x40 image in 100x100 bounds moves by 20,30 with
                    // no scaling.
                    mDrawMatrix.setTranslate(Math.round((viewWidth - dWidth) * 0.5f),
                            Math.round((viewHeight - dHeight) * 0.5f));
                } else if (ScaleType.CENTER_CROP == mScaleType) {
                    if (mDrawMatrix == null) {
                        mDrawMatrix = new Matrix();
                    } else {
                        mDrawMatrix.reset();
                    }

                    float scale;
                    float dx = 0, dy = 0;

                    // Cross-multiplying compares aspect ratios without division: a 200x100 image
                    // in 100x100 bounds is wider, so scale = 100/100 = 1 and dx = (100 - 200) *
                    // 0.5 = -50, cropping 50 pixels on each side.
                    if (dWidth * viewHeight > viewWidth * dHeight) {
                        scale = (float) viewHeight / (float) dHeight;
                        dx = (viewWidth - dWidth * scale) * 0.5f;
                    } else {
                        scale = (float) viewWidth / (float) dWidth;
                        dy = (viewHeight - dHeight * scale) * 0.5f;
                    }

                    mDrawMatrix.setScale(scale, scale);
                    mDrawMatrix.postTranslate(Math.round(dx), Math.round(dy));
                } else if (ScaleType.CENTER_INSIDE == mScaleType) {
                    if (mDrawMatrix == null) {
                        mDrawMatrix = new Matrix();
                    } else {
                        mDrawMatrix.reset();
                    }

                    float scale;
                    float dx;
                    float dy;

                    // Images that already fit are not enlarged; larger ones shrink by the smaller
                    // ratio, so a 400x200 image in 100x100 bounds gets scale 0.25 and dy =
                    // round((100 - 50) * 0.5) = 25.
                    if (dWidth <= viewWidth && dHeight <= viewHeight) {
                        scale = 1.0f;
                    } else {
                        scale = Math.min((float) viewWidth / (float) dWidth, (float) viewHeight / (float) dHeight);
                    }

                    dx = Math.round((viewWidth - dWidth * scale) * 0.5f);
                    dy = Math.round((viewHeight - dHeight * scale) * 0.5f);

                    mDrawMatrix.setScale(scale, scale);
                    mDrawMatrix.postTranslate(dx, dy);
                } else if (ScaleType.MATRIX == mScaleType) {
                    // With no matrix, the image is drawn at its native size from the top-left
                    // corner.
                    mDrawMatrix = null;
                } else {
                    // Generate the required transform.
                    TempSrc.set(0, 0, dWidth, dHeight);
                    TempDst.set(0, 0, viewWidth, viewHeight);

                    if (mDrawMatrix == null) {
                        mDrawMatrix = new Matrix();
                    } else {
                        mDrawMatrix.reset();
                    }

                    // setRectToRect maps the whole image into the bounds, keeping its aspect ratio
                    // and aligning it to the start, center or end.
                    mDrawMatrix.setRectToRect(TempSrc, TempDst, scaleTypeToScaleToFit(mScaleType));
                }
            }
        } else {
            mDrawable.setBounds(0, 0, viewWidth, viewHeight);
            mDrawMatrix = null;
        }
        mMatrixDirty = false;
    }

    /**
     * Reloads the image when the bounds grow beyond twice the requested size,
     * and marks the draw matrix for recalculation.
     */
    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // mRequestWidth and mRequestHeight start at 0, so before any load any positive size
        // triggers one; after a 100x100 request, bounds of 250x150 reload because 250 exceeds 200.
        if (bounds.width() > 2 * mRequestWidth || bounds.height() > 2 * mRequestHeight) {
            loadImageImpl(true);
        }

        mMatrixDirty = true;
    }

    @Override
    public void draw(Canvas canvas) {
        updateDrawMatrix();
        if (mDrawable != null) {
            // Save and restore keep the clip, translation and matrix from affecting later drawing
            // on the same canvas.
            canvas.save();
            final Rect bounds = getBounds();
            canvas.clipRect(bounds);
            canvas.translate(bounds.left, bounds.top);
            if (mDrawMatrix != null) {
                canvas.concat(mDrawMatrix);
            }
            mDrawable.draw(canvas);
            canvas.restore();
        } else if (Color.alpha(mPlaceHolderColor) != 0) {
            canvas.save();
            canvas.clipRect(getBounds());
            canvas.drawColor(mPlaceHolderColor);
            canvas.restore();
        }
    }

    @Override
    public int getOpacity() {
        return mDrawable == null ? Color.TRANSPARENT : mDrawable.getOpacity();
    }

    @Override
    public void setAlpha(int alpha) {
        // Stored so setDrawable can reapply it to the next image that arrives.
        mAlphaSet = true;
        mAlpha = alpha;
        if (mDrawable != null) {
            mDrawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Kept for the same reason as the alpha: setDrawable applies it to each new image.
        mColorFilter = colorFilter;
        if (mDrawable != null) {
            mDrawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public void invalidateDrawable(Drawable dr) {
        // Calls from a replaced drawable are ignored because it is no longer the one being drawn.
        if (dr == mDrawable) {
            invalidateSelf();
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        if (who == mDrawable) {
            scheduleSelf(what, when);
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        if (who == mDrawable) {
            unscheduleSelf(what);
        }
    }

    public void loadUrl(final String url) {
        // Keeps whatever placeholder color is already set.
        loadUrl(url, mPlaceHolderColor);
    }

    public void loadUrl(final String url, final int placeHolderColor) {
        // TextUtils.equals treats two nulls as equal, so repeating a URL does nothing; a different
        // one clears the old image first so the placeholder shows while loading, and a null or
        // empty one only clears it, since loadImageImpl skips empty URLs.
        if (!TextUtils.equals(mUrl, url)) {
            setDrawable(null);

            mUrl = url;
            mPlaceHolderColor = placeHolderColor;

            loadImageImpl(true);
        }
    }

}
