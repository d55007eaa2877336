package com.bellaza.inimage.paster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bellaza.inimage.util.GestureCallback;
import com.bellaza.inimage.util.PasterUtil;
import com.bellaza.inimage.util.TouchDetector;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the picture fitted in the view with the pasters laid on it. A touch on a paster makes it
 * the edited one (brought to the top), which a drag moves and a pinch scales; a touch elsewhere
 * ends the editing. The listener is told each step.
 */
public class PasterView extends View implements GestureCallback {

    private final List<PasterItem> pasters = new ArrayList<PasterItem>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF imageRect = new RectF();

    private final TouchDetector detector;

    private Bitmap picture;

    private PasterItem current;

    private PasterActionListener listener;

    public PasterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = TouchDetector.create(context, this);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        framePaint.setColor(0xffffffff);
    }

    public void setListener(PasterActionListener listener) {
        this.listener = listener;
    }

    public void setPicture(Bitmap picture) {
        this.picture = picture;
        invalidate();
    }

    public PasterItem getCurrentPaster() {
        return current;
    }

    /** Lays the paster near the middle, its longer side a third of the picture's width, and edits it. */
    public void addPaster(PasterItem item) {
        fitPicture();
        Bitmap bitmap = item.getBitmap();
        float scale = Math.max(imageRect.width(), getWidth()) / 3f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        int w = Math.max(4, (int) (bitmap.getWidth() * scale));
        int h = Math.max(4, (int) (bitmap.getHeight() * scale));
        int[] position = PasterUtil.computePasterPosition(getWidth(), getHeight(), w, h, 1, 0);
        item.getMatrix().setScale(scale, scale);
        item.getMatrix().postTranslate(position[0], position[1]);
        pasters.add(item);
        select(item);
    }

    public void removeCurrentPaster() {
        PasterItem item = current;
        if (item != null) {
            pasters.remove(item);
            select(null);
            if (listener != null) {
                listener.onPasterRemoved(item);
            }
        }
    }

    public void clearSelection() {
        select(null);
    }

    /** The picture at its own size with each visible paster drawn where it shows; null with no picture. */
    public Bitmap compose() {
        if (picture == null) {
            return null;
        }
        fitPicture();
        Bitmap out = picture.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        float scale = picture.getWidth() / imageRect.width();
        Matrix m = new Matrix();
        for (PasterItem item : pasters) {
            if (item.isVisible()) {
                m.set(item.getMatrix());
                m.postTranslate(-imageRect.left, -imageRect.top);
                m.postScale(scale, scale);
                canvas.drawBitmap(item.getBitmap(), m, paint);
            }
        }
        return out;
    }

    private void select(PasterItem item) {
        if (item == current) {
            return;
        }
        current = item;
        invalidate();
        if (listener != null) {
            listener.onEditStateChanged(item != null);
            if (item != null) {
                listener.onPasterChanged(item);
            }
        }
    }

    private void fitPicture() {
        if (picture == null || getWidth() == 0 || getHeight() == 0) {
            imageRect.set(0, 0, getWidth(), getHeight());
            return;
        }
        float scale = Math.min((float) getWidth() / picture.getWidth(), (float) getHeight() / picture.getHeight());
        float w = picture.getWidth() * scale;
        float h = picture.getHeight() * scale;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        fitPicture();
        if (picture != null) {
            canvas.drawBitmap(picture, null, imageRect, paint);
        }
        for (PasterItem item : pasters) {
            if (item.isVisible()) {
                canvas.drawBitmap(item.getBitmap(), item.getMatrix(), paint);
            }
        }
        if (current != null) {
            canvas.drawRect(current.getRect().bounds, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            PointF point = new PointF(event.getX(), event.getY());
            if (listener != null) {
                listener.onPointTouched(point);
            }
            PasterItem hit = null;
            for (int i = pasters.size() - 1; i >= 0 && hit == null; i--) {
                PasterItem item = pasters.get(i);
                if (item.isVisible() && item.getRect().bounds.contains(point.x, point.y)) {
                    hit = item;
                }
            }
            if (hit != null) {
                pasters.remove(hit);
                pasters.add(hit);
            }
            if (hit == null && listener != null) {
                listener.onBackgroundTap();
            }
            select(hit);
        }
        detector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onMove(float dx, float dy) {
        if (current != null) {
            current.getMatrix().postTranslate(dx, dy);
            invalidate();
        }
    }

    @Override
    public void onScale(float factor, float fx, float fy) {
        if (current != null) {
            PointF center = current.getRect().center;
            current.getMatrix().postScale(factor, factor, center.x, center.y);
            invalidate();
        }
    }

    @Override
    public void onFling(float x, float y, float vX, float vY) {
    }
}
