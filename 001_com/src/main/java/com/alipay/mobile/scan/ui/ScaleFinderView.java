package com.alipay.mobile.scan.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.scan.util.ScanUtils;
import com.alipay.phone.scancode.R;

/**
 * Draws a shadow over everything outside the scan rect, corner bitmaps at its corners and, once a
 * scan type is set, a border. setCanDraw(false) leaves only super.draw. With a zoom listener set,
 * a two-finger pinch on it zooms the camera and a double tap reverts the zoom.
 */
public class ScaleFinderView extends View implements View.OnTouchListener
{
    private Paint paint;
    private Bitmap cornerLeftUp;
    private Bitmap cornerRightUp;
    private Bitmap cornerLeftDown;
    private Bitmap cornerRightDown;
    private int screenWidth;
    private int screenHeight;
    private int cornerSize;
    private int cornerInset;
    private int cornerColor;
    private int strokeWidth;
    private int defaultTop;
    private int defaultBottom;
    private int defaultLeft;
    private int defaultRight;
    private int finderLeft;
    private int finderRight;
    private int finderTop;
    private int finderBottom;
    /**
     * Package-visible so ScanRayView.onLayout can move the rect; setScanType(ALL) resets it to the
     * default box. All four stay zero until one of these runs.
     */
    int rectLeft;
    int rectRight;
    int rectTop;
    int rectBottom;
    private int shadowColor;
    /**
     * The screens that show and hide the finder with setVisibility never call setCanDraw, so it
     * starts true.
     */
    private boolean canDraw = true;
    private boolean scanTypeSet;
    private boolean showScanRect;
    private ZoomController zoomController;
    /**
     * Time of the last single ACTION_UP; 0 after a double tap, so a third quick tap starts a new
     * pair.
     */
    private long lastClickTime;
    /**
     * Finger distance when the pinch began; 0 means no baseline yet, and the first two-finger move
     * sets it.
     */
    private float lastFingerDistance;
    // Pixels of finger distance change per zoom step
    private int zoomStep = 30;

    public ScaleFinderView(Context context)
    {
        super(context);
        this.strokeWidth = 2;
        this.cornerColor = Color.parseColor("#108EE9");
        this.shadowColor = 1711276032;
        this.cornerSize = 118;
        this.cornerInset = 20;
        // initScreenSize must run before initLayout, which centers everything on the screen size.
        loadCornerBitmaps(context);
        initScreenSize(context);
        initPaint();
        initLayout(context);
    }

    public ScaleFinderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.strokeWidth = 2;
        this.cornerColor = Color.parseColor("#108EE9");
        this.shadowColor = 1711276032;
        this.cornerSize = 118;
        this.cornerInset = 20;
        // A color at attribute index 0 of the scan styleable replaces the shadow color; the two
        // styled constructors use different fallbacks.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.scan);
        this.shadowColor = typedArray.getColor(0, 1073741824);
        typedArray.recycle();
        loadCornerBitmaps(context);
        initScreenSize(context);
        initPaint();
        initLayout(context);
    }

    public ScaleFinderView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.strokeWidth = 2;
        this.cornerColor = Color.parseColor("#108EE9");
        this.shadowColor = 1711276032;
        this.cornerSize = 118;
        this.cornerInset = 20;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.scan);
        this.shadowColor = typedArray.getColor(0, -1778384896);
        typedArray.recycle();
        loadCornerBitmaps(context);
        initScreenSize(context);
        initPaint();
        initLayout(context);
        // Only this constructor shows corners and border by default; the other two wait for
        // setShowScanRect(true).
        this.showScanRect = true;
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    // Replaces every non-transparent pixel with the given color.
    private static Bitmap tintBitmap(Bitmap bitmap, int color)
    {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        int index = 0;
        for (int y = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++)
            {
                int pixel = bitmap.getPixel(x, y);
                // Only the value 0 is kept, so partly transparent edge pixels take the full color.
                // Tinting with 0 empties the bitmap for good.
                if (pixel != 0)
                    pixel = color;
                pixels[index] = pixel;
                index++;
            }
        }

        // A new bitmap is returned; the source bitmap is not recycled here.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private void initPaint()
    {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
    }

    private void initLayout(Context context)
    {
        // Starts invisible (4); ScanRayView.onLayout makes it visible once it aligns the rect.
        setVisibility(View.INVISIBLE);
        // The finder starts as a zero-size rect at the screen center.
        this.finderLeft = (this.finderRight = this.screenWidth / 2);
        this.finderTop = (this.finderBottom = this.screenHeight / 2);
        // Converted before the default box is derived. The box spans cornerSize px on each side of
        // the screen center, e.g. 354 px on a 1080-wide screen gives left 186 and right 894.
        this.cornerSize = ScanUtils.dpToPx(context, this.cornerSize);
        this.cornerInset = ScanUtils.dpToPx(context, this.cornerInset);
        this.defaultLeft = (this.screenWidth / 2 - this.cornerSize);
        this.defaultTop = (this.screenHeight / 2 - this.cornerSize);
        this.defaultRight = (this.screenWidth / 2 + this.cornerSize);
        this.defaultBottom = (this.screenHeight / 2 + this.cornerSize);
    }

    private void initScreenSize(Context context)
    {
        Display display = ((WindowManager)context.getSystemService("window")).getDefaultDisplay();
        this.screenWidth = display.getWidth();
        this.screenHeight = display.getHeight();
    }

    private void loadCornerBitmaps(Context context)
    {
        Resources resources = context.getResources();
        this.cornerLeftUp = BitmapFactory.decodeResource(resources, R.drawable.scan_aimingbox_lu);
        this.cornerRightUp = BitmapFactory.decodeResource(resources, R.drawable.scan_aimingbox_ru);
        this.cornerLeftDown = BitmapFactory.decodeResource(resources, R.drawable.scan_aimingbox_ld);
        this.cornerRightDown = BitmapFactory.decodeResource(resources, R.drawable.scan_aimingbox_rd);
    }

    @Override
    public void draw(Canvas canvas)
    {
        super.draw(canvas);
        if (this.canDraw)
        {
            // The drawn rect follows rect* on every frame, so moving it only needs a redraw.
            this.finderLeft = this.rectLeft;
            this.finderRight = this.rectRight;
            this.finderTop = this.rectTop;
            this.finderBottom = this.rectBottom;
            if (this.showScanRect)
            {
                // Reset to opaque because the shadow color set below leaves its own alpha on this
                // shared paint from the previous frame.
                this.paint.setAlpha(255);
                canvas.drawBitmap(this.cornerLeftUp, this.finderLeft, this.finderTop, this.paint);
                // The right and bottom corners are offset by their bitmap size so all four sit
                // inside the rect.
                canvas.drawBitmap(this.cornerRightUp, this.finderRight - this.cornerRightUp.getWidth(), this.finderTop, this.paint);
                canvas.drawBitmap(this.cornerLeftDown, this.finderLeft, this.finderBottom - this.cornerLeftDown.getHeight(), this.paint);
                canvas.drawBitmap(this.cornerRightDown, this.finderRight - this.cornerRightDown.getWidth(), this.finderBottom - this.cornerRightDown.getHeight(), this.paint);
            }
            this.paint.setColor(this.shadowColor);
            // Four bands: full width above and below, plus side strips between top and bottom,
            // leaving the rect itself uncovered.
            canvas.drawRect(0.0F, 0.0F, getWidth(), this.finderTop, this.paint);
            canvas.drawRect(0.0F, this.finderTop, this.finderLeft, this.finderBottom, this.paint);
            canvas.drawRect(this.finderRight, this.finderTop, getWidth(), this.finderBottom, this.paint);
            canvas.drawRect(0.0F, this.finderBottom, getWidth(), getHeight(), this.paint);
            if ((this.showScanRect) && (this.scanTypeSet) && (this.scanTypeSet))
            {
                // The border uses cornerColor, which setAngleColor does not change.
                this.paint.setColor(this.cornerColor);
                this.paint.setStrokeWidth(this.strokeWidth);
                canvas.drawLine(this.finderLeft, this.finderTop, this.finderRight, this.finderTop, this.paint);
                canvas.drawLine(this.finderLeft, this.finderBottom, this.finderRight, this.finderBottom, this.paint);
                canvas.drawLine(this.finderLeft, this.finderTop, this.finderLeft, this.finderBottom, this.paint);
                canvas.drawLine(this.finderRight, this.finderTop, this.finderRight, this.finderBottom, this.paint);
            }
        }
    }

    public int getAngleSize()
    {
        // Returns 0 when the corner bitmap failed to load.
        if (this.cornerLeftUp != null)
            return this.cornerLeftUp.getWidth();
        return 0;
    }

    public int getRectHeight()
    {
        // Zero before any rect is set.
        return this.rectBottom - this.rectTop;
    }

    public int getRectWidth()
    {
        return this.rectRight - this.rectLeft;
    }

    public void setAngleColor(int color)
    {
        // All four bitmaps must be non-null. Each call re-tints the current bitmaps, which works
        // because tinting only recolors nonzero pixels.
        this.cornerLeftUp = tintBitmap(this.cornerLeftUp, color);
        this.cornerRightUp = tintBitmap(this.cornerRightUp, color);
        this.cornerLeftDown = tintBitmap(this.cornerLeftDown, color);
        this.cornerRightDown = tintBitmap(this.cornerRightDown, color);
    }

    public void setCanDraw(boolean canDraw)
    {
        this.canDraw = canDraw;
    }

    public void setScanType(ScanType scanType)
    {
        // A null scanType throws NullPointerException. Only SCAN_MA (what the screens pass) sets
        // the rect and enables the border; other types change nothing.
        switch (scanType)
        {
        case SCAN_MA:
            this.scanTypeSet = true;
            this.rectLeft = this.defaultLeft;
            this.rectRight = this.defaultRight;
            this.rectTop = this.defaultTop;
            this.rectBottom = this.defaultBottom;
            return;
        default:
            return;
        }
    }

    public void setShadowColor(int shadowColor)
    {
        this.shadowColor = shadowColor;
    }

    public void setShowScanRect(boolean showScanRect)
    {
        this.showScanRect = showScanRect;
    }

    /**
     * Pinch zoom: from now on this view takes its own touches and reports them to the controller,
     * setZoom with the steps of a pinch and onScanStart on a double tap (which reverts the zoom).
     */
    public void setOnZoomOperatedListener(ZoomController zoomController)
    {
        this.zoomController = zoomController;
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Only events for this view are handled; returning false leaves others to process them.
        if (v != this)
            return false;
        // ACTION_UP also ends a pinch, so the distance baseline is cleared here.
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            this.lastFingerDistance = 0.0F;
            long now = System.currentTimeMillis();
            // Two releases less than 300 ms apart count as a double tap.
            if (now - this.lastClickTime < 300L)
            {
                if (this.zoomController != null)
                    this.zoomController.onScanStart();
                this.lastClickTime = 0L;
            }
            else
            {
                this.lastClickTime = now;
            }
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE)
        {
            // Moves with any other pointer count are not consumed.
            if (event.getPointerCount() != 2)
                return false;
            float dx = event.getX(0) - event.getX(1);
            float dy = event.getY(0) - event.getY(1);
            float distance = (float) Math.sqrt(dx * dx + dy * dy);
            // A baseline below 0.1 px is treated as unset, and this move's distance becomes it.
            if (this.lastFingerDistance < 0.1F)
            {
                this.lastFingerDistance = distance;
            }
            else
            {
                // The baseline is not moved, so each move reports the whole change since the pinch
                // began, in steps of zoomStep px (+95 px gives 3). Only 2 steps or more zoom.
                int rate = (int) (distance - this.lastFingerDistance) / this.zoomStep;
                if (Math.abs(rate) > 1 && this.zoomController != null)
                    this.zoomController.setZoom(rate);
            }
            return true;
        }
        // Any other action (down, pointer down/up) resets the baseline.
        this.lastFingerDistance = 0.0F;
        return true;
    }
}
