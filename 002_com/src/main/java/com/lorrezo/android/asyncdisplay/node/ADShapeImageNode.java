/*
 * Image node that draws its image clipped to an oval or a rounded rectangle, with an optional
 * stroke outline drawn on top. Every image setter ends in drawableMayChanged, which wraps a newly
 * set drawable in a BitmapShapeDrawable. That wrapper fills the current Shape with the source
 * bitmap through a shader, or with the source color. setShape swaps the Shape and hands it to the
 * existing wrapper. The stroke path is rebuilt by updateStroke on size changes or setStroke, then
 * drawn in onDraw after the image.
 */
package com.lorrezo.android.asyncdisplay.node;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;

import com.lorrezo.android.asyncdisplay.R;

public class ADShapeImageNode extends ADImageNode {

    private int mShapeType;
    private int mCornerRadius;
    private Path mStrokePath;
    private Paint mStrokePaint;
    private Shape mShape;
    /**
     * The wrapper this node installed, or null. It matches getDrawable() while the image is
     * wrapped.
     */
    private BitmapShapeDrawable mDrawable;

    boolean mStrokeEnabled;
    int mStrokeWidth;
    private int mStrokeColor;

    public static final int SHAPE_ROUND = 0;
    public static final int SHAPE_ROUND_RECT = 1;

    public ADShapeImageNode(Context context) {
        this(context, null);
    }

    public ADShapeImageNode(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ADShapeImageNode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int shapeType = 0;
        int cornerRadius = 0;
        int strokeWidth = 0;
        // Opaque gray default, used when the stroke color attribute is absent.
        int strokeColor = 0xff888888;
        boolean strokeEnable = false;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ADShapeImageNode, defStyleAttr, 0);
        if (a != null) {
            // Attributes are read by position: 0 shape type, 1 corner radius, 2 stroke enabled, 3
            // stroke width, 4 stroke color.
            shapeType = a.getInt(0, SHAPE_ROUND);
            cornerRadius = a.getDimensionPixelSize(1, 0);
            strokeWidth = a.getDimensionPixelSize(3, 0);
            strokeColor = a.getColor(4, strokeColor);
            strokeEnable = a.getBoolean(2, false);
            a.recycle();
        }

        // The shape is set before the stroke because updateStroke reads mShapeType and
        // mCornerRadius.
        setShape(shapeType, cornerRadius);
        setStroke(strokeEnable, strokeWidth, strokeColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The stroke path depends on the view size, so it is rebuilt whenever the size changes.
        updateStroke();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is drawn after the image so it sits on top. It is skipped when the width is 0
        // or no path has been built yet.
        if (mStrokeEnabled && mStrokePath != null && mStrokeWidth > 0) {
            canvas.drawPath(mStrokePath, mStrokePaint);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        drawableMayChanged();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        drawableMayChanged();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        drawableMayChanged();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        drawableMayChanged();
    }

    private void drawableMayChanged() {
        Drawable current = getDrawable();
        // The drawable is left alone when it is already this node's wrapper or any
        // BitmapShapeDrawable. A null drawable clears the wrapper, and anything else gets wrapped.
        if (mDrawable != current) {
            if (current == null) {
                mDrawable = null;
            } else if (!(current instanceof BitmapShapeDrawable)) {
                mDrawable = new BitmapShapeDrawable(current, mShape);
                // Calling super avoids re-entering this class's setImageDrawable override.
                super.setImageDrawable(mDrawable);
            }
        }
    }


    public void setShape(int shapeType, int cornerRadius) {
        if (shapeType == SHAPE_ROUND) {
            // The oval fits the aspect ratio of the padded content area, centered in the shape
            // rect and inset by half the stroke width. With content 200x100 and rect 100x100, the
            // offset is (100 - 100*100/200)*0.5 = 25, giving a 100x50 oval from y=25 to y=75.
            mShape = new OvalShape() {
                @Override
                public void draw(Canvas canvas, Paint paint) {
                    final int availableWidth = ADShapeImageNode.this.getWidth() - getPaddingLeft() - getPaddingRight();
                    final int availableHeight = ADShapeImageNode.this.getHeight() - getPaddingTop() - getPaddingBottom();
                    final float rectWidth = rect().width();
                    final float rectHeight = rect().height();
                    float offset;
                    RectF rect = new RectF();
                    float strokeOffset = mStrokeEnabled ? (float) mStrokeWidth / 2 : 0;
                    // Cross-multiplying compares the two aspect ratios. When the content is wider
                    // than the rect, the height is trimmed; otherwise the width is trimmed.
                    if (availableWidth * rectHeight > availableHeight * rectWidth) {
                        offset = (rectHeight - (availableHeight * rectWidth / availableWidth)) * 0.5f;
                        rect.set(strokeOffset, offset + strokeOffset, rectWidth - strokeOffset, rectHeight - offset - strokeOffset);
                    } else {
                        offset = (rectWidth - (availableWidth * rectHeight / availableHeight)) * 0.5f;
                        rect.set(offset + strokeOffset, strokeOffset, rectWidth - offset - strokeOffset, rectHeight - strokeOffset);
                    }
                    canvas.drawOval(rect, paint);
                }
            };
        } else if (shapeType == SHAPE_ROUND_RECT) {
            // The eight values are x/y radius pairs for the four corners. Null inset and inner
            // radii give a solid rounded rectangle.
            float[] radius = new float[8];
            radius[0] = radius[1] = cornerRadius;
            radius[2] = radius[3] = cornerRadius;
            radius[4] = radius[5] = cornerRadius;
            radius[6] = radius[7] = cornerRadius;
            mShape = new RoundRectShape(radius, null, null);
        }

        // Any other type leaves mShape unchanged, but mShapeType still records it, so updateStroke
        // builds no path for it.
        mShapeType = shapeType;
        mCornerRadius = cornerRadius;
        if (mDrawable != null)
            mDrawable.setShape(mShape);
    }

    public void setStroke(boolean enable, int width, int color) {
        mStrokeEnabled = enable;
        mStrokeWidth = width;
        mStrokeColor = color;
        updateStroke();
    }

    private void updateStroke() {
        if (mStrokeEnabled) {
            // The paint and path are created once, on the first enabled update, and reused
            // afterwards.
            if (mStrokePaint == null) {
                mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                mStrokePaint.setStyle(Paint.Style.STROKE);
            }

            mStrokePaint.setStrokeWidth(mStrokeWidth);
            mStrokePaint.setColor(mStrokeColor);

            if (mStrokePath == null)
                mStrokePath = new Path();

            int w = this.getWidth();
            int h = this.getHeight();

            // Before the first layout the size is 0, so the geometry waits for onSizeChanged.
            if (w > 0 && h > 0) {
                // The stroke is centered on the path, so insetting by half its width keeps the
                // whole stroke inside the padding. A width of 6 insets by 3.
                float strokeOffset = (float) mStrokeWidth / 2;
                int paddingLeft = this.getPaddingLeft();
                int paddingTop = this.getPaddingTop();
                int paddingRight = this.getPaddingRight();
                int paddingBottom = this.getPaddingBottom();
                if (this.mShapeType == SHAPE_ROUND) {
                    mStrokePath.reset();
                    mStrokePath.addOval(new RectF(paddingLeft + strokeOffset,
                            paddingTop + strokeOffset,
                            w - paddingRight - strokeOffset,
                            h - paddingBottom - strokeOffset), Path.Direction.CW);
                } else if (this.mShapeType == SHAPE_ROUND_RECT) {
                    mStrokePath.reset();
                    mStrokePath.addRoundRect(new RectF(paddingLeft + strokeOffset,
                            paddingTop + strokeOffset,
                            w - paddingRight - strokeOffset,
                            h - paddingBottom - strokeOffset), this.mCornerRadius, this.mCornerRadius, Path.Direction.CW);
                }
            }
        }
    }

    /**
     * ShapeDrawable that paints a source drawable's bitmap or color inside a given Shape.
     */
    static class BitmapShapeDrawable extends ShapeDrawable {

        BitmapShapeDrawable(Drawable src, Shape shape) {
            super(shape);
            // On API level 16 and below, the padding is set explicitly to zero.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                this.setPadding(new Rect(0, 0, 0, 0));
            }
            // The source's intrinsic size is copied so the wrapper measures the same as the image
            // it replaces.
            this.setIntrinsicWidth(src.getIntrinsicWidth());
            this.setIntrinsicHeight(src.getIntrinsicHeight());
            // A bitmap is drawn through a clamped shader so the shape fill shows the image. A
            // ColorDrawable gives a flat color, and other drawable types keep the default paint.
            if (src instanceof BitmapDrawable) {
                Bitmap sourceBitmap = ((BitmapDrawable) src).getBitmap();
                if (sourceBitmap != null) {
                    this.getPaint().setShader(new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                }
            } else if (src instanceof ColorDrawable) {
                this.getPaint().setColor(((ColorDrawable) src).getColor());
            }
        }

    }
}
