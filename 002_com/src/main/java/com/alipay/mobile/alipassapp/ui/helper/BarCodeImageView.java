/*
 * Draws the image of a BitmapDrawable turned by 90 degrees and stretched to fill the view, so the
 * bitmap's width spans the view's height and its height spans the view's width, turning a wide,
 * short barcode into a narrow, tall one. onDraw builds the transform once and caches it together
 * with the bitmap it was made for. onSizeChanged, or a different bitmap in the drawable, clears
 * that cache. When the view has no size, the drawable is not a BitmapDrawable, or the bitmap has
 * no size, drawing goes to RatioImageView instead.
 */
package com.alipay.mobile.alipassapp.ui.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView.ScaleType;

import com.alipay.mobile.alipassapp.ui.passdetail.activity.v2.RatioImageView;

/**
 * 条码扩展显示的ImageView
 * 转换后是宽矮条码变成窄高条码
 */
public class BarCodeImageView extends RatioImageView {

    private Paint paint = new Paint();

    private Bitmap bitmap = null;//待绘制的图片

    private Matrix matrix = null; //图片的矩阵

    public BarCodeImageView(Context context) {
        this(context, null);
    }

    public BarCodeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarCodeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With the MATRIX scale type, the superclass applies no fit scaling of its own on the
        // fallback paths.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Dropping the cached matrix makes the next onDraw rebuild it for the new width and
        // height.
        matrix = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Stays true, sending drawing to the superclass, unless a matrix for the current bitmap is
        // ready.
        boolean sup = true;
        if (getWidth() > 0 && getHeight() > 0) {
            // The matrix is built on the first draw with a non-zero view size, and reused on later
            // draws until the bitmap or the view size changes.
            Bitmap current = getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) getDrawable()).getBitmap() : null;
            // A different bitmap in the drawable, or none at all, clears both the cached bitmap
            // and the matrix.
            if (current != bitmap) {
                bitmap = null;
                matrix = null;
            }
            if (matrix == null) {
                if (bitmap == null) {
                    if (getDrawable() instanceof BitmapDrawable) {
                        bitmap = current;
                    } else {
                        // 没有可用的位图，按默认方式绘制
                        super.onDraw(canvas);
                        return;
                    }
                }
                float w = getWidth();
                float h = getHeight();

                matrix = new Matrix();
                float bWidth = bitmap.getWidth();
                float bHeight = bitmap.getHeight();
                // A bitmap with no width or height leaves sup true, so this draw uses the default
                // path.
                if (bWidth <= 0 || bHeight <= 0) {
                    // 图片尺寸不合适，按默认方式绘制
                } else {
                    // 居中后旋转90度，再拉伸铺满视图
                    matrix.postTranslate((w - bitmap.getWidth()) / 2, (h - bitmap.getHeight()) / 2);
                    // Example: a 300x600 view and a 600x200 bitmap are translated by (-150, 200),
                    // which centres the bitmap on (150, 300). Rotating about that centre turns its
                    // 600x200 box into a 200x600 box.
                    matrix.postRotate(90, w/2, h/2);
                    // The axes swap after rotation, so the x scale is view width over bitmap
                    // height and the y scale is view height over bitmap width. Here that is
                    // 300/200 = 1.5 and 600/600 = 1, which exactly fills 300x600.
                    matrix.postScale(w/bHeight, h/bWidth, w/2, h/2);
                    sup = false;
                }
            } else {
                sup = false;
            }
        }

        if (sup) {
            super.onDraw(canvas);
        }else {
            // Draws the cached bitmap through the matrix instead of through the ImageView's own
            // drawable drawing.
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }
}
