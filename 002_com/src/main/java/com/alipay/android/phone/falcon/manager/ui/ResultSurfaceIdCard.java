/*
 * Draws a framing overlay on a transparent surface placed above other media surfaces: a dimmed
 * mask around a clear box, with an L-shaped bar at each box corner. setRatio derives the box
 * bounds x1, y1, x2, y2, the bar size and the corner color from screen size, density, a box ratio,
 * a left margin and orientation. DrawResult then paints one frame from those fields. Until
 * setRatio has run, every bound is zero and the mask covers the whole screen.
 */
package com.alipay.android.phone.falcon.manager.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff.Mode;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class ResultSurfaceIdCard extends SurfaceView implements SurfaceHolder.Callback {
    SurfaceHolder sh = null;
    Paint mPaintGreen;
    Paint mPaintBlack;

    private int bgAlpha = 160;
    public boolean b_InPreview = true;

    public int ScreenWidth;
    public int ScreenHeight;
    public int x1, y1, x2, y2;
    private int lineWidth;
    private int Line_length;
    private String lineColor = "#00AAEE";
    private int WidthSpacePara;
    private int HeightSpacePara;
    /**
     * horizontal offset of the display area
     */
    private int leftViewWith;

    public ResultSurfaceIdCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        WidthSpacePara = 40;
        sh = this.getHolder();
        sh.addCallback(this);
        sh.setFormat(PixelFormat.UNKNOWN);
        sh.setFormat(PixelFormat.TRANSPARENT);
        this.setZOrderMediaOverlay(true);
        mPaintGreen = new Paint();
        mPaintGreen.setStyle(Paint.Style.FILL);
        mPaintGreen.setAntiAlias(true);

        mPaintBlack = new Paint();
        mPaintBlack.setStyle(Paint.Style.FILL);
        mPaintBlack.setColor(0xa0000000);
        mPaintBlack.setAntiAlias(true);
        mPaintBlack.setAlpha(bgAlpha);

        // The screen size is stored with the longer side as ScreenWidth, whatever the current
        // orientation. setRatio sets it again.
        DisplayMetrics outMetrics = this.getResources().getDisplayMetrics();
        if (outMetrics.widthPixels > outMetrics.heightPixels) {
            ScreenWidth = outMetrics.widthPixels;
            ScreenHeight = outMetrics.heightPixels;
        } else {
            ScreenWidth = outMetrics.heightPixels;
            ScreenHeight = outMetrics.widthPixels;
        }
        b_InPreview = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        b_InPreview = true;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    public void DrawResult(int type) {
        if ( getWindowVisibility() != View.VISIBLE ) {
            return;
        }
        if ( sh.getSurface() == null ) {
            return;
        }

        if ( !sh.getSurface().isValid() ) {
            return;
        }

        Canvas canvas = sh.lockCanvas();
        if ( canvas != null ) {
            // Clearing first removes the previous frame's marks, and the black fill is cleared
            // again right away.
            canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
            canvas.drawColor(Color.BLACK);
            canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
            // Each corner is two bars drawn inward from the box corner. One runs Line_length along
            // the top or bottom edge and the other runs along the side, both lineWidth thick.
            canvas.drawRect(x1, y1, x1 + Line_length, y1 + lineWidth, mPaintGreen);
            canvas.drawRect(x1, y1, x1 + lineWidth, y1 + Line_length, mPaintGreen);

            //Right Top
            canvas.drawRect(x2, y1, x2 - Line_length, y1 + lineWidth, mPaintGreen);
            canvas.drawRect(x2, y1, x2 - lineWidth, y1 + Line_length, mPaintGreen);

            //Left Bottom
            canvas.drawRect(x1, y2, x1 + Line_length, y2 - lineWidth, mPaintGreen);
            canvas.drawRect(x1, y2, x1 + lineWidth, y2 - Line_length, mPaintGreen);

            //Right Bottom
            canvas.drawRect(x2, y2, x2 - Line_length, y2 - lineWidth, mPaintGreen);
            canvas.drawRect(x2, y2, x2 - lineWidth, y2 - Line_length, mPaintGreen);

            // The mask alpha is reset to bgAlpha (160 unless changeBackground gave another) on
            // every frame, whatever alpha the mask color carried.
            mPaintBlack.setAlpha(bgAlpha);
            // These four bands cover everything outside the box: full-width strips above y1 and
            // below y2, plus the strips left of x1 and right of x2 between them.
            canvas.drawRect(0, 0, ScreenWidth, y1, mPaintBlack);
            canvas.drawRect(0, y1, x1, y2, mPaintBlack);
            canvas.drawRect(x2, y1, ScreenWidth, y2, mPaintBlack);
            canvas.drawRect(0, y2, ScreenWidth, ScreenHeight, mPaintBlack);

            sh.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Ratio is height over width when orientation is 1, and width over height otherwise.
     * content_width, in dp, is reserved at the left of the screen.
     */
    public void setRatio(float ratio, int content_width, int color, int orientation) {
        DisplayMetrics outMetrics = this.getResources().getDisplayMetrics();
        if (orientation == 1
                && outMetrics.widthPixels <= outMetrics.heightPixels) {
            ScreenWidth = outMetrics.heightPixels;
            ScreenHeight = outMetrics.widthPixels;
        } else {
            ScreenWidth = outMetrics.widthPixels;
            ScreenHeight = outMetrics.heightPixels;
        }

        if (color == 0) {
            lineColor = "#00AAEE";
            HeightSpacePara = 45;
        } else {
            lineColor = "#ffffff";
            HeightSpacePara = 45;
        }
        mPaintGreen.setColor(Color.parseColor(lineColor));
        float density = this.getContext().getResources().getDisplayMetrics().density;

        // Below a 1.6 aspect, margins follow the screen instead. For 1024x768 they are 51 and 30
        // pixels, kept in dp here because they are multiplied by density below.
        if (((float) ScreenWidth * 1.0f / ScreenHeight) < 1.6) {
            WidthSpacePara = (int) ((float) ScreenWidth / 20f / density);
            HeightSpacePara = (int) ((float) ScreenHeight / 25f / density);
        }
        leftViewWith = (int) (content_width * density + 0.5f); // left view width
        // Example: 1920x1080, density 3, content_width 0, orientation 0, ratio 1.58, margins 40
        // and 45 dp. Then expect_width = 1920 - 240 = 1680 and expect_height = 1080 - 270 = 810.
        int expect_width =
                ScreenWidth - ((int) (2 * WidthSpacePara * density + 0.5f)) - leftViewWith;
        int expect_height = ScreenHeight - ((int) (2 * HeightSpacePara * density + 0.5f));
        int boxW = 0;
        int boxH = 0;
        // fit the display box into the available area
        if (orientation == 1) {
            float r1 = expect_height / ratio;
            if (expect_width > r1) {
                boxW = (int) r1;
                boxH = expect_height;
            } else {
                boxW = expect_width;
                boxH = (int) (expect_width * ratio);
            }
        } else {
            // In the example, r1 = 1680 / 1.58 ≈ 1063, which is more than 810, so the height
            // limits the box: boxW = (int) (810 * 1.58) = 1279 and boxH = 810.
            float r1 = expect_width / ratio;
            if (expect_height > r1) {
                boxW = expect_width;
                boxH = (int) r1;
            } else {
                boxW = (int) (expect_height * ratio);
                boxH = expect_height;
            }
        }

        // x1,y1,x2,y2 : point for display box, x - width; y - height
        x1 = leftViewWith + (ScreenWidth - boxW - leftViewWith) / 2; // left view width
        // Integer halving splits the leftover space. In the example, x1 = 641 / 2 = 320 and x2 =
        // 1600, so the drawn box is 1280 wide, one pixel more than boxW because the leftover is
        // odd. y1 = 135 and y2 = 945.
        x2 = ScreenWidth - ((ScreenWidth - boxW - leftViewWith) / 2);
        y1 = (ScreenHeight - boxH) / 2;
        y2 = ScreenHeight - ((ScreenHeight - boxH) / 2);
        lineWidth = (int) (3 * density);
        Line_length = (int) (8 * density);

        // corner length: a sixth of the shorter box side
        Line_length = (y2 - y1) / 6;
        // In the example, (945 - 135) / 6 = 135 and 1280 / 6 = 213, so the corners are 135 px long
        // and 9 px thick.
        int Line_length2 = (x2 - x1) / 6;
        Line_length = Line_length > Line_length2 ? Line_length2 : Line_length;
    }

    /**
     * setColor replaces the paint's alpha with the color's own, so the alpha is applied afterwards
     * and kept in bgAlpha for later frames. The repaint is subject to DrawResult's visibility
     * checks.
     */
    public void changeBackground(int alpha, int color) {
        mPaintBlack.setColor(color);
        bgAlpha = alpha;
        mPaintBlack.setAlpha(alpha);
        DrawResult(2);
    }

    /**
     * Takes dp. The next setRatio reads it, but replaces it when the screen aspect is below 1.6.
     */
    public void setWidthSpacePara(int Para) {
        WidthSpacePara = Para;
    }

    public void setHeightSpacePara(int Para) {
        HeightSpacePara = Para;
    }

}
