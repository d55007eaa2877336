package com.lorrezo.android.mist.flex.node;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * What a rasterized node draws into its host container instead of a view of its own: the
 * background colour, the node's content (onDraw), the border, all within the node's bounds and
 * rounded by its corner radii. A clipping node leaves the canvas clipped to its shape for the
 * children drawn after it, until its RestoreClipDrawable is drawn.
 */
public class NodeDrawable extends Drawable {

    protected Integer backgroundColor;
    private final RectF boundsF = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int borderWidth;
    private int borderColor;
    /** Eight radii, x and y of each corner, as Path.addRoundRect takes them; null for square. */
    private float[] cornerRadius;
    private boolean clip;
    private boolean clipChild;
    /** Canvas save count before the clip was applied; -1 while no clip is open. */
    int clipSaveCount = -1;

    public void setBounds(RectF bounds) {
        boundsF.set(bounds);
        setBounds((int) bounds.left, (int) bounds.top, (int) Math.ceil(bounds.right), (int) Math.ceil(bounds.bottom));
    }

    public void mount(Integer backgroundColor, RectF bounds) {
        setBounds(bounds);
        this.backgroundColor = backgroundColor;
        invalidateSelf();
    }

    public void clearBorder() {
        borderWidth = 0;
        borderColor = 0;
        cornerRadius = null;
    }

    public void setBorderInfo(int borderWidth, int borderColor, float[] cornerRadius) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.cornerRadius = cornerRadius;
    }

    public void setClip(boolean clip) {
        this.clip = clip;
    }

    public void setClipChild(boolean clipChild) {
        this.clipChild = clipChild;
    }

    private Path shape(RectF rect) {
        path.reset();
        if (cornerRadius != null) {
            path.addRoundRect(rect, cornerRadius, Path.Direction.CW);
        } else {
            path.addRect(rect, Path.Direction.CW);
        }
        return path;
    }

    @Override
    public void draw(Canvas canvas) {
        if (backgroundColor != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(backgroundColor.intValue());
            canvas.drawPath(shape(boundsF), paint);
        }
        if (clipChild) {
            int count = canvas.save();
            canvas.clipPath(shape(boundsF));
            onDraw(canvas);
            canvas.restoreToCount(count);
        } else {
            onDraw(canvas);
        }
        if (borderWidth > 0) {
            float half = borderWidth / 2f;
            RectF inner = new RectF(boundsF.left + half, boundsF.top + half, boundsF.right - half, boundsF.bottom - half);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            canvas.drawPath(shape(inner), paint);
        }
        if (clip) {
            clipSaveCount = canvas.save();
            canvas.clipPath(shape(boundsF));
        }
    }

    /** The node's own content, drawn over the background and under the border. */
    public void onDraw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Drawn after the children of a clipping node: gives the canvas back as it was before that
     * node's clip.
     */
    public static class RestoreClipDrawable extends Drawable {

        private NodeDrawable clipSource;

        public void setClipSource(NodeDrawable clipSource) {
            this.clipSource = clipSource;
        }

        @Override
        public void draw(Canvas canvas) {
            if (clipSource != null && clipSource.clipSaveCount > 0) {
                canvas.restoreToCount(clipSource.clipSaveCount);
                clipSource.clipSaveCount = -1;
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSPARENT;
        }
    }
}
