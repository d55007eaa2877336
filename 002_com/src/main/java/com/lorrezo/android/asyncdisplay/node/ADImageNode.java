package com.lorrezo.android.asyncdisplay.node;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View.MeasureSpec;
import android.widget.ImageView;

import com.lorrezo.android.asyncdisplay.util.LG;

import java.io.InputStream;

/**
 * A node that shows one drawable, scaled into its content area by its scale type.
 */
public class ADImageNode extends ADNode {
    private static final String TAG = "ADImageNode";

    private Drawable mDrawable;
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_CENTER;
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mTempSrc = new RectF();
    private final RectF mTempDst = new RectF();

    public ADImageNode(Context context) {
        super(context);
    }

    public ADImageNode(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ADImageNode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Drawable getDrawable() {
        return mDrawable;
    }

    public void setImageDrawable(Drawable drawable) {
        if (mDrawable == drawable) {
            return;
        }
        final int oldWidth = mDrawable != null ? mDrawable.getIntrinsicWidth() : -1;
        final int oldHeight = mDrawable != null ? mDrawable.getIntrinsicHeight() : -1;
        mDrawable = drawable;
        if (drawable != null && drawable.isStateful()) {
            drawable.setState(getDrawableState());
        }
        configureBounds();
        if (drawable == null || oldWidth != drawable.getIntrinsicWidth() || oldHeight != drawable.getIntrinsicHeight()) {
            requestLayout();
        }
        invalidate();
    }

    public void setImageBitmap(Bitmap bm) {
        setImageDrawable(bm != null ? new BitmapDrawable(getResources(), bm) : null);
    }

    public void setImageResource(int resId) {
        setImageDrawable(resId != 0 ? getResources().getDrawable(resId) : null);
    }

    public void setImageURI(Uri uri) {
        Drawable d = null;
        if (uri != null) {
            InputStream stream = null;
            try {
                stream = getContext().getContentResolver().openInputStream(uri);
                d = Drawable.createFromStream(stream, null);
            } catch (Exception e) {
                LG.w(TAG, "Unable to open content: " + uri, e);
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        setImageDrawable(d);
    }

    public ImageView.ScaleType getScaleType() {
        return mScaleType;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        if (scaleType != null && mScaleType != scaleType) {
            mScaleType = scaleType;
            configureBounds();
            invalidate();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (mDrawable != null && mDrawable.isStateful()) {
            mDrawable.setState(getDrawableState());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0;
        int h = 0;
        if (mDrawable != null) {
            w = Math.max(0, mDrawable.getIntrinsicWidth());
            h = Math.max(0, mDrawable.getIntrinsicHeight());
        }
        w += mPaddingLeft + mPaddingRight;
        h += mPaddingTop + mPaddingBottom;
        w = Math.max(w, getSuggestedMinimumWidth());
        h = Math.max(h, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected boolean setFrame(int left, int top, int right, int bottom) {
        boolean changed = super.setFrame(left, top, right, bottom);
        if (changed) {
            configureBounds();
        }
        return changed;
    }

    /**
     * Places the drawable in the content area: stretched for FIT_XY and for a drawable without
     * an intrinsic size, otherwise through a matrix for the scale type.
     */
    private void configureBounds() {
        if (mDrawable == null) {
            return;
        }
        final int dwidth = mDrawable.getIntrinsicWidth();
        final int dheight = mDrawable.getIntrinsicHeight();
        final int vwidth = getWidth() - mPaddingLeft - mPaddingRight;
        final int vheight = getHeight() - mPaddingTop - mPaddingBottom;
        mDrawMatrix.reset();
        if (dwidth <= 0 || dheight <= 0 || mScaleType == ImageView.ScaleType.FIT_XY) {
            mDrawable.setBounds(0, 0, vwidth, vheight);
            return;
        }
        mDrawable.setBounds(0, 0, dwidth, dheight);
        if (mScaleType == ImageView.ScaleType.CENTER) {
            mDrawMatrix.setTranslate(Math.round((vwidth - dwidth) * 0.5f), Math.round((vheight - dheight) * 0.5f));
        } else if (mScaleType == ImageView.ScaleType.CENTER_CROP) {
            float scale;
            float dx = 0;
            float dy = 0;
            if (dwidth * vheight > vwidth * dheight) {
                scale = (float) vheight / (float) dheight;
                dx = (vwidth - dwidth * scale) * 0.5f;
            } else {
                scale = (float) vwidth / (float) dwidth;
                dy = (vheight - dheight * scale) * 0.5f;
            }
            mDrawMatrix.setScale(scale, scale);
            mDrawMatrix.postTranslate(Math.round(dx), Math.round(dy));
        } else if (mScaleType == ImageView.ScaleType.CENTER_INSIDE) {
            float scale = Math.min(1.0f, Math.min((float) vwidth / (float) dwidth, (float) vheight / (float) dheight));
            mDrawMatrix.setScale(scale, scale);
            mDrawMatrix.postTranslate(Math.round((vwidth - dwidth * scale) * 0.5f), Math.round((vheight - dheight * scale) * 0.5f));
        } else if (mScaleType != ImageView.ScaleType.MATRIX) {
            mTempSrc.set(0, 0, dwidth, dheight);
            mTempDst.set(0, 0, vwidth, vheight);
            Matrix.ScaleToFit fit = mScaleType == ImageView.ScaleType.FIT_START ? Matrix.ScaleToFit.START
                    : mScaleType == ImageView.ScaleType.FIT_END ? Matrix.ScaleToFit.END : Matrix.ScaleToFit.CENTER;
            mDrawMatrix.setRectToRect(mTempSrc, mTempDst, fit);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDrawable == null || mDrawable.getBounds().isEmpty()) {
            return;
        }
        final int saveCount = canvas.save();
        canvas.clipRect(mScrollX + mPaddingLeft, mScrollY + mPaddingTop,
                mScrollX + getWidth() - mPaddingRight, mScrollY + getHeight() - mPaddingBottom);
        canvas.translate(mPaddingLeft, mPaddingTop);
        if (!mDrawMatrix.isIdentity()) {
            canvas.concat(mDrawMatrix);
        }
        mDrawable.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
