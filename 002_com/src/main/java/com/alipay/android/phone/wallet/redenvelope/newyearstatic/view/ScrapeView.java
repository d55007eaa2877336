/*
 * Scratch-card overlay: a view-sized ARGB bitmap of the cover image is painted over the children
 * in draw(), and touch strokes erase it. Each move draws the current path into that bitmap through
 * maskCanvas with a transparent DST_IN paint, which zeroes the pixels it covers. On touch up a
 * grid of sample points is checked, and once at least half are fully transparent the view hides
 * itself and calls OnScrapeListener once. setCoverDrawable must be called before the first size
 * change, because createCoverBitmap reads the drawable's bitmap. onSizeChanged and reCreateCover
 * rebuild the bitmap and the grid.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.android.phone.wallet.redenvelope.newyearstatic.R;

import java.util.ArrayList;
import java.util.List;

public class ScrapeView extends RelativeLayout {
    private String tag = "TouchView";

    private OnScrapeListener listener;
    /**
     * Sample points read by getScratchSize, rebuilt with every cover bitmap so that they fall over
     * the cover's area.
     */
    private ArrayList scratchPoints;

    /**
     * Every stroke since creation; the list is never cleared, and a move draws only its last
     * entry.
     */
    private List paths;
    private Paint strokePaint;
    private Canvas maskCanvas;
    /**
     * The erasable cover: maskCanvas draws into it and draw() paints it at the view's top left. It
     * is recycled when replaced or on detach.
     */
    private Bitmap scratchBitmap;

    private Path currentPath;
    private boolean coverVisible = true;
    private BitmapDrawable coverDrawable;
    /**
     * Measured size captured by createCoverBitmap; every bitmap that method finally keeps has this
     * size.
     */
    private int width;
    private int height;
    /**
     * Set on the first successful touch up so the listener fires only once.
     */
    private boolean finished = false;
    /**
     * Zero means the cover keeps its own size; set by reCreateCover(int, int).
     */
    private int targetWidth;
    private int targetHeight;

    private static final float TOUCH_TOLERANCE = 4f;
    /**
     * Row step of the sample grid as a fraction of the height.
     */
    private static final float SCRATCH_SIZE_PERCENT = 0.2f;

    public interface OnScrapeListener {
        void onScrapeFinish();
    }

    public ScrapeView(Context context) {
        super(context);
        initPaint();
    }

    public ScrapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * init paint info
     */
    private void initPaint() {
        maskCanvas = new Canvas();
        paths = new ArrayList();

        // A ViewGroup skips drawing by default; clearing this flag lets draw() paint the cover.
        setWillNotDraw(false);//draw

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setPathEffect(new CornerPathEffect(10));
        strokePaint.setAntiAlias(true);
        // DST_IN keeps the destination scaled by the source alpha, so with a transparent colour
        // the stroke sets every pixel it covers to 0, which getScratchSize counts as scratched.
        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // 25 times the tolerance gives strokes 100 px wide.
        strokePaint.setStrokeWidth(TOUCH_TOLERANCE * 25);
        strokePaint.setColor(Color.TRANSPARENT);

    }

    /**
     * generates points.
     */
    private void generateScratchPoints(Point offset) {
        // The grid is square, because the column step w * v works out to 0.2 * h, the same as the
        // row step. For example, w = 400 and h = 200 give v = 0.1, 6 rows at y = 0, 40 ... 200 and
        // 11 columns at x = 0, 40 ... 400, each kept inside the bitmap's last pixel.
        scratchPoints = new ArrayList();
        int w = width;
        int h = height;
        // The grid follows the resized cover only when both targets are positive; otherwise the
        // view size is used.
        if (targetWidth > 0 && targetHeight > 0) {
            w = targetWidth;
            h = targetHeight;
        }
        float rate = w * 1.0f / h;
        float v = SCRATCH_SIZE_PERCENT / rate;
        for (int i = 0; i * SCRATCH_SIZE_PERCENT < 1.10f; i++) {
            for (int j = 0; j * v < 1 + v / 2; j++) {
                // The offset shifts the grid onto a centred cover so the samples lie over the
                // cover, not over the empty border.
                int px = Math.min(offset.x + (int) (w * v * j), width - 1);
                int py = Math.min(offset.y + (int) (h * SCRATCH_SIZE_PERCENT * i), height - 1);
                scratchPoints.add(new Point(px, py));
            }
        }
    }

    /**
     * create cover bitmap.
     */
    private void createCoverBitmap() {

        // The measured size is read here, so real work happens only after layout. A zero size
        // returns early because createBitmap rejects zero dimensions, and the old bitmap and grid
        // stay in place.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        if (width == 0 || height == 0) {
            return;
        }

        // create mask
        if (scratchBitmap != null && !scratchBitmap.isRecycled()) {
            // The old cover is freed before a new one is built.
            scratchBitmap.recycle();
            scratchBitmap = null;
        }
        boolean needDrawAgain = false;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap tmp = coverDrawable.getBitmap();
        // A drawable with no bitmap falls back to the scratch_area resource, decoded as ARGB_8888.
        if (tmp == null) {
            tmp = BitmapFactory.decodeResource(getResources(), R.drawable.scratch_area, opts);
        }

        // When no resize is needed, the cover is drawn at the top left of a view-sized bitmap.
        // Otherwise the cover is scaled to the target size and then centred in a view-sized bitmap below.
        if ((tmp.getWidth() == targetWidth || targetWidth == 0) && (tmp.getHeight() == targetHeight || targetHeight == 0)) {
            scratchBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            maskCanvas.setBitmap(scratchBitmap);
            maskCanvas.drawBitmap(tmp, 0, 0, null);
        } else {
            needDrawAgain = true;
            scratchBitmap = Bitmap.createScaledBitmap(tmp, targetWidth, targetHeight, false);
        }

        // setHasAlpha exists from API 12 on; older devices instead get a view-sized ARGB_8888 copy
        // made pixel by pixel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            scratchBitmap.setHasAlpha(true);
        } else {
            Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            for (int t = 0; t < width; t++) {
                for (int j = 0; j < height; j++) {
                    newBitmap.setPixel(t, j, scratchBitmap.getPixel(t, j));
                }
            }
            scratchBitmap = newBitmap;
        }


        if (needDrawAgain) {
            int dx = 0;
            int dy = 0;
            // Centring offsets stay zero on an axis where the cover is at least as large as the
            // view. For example, a 400x300 view with a 200x100 target gives dx = 100 and dy = 100.
            if (width > scratchBitmap.getWidth()) {
                dx = (width - scratchBitmap.getWidth()) / 2;
            }
            if (height > scratchBitmap.getHeight()) {
                dy = (height - scratchBitmap.getHeight()) / 2;
            }

            Bitmap last = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            maskCanvas.setBitmap(last);
            Paint paint = new Paint();
            Xfermode old = paint.getXfermode();
            // CLEAR wipes the new bitmap to fully transparent, so the area around the centred
            // cover shows the children.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            maskCanvas.drawPaint(paint);
            // The normal mode is restored so the cover itself is drawn with ordinary blending.
            paint.setXfermode(old);

            maskCanvas.drawBitmap(scratchBitmap, dx, dy, paint);
            // maskCanvas already targets last, so later strokes land in the new cover once it
            // replaces scratchBitmap.
            scratchBitmap.recycle();
            scratchBitmap = last;

            generateScratchPoints(new Point(dx, dy));
        } else {
            generateScratchPoints(new Point(0, 0));
            // Binding again is needed because the pre-API-12 path may have swapped scratchBitmap
            // for a copy after maskCanvas was first bound at the top of this method.
            maskCanvas.setBitmap(scratchBitmap);
        }
    }

    /**
     * get the size.
     */
    private long getScratchSize() {
        // Counts sample points whose pixel is 0, meaning fully transparent after being erased; the
        // result ranges from 0 to the grid size.
        long result = 0;
        for (int i = 0; i < scratchPoints.size(); i++) {
            Point p = (Point) scratchPoints.get(i);
            if (scratchBitmap.getPixel(p.x, p.y) == 0) {
                result++;
            }
        }
        return result;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Children get the event first. The method returns true in every case, so this view keeps
        // the whole gesture even when disabled.
        super.dispatchTouchEvent(event);
        if (isEnabled()) {
            final int action = event.getAction();
            final int x = (int) event.getX();
            final int y = (int) event.getY();

            if (action == MotionEvent.ACTION_DOWN) {

                // Each press starts a new stroke, and later moves extend only this one.
                currentPath = new Path();
                currentPath.moveTo(x, y);
                paths.add(currentPath);

            } else if (action == MotionEvent.ACTION_MOVE) {
                // The whole path is drawn again on each move; repeating DST_IN over pixels already
                // at 0 leaves them at 0, so the redraw changes only the new segment.
                currentPath.lineTo(x, y);
                int position = paths.size() - 1;
                Path thisPath = (Path) paths.get(position);
                maskCanvas.drawPath(thisPath, strokePaint);
                maskCanvas.save();
                // Triggers a redraw so draw() paints the updated cover.
                invalidate();

            } else if (action == MotionEvent.ACTION_UP) {
                if (!finished) {
                    // The threshold uses integer division: with 66 points, 33 must be clear.
                    // Success hides the view and notifies the listener.
                    boolean caculatedResult = (scratchBitmap.getWidth() > 0 && scratchBitmap.getHeight() > 0)
                            && (getScratchSize() >= scratchPoints.size() / 2);
                    if (caculatedResult) {
                        finished = true;
                        setVisibility(View.GONE);
                        if (listener != null) {
                            listener.onScrapeFinish();
                        }
                    }
                }
            }

        }
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        // The cover is painted after super.draw, so it stays over the children until it is
        // scratched through or hidden.
        super.draw(canvas);
        if (scratchBitmap != null && coverVisible) {
            canvas.drawBitmap(scratchBitmap, 0, 0, null);
        }
    }

    public void hideCover() {
        // Only the flag changes here; the cover disappears at the next redraw.
        coverVisible = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the cover's pixels when the view leaves the window; a later size change or
        // reCreateCover builds a new one.
        if (scratchBitmap != null && !scratchBitmap.isRecycled()) {
            scratchBitmap.recycle();
            scratchBitmap = null;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        new StringBuilder("onSizeChanged w ").append(w).append(" h ").append(h);
        // Every size change rebuilds the cover and the grid, which discards earlier scratches.
        createCoverBitmap();
    }

    public void reCreateCover() {
        // Keeps any earlier target size, shows the cover again and redraws. finished is not reset,
        // so the listener does not fire a second time.
        coverVisible = true;
        createCoverBitmap();
        invalidate();
    }

    public void reCreateCover(int w, int h) {
        coverVisible = true;
        // Zero for both sizes keeps the cover at its own size; a positive pair scales the cover
        // and centres it in the view.
        targetWidth = w;
        targetHeight = h;
        createCoverBitmap();
        invalidate();
    }


    public void setCoverDrawable(BitmapDrawable draw) {
        // Must be set before the view is sized, because createCoverBitmap reads this drawable's
        // bitmap.
        coverDrawable = draw;
    }

    public void setOnScrapeListener(OnScrapeListener listener) {
        this.listener = listener;
    }


}
