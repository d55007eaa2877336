package com.bellaza.inimage.paster;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * A bitmap drawn over the picture through its own matrix, in the coordinates of the view that
 * shows it.
 */
public class PasterGraphic {

    /** Where a graphic lies: its bounds on screen and the point its bitmap's middle maps to. */
    public static class PasterRect {
        public final RectF bounds = new RectF();
        public final PointF center = new PointF();
    }

    protected final Bitmap bitmap;

    protected final Matrix matrix = new Matrix();

    private boolean visible = true;

    public PasterGraphic(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The live matrix: changes made through it move the graphic. */
    public Matrix getMatrix() {
        return matrix;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public PasterRect getRect() {
        PasterRect rect = new PasterRect();
        rect.bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect.bounds);
        float[] middle = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(middle);
        rect.center.set(middle[0], middle[1]);
        return rect;
    }

    public static float getOffsetX(Matrix m) {
        float[] values = new float[9];
        m.getValues(values);
        return values[Matrix.MTRANS_X];
    }

    public static float getOffsetY(Matrix m) {
        float[] values = new float[9];
        m.getValues(values);
        return values[Matrix.MTRANS_Y];
    }
}
