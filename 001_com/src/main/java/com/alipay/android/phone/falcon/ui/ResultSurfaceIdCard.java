/*
 * Transparent surface view, drawn above its window, that frames a target rectangle. setRatio
 * computes the corners (x1,y1)-(x2,y2) from the display size, a shape ratio, a left panel width
 * and the orientation. DrawResult then paints an L-shaped bracket at each corner and dims
 * everything outside the rectangle. Until setRatio runs, the corners and bracket sizes are 0 and
 * the bracket paint keeps its default colour. DrawResult reads these fields, so setRatio must come
 * first.
 */
package com.alipay.android.phone.falcon.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

@SuppressWarnings("NewApi")
public class ResultSurfaceIdCard extends SurfaceView implements SurfaceHolder.Callback {
    SurfaceHolder surfaceHolder = null;

    Paint mPaintGreen, mPaintBlack;
    private String lineColor;
    private int lineWidth;
    /**
     * Left/top and right/bottom corners of the target rectangle in pixels, set by setRatio.
     */
    public int x1, y1, x2, y2;
    /**
     * Length of each bracket arm in pixels, capped by setRatio at a sixth of the rectangle's
     * shorter side.
     */
    private int Line_length;

    public int ScreenWidth, ScreenHeight;
    /**
     * Vertical margin in dp above and below the rectangle; setRatio always overwrites it.
     */
    private int HeightSpacePara;
    private int WidthSpacePara;
    private int leftViewWith;

    /**
     * Alpha (0-255) of the dim overlay; 60 is about 24% opacity.
     */
    private int bgAlpha;
    public boolean b_InPreview;

    public ResultSurfaceIdCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        b_InPreview = true;
        lineColor = "#00AAEE";
        bgAlpha = 60;

        WidthSpacePara = 40;
        surfaceHolder = this.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setFormat(PixelFormat.UNKNOWN);
        // The transparent format lets the views beneath show through the areas DrawResult clears.
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
        this.setZOrderOnTop(true);
        DisplayMetrics display = getResources().getDisplayMetrics();
        // Keeps the longer display side as width in either orientation; e.g. 1080x1920 gives
        // ScreenWidth 1920 and ScreenHeight 1080.
        if (display.widthPixels > display.heightPixels) {
            ScreenWidth = display.widthPixels;
            ScreenHeight = display.heightPixels;
        } else {
            ScreenWidth = display.heightPixels;
            ScreenHeight = display.widthPixels;
        }

        b_InPreview = true;

        mPaintGreen = new Paint();
        mPaintGreen.setStyle(Paint.Style.FILL);
        mPaintGreen.setAntiAlias(true);

        mPaintBlack = new Paint();
        mPaintBlack.setStyle(Paint.Style.FILL);
        mPaintBlack.setColor(0xA0000000);
        mPaintBlack.setAntiAlias(true);
        // This replaces the 0xA0 alpha from setColor, so the overlay is drawn at bgAlpha.
        mPaintBlack.setAlpha(bgAlpha);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public void DrawResult(int state) {
        SurfaceHolder localHolder = surfaceHolder;
        // Drawing needs a visible view and a valid surface; otherwise lockCanvas would have
        // nothing to lock.
        if (this.getWindowVisibility() != View.VISIBLE || localHolder.getSurface() == null || !localHolder.getSurface().isValid()) {
            return;
        }
        // A null canvas means nothing is drawn and there is no lock to release.
        Canvas canvas = localHolder.lockCanvas();
        if (canvas != null) {
            // Clearing first removes the previous frame, since each call redraws everything.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.drawColor(Color.BLACK);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // Eight bars make four brackets: each corner gets one horizontal and one vertical bar,
            // lineWidth thick and Line_length long, running from the corner into the rectangle.
            canvas.drawRect(x1, y1, x1 + Line_length, y1 + lineWidth, mPaintGreen);
            canvas.drawRect(x1, y1, x1 + lineWidth, y1 + Line_length, mPaintGreen);
            canvas.drawRect(x2, y1, x2 - Line_length, y1 + lineWidth, mPaintGreen);
            canvas.drawRect(x2, y1, x2 - lineWidth, y1 + Line_length, mPaintGreen);
            canvas.drawRect(x1, y2, x1 + Line_length, y2 - lineWidth, mPaintGreen);
            canvas.drawRect(x1, y2, x1 + lineWidth, y2 - Line_length, mPaintGreen);
            canvas.drawRect(x2, y2, x2 - Line_length, y2 - lineWidth, mPaintGreen);
            canvas.drawRect(x2, y2, x2 - lineWidth, y2 - Line_length, mPaintGreen);
            mPaintBlack.setAlpha(bgAlpha);
            // Top, left, right and bottom bands dim everything outside the rectangle while leaving
            // its inside clear.
            canvas.drawRect(0, 0, ScreenWidth, y1, mPaintBlack);
            canvas.drawRect(0, y1, x1, y2, mPaintBlack);
            canvas.drawRect(x2, y1, ScreenWidth, y2, mPaintBlack);
            canvas.drawRect(0, y2, ScreenWidth, ScreenHeight, mPaintBlack);

            // Pairs with the successful lockCanvas above and shows the frame.
            localHolder.unlockCanvasAndPost(canvas);

        }
    }

    /**
     * setRatio always overwrites this value.
     */
    public void setHeightSpacePara(int a){
        HeightSpacePara = a;
    }

    /**
     * setRatio overwrites this value only when the screen ratio is below 1.6.
     */
    public void setWidthSpacePara(int a){
        WidthSpacePara = a;
    }

    /**
     * In portrait the rectangle is f times as tall as it is wide; otherwise it is f times as wide
     * as it is tall. It is the largest such rectangle that fits inside the margins and to the
     * right of a left panel leftViewW dp wide.
     */
    public void setRatio(float f, int leftViewW, int kind, int orientation) {
        DisplayMetrics display = getResources().getDisplayMetrics();
        if (orientation == Configuration.ORIENTATION_PORTRAIT && display.widthPixels <= display.heightPixels) {
            ScreenWidth = display.heightPixels;
            ScreenHeight = display.widthPixels;
        } else {
            ScreenWidth = display.widthPixels;
            ScreenHeight = display.heightPixels;
        }

        // kind 0 selects the blue bracket colour and any other value white; both use a 45 dp
        // vertical margin.
        if (kind == 0) {
            lineColor = "#00AAEE";
            HeightSpacePara = 45;
        } else {
            lineColor = "#ffffff";
            HeightSpacePara = 45;
        }
        mPaintGreen.setColor(Color.parseColor(lineColor));
        float density = getContext().getResources().getDisplayMetrics().density;
        // Below 16:10 the margins scale with the screen instead; e.g. 1280x960 at density 2 (ratio
        // 1.33) gives 32 dp and 19 dp, while 1920x1080 (ratio 1.78) keeps the fixed margins.
        if (1.0f * ScreenWidth / ScreenHeight < 1.6) {
            WidthSpacePara = (int)(1.0f * ScreenWidth / 20 / density);
            HeightSpacePara = (int)(1.0f * ScreenHeight / 25 / density);
        }
        // Converts dp to pixels, rounding to the nearest whole pixel through the +0.5 before
        // truncation.
        leftViewWith = (int) (leftViewW * density + 0.5f);
        int horiW = (int) (2 * WidthSpacePara * density + 0.5f);
        int verticalW = (int) (2 * HeightSpacePara * density + 0.5f);
        // Space left for the rectangle after both side margins and the left panel.
        float max_width = ScreenWidth - horiW - leftViewWith;
        float max_height = ScreenHeight - verticalW;
        int paint_width, paint_height;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (max_width > max_height / f) {
                paint_height = (int) max_height;
                paint_width = (int) (max_height / f);
            } else {
                paint_width = (int) max_width;
                paint_height = (int) (max_width * f);
            }
        } else {
            // E.g. landscape with f=1.58 and 1000x600 free: 600 > 1000/1.58≈633 is false, so the
            // height is limited to 600 and the width becomes 948.
            if (max_height > max_width / f) {
                paint_width = (int) max_width;
                paint_height = (int) (max_width / f);
            } else {
                paint_height = (int) max_height;
                paint_width = (int) (max_height * f);
            }
        }
        // Centres the rectangle horizontally in the space right of the panel and vertically on the
        // screen; integer division can make the width 1 px larger than paint_width.
        x1 = leftViewWith + (ScreenWidth - paint_width - leftViewWith) / 2;
        x2 = ScreenWidth - (ScreenWidth - paint_width - leftViewWith) / 2;
        y1 = (ScreenHeight - paint_height) / 2;
        y2 = ScreenHeight - (ScreenHeight - paint_height) / 2;
        lineWidth = (int) (3 * density);
        Line_length = (int) (8 * density);
        // E.g. a 948x600 rectangle gives min(158, 100) = 100 px arms.
        Line_length = (x2 - x1) / 6;
        int mm = (y2 - y1) / 6;
        Line_length = (Line_length > mm) ? mm : Line_length;
    }

    @Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override public void surfaceCreated(SurfaceHolder holder) {
        // The surface callbacks only reset this flag; drawing happens when DrawResult is called.
        b_InPreview = true;

    }

    @Override public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
