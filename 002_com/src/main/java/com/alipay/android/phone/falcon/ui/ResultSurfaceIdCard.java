/*
 * Draws a capture frame on a transparent surface placed above the window: corner marks of two bars
 * each around a box, and a translucent black shade over everything outside the box. setRatio needs
 * to run first. It measures the display and turns dp margins and the requested ratio into the box
 * corners x1, y1, x2, y2, plus bar thickness lineWidth and bar length Line_length. DrawResult
 * reads only those fields, ScreenWidth, ScreenHeight and the two Paint objects, and paints one
 * full frame on each call.
 */
package com.alipay.android.phone.falcon.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class ResultSurfaceIdCard extends SurfaceView implements
		SurfaceHolder.Callback {
	private int Line_length;
	private int lineWidth;
	private int leftViewWith;
	/**
	 * Alpha for the outer shade. It replaces the 0xa0 alpha of the colour set in the constructor
	 * and is applied again on every draw.
	 */
	private int bgAlpha = 0x3c;

	public int x1;
	public int x2;
	public int y1;
	public int y2;

	public boolean b_InPreview = true;

    private int WidthSpacePara=40;
    private int HeightSpacePara;

	private String lineColor = "#00AAEE";

	public int ScreenHeight;
	public int ScreenWidth;

	Paint mPaintGreen;
	Paint mPaintBlack;
	SurfaceHolder sh = null;

	public ResultSurfaceIdCard(Context context, AttributeSet attrs) {
		super(context, attrs);

		sh = this.getHolder();
		sh.addCallback(this);
		sh.setFormat(PixelFormat.UNKNOWN);

        sh.setFormat(PixelFormat.TRANSPARENT);
        // Unlike setZOrderMediaOverlay, this puts the surface above the window itself, so anything
        // painted here covers the window's views.
        setZOrderOnTop(true);

		// 动态获取手机的分辨率
		DisplayMetrics dm = this.getResources().getDisplayMetrics();
		// ScreenWidth always takes the longer display side until setRatio runs.
		if (dm.widthPixels > dm.heightPixels) {
			ScreenWidth = dm.widthPixels;
			ScreenHeight = dm.heightPixels;
		} else {
			ScreenWidth = dm.heightPixels;
			ScreenHeight = dm.widthPixels;
		}

		b_InPreview = true;

		mPaintGreen = new Paint();
		mPaintGreen.setStyle(Paint.Style.FILL);
		mPaintGreen.setAntiAlias(true);

		mPaintBlack = new Paint();
        mPaintBlack.setStyle(Paint.Style.FILL);
        mPaintBlack.setColor(0xa0000000);
        mPaintBlack.setAntiAlias(true);
        mPaintBlack.setAlpha(bgAlpha);

	}

    public void setWidthSpacePara(int width){
        WidthSpacePara = width;
    }

    public void setHeightSpacePara(int Height){
        HeightSpacePara = Height;
    }

    


	/**
	 * 设置宽高比
	 * @param ratio 宽高比
	 * @param leftWidth 左边遮挡的像素点宽度
	 * @param lineType 颜色，0为蓝色，1为白色
	 * @param screenOriention 是否为竖屏，1为竖屏，2为横屏
	 */
	public void setRatio(final float ratio, final int leftWidth,
			final int lineType, final int screenOriention) {

		DisplayMetrics dm = this.getResources().getDisplayMetrics();
		// With screenOriention 1, ScreenWidth always ends as the longer side. Any other value
		// keeps the display's current width and height.
		if(screenOriention == 1 && dm.widthPixels <= dm.heightPixels){
			ScreenWidth = dm.heightPixels;
			ScreenHeight = dm.widthPixels;
		}else{
			ScreenWidth = dm.widthPixels;
			ScreenHeight = dm.heightPixels;
		}

		if (lineType == 0) {
			lineColor = "#00AAEE";
            // HeightSpacePara is 45 dp for either lineType, so only the colour differs between the
            // two.
            HeightSpacePara = 45;
		} else {
			lineColor = "#ffffff";
            HeightSpacePara = 45;
		}
        
		mPaintGreen.setColor(Color.parseColor(lineColor));
        
        float px = getContext().getResources().getDisplayMetrics().density;
        
		// 宽高比
		float screenRetio = 1.0f * ScreenWidth / ScreenHeight;
		// Below 1.6, the margins become a twentieth of the width and a twenty-fifth of the height,
		// divided by density so that multiplying by px below restores pixels. For example,
		// 1600x1200 at density 2 gives WidthSpacePara 40 and pw 160, a tenth of the width.
		if (screenRetio < 1.6) {
			WidthSpacePara = (int) (ScreenWidth / 20f / px);
			HeightSpacePara = (int) (ScreenHeight / 25f / px);
		}
        
        leftViewWith = (int) (leftWidth * px + 0.5f);
        int pw = (int) (WidthSpacePara * 2 * px + 0.5f);
        int ph = (int) (HeightSpacePara * 2 * px + 0.5f);
        float deviceWithRatio = ScreenWidth - pw - leftViewWith;
        float deviceHeightRatio = ScreenHeight - ph;
        int imgWidth;
        int imgHeight;
        // Both branches fit the largest box of the ratio into the free area, switching sides when
        // the first choice overflows. For example, landscape 1920x1080 at density 3 with margins
        // 40 and 45 and ratio 1.58 leaves 1680 by 810. A box 1680 wide would need 1063 high, so
        // height decides and the box is 1279 by 810.
        if (screenOriention == 1) {//竖屏
            imgHeight = (int) (deviceHeightRatio);
            imgWidth = (int) (deviceHeightRatio / ratio);
            if (!(deviceWithRatio > deviceHeightRatio / ratio)) {
                imgWidth = (int) (deviceWithRatio);
                imgHeight = (int) (deviceWithRatio * ratio);
            }
        } else {//横屏
            imgWidth = (int) (deviceWithRatio);
            imgHeight = (int) (deviceWithRatio / ratio);
            if (!(deviceHeightRatio > deviceWithRatio / ratio)) {
                imgHeight = (int) (deviceHeightRatio);
                imgWidth = (int) (deviceHeightRatio * ratio);
            }
        }
        
        // That example centres to x1 = 320, x2 = 1600, y1 = 135 and y2 = 945.
        x1 = leftViewWith + (ScreenWidth - imgWidth - leftViewWith) / 2;
        x2 = (ScreenWidth - (ScreenWidth - imgWidth - leftViewWith) / 2);
        y1 = (ScreenHeight - imgHeight) / 2;
        y2 = (ScreenHeight - (ScreenHeight - imgHeight) / 2);
        
        lineWidth = (int)(3* px);
        Line_length = (int)(8* px);
        
        // Bars are lineWidth thick (3 dp, or 9 px at density 3) and one sixth of the shorter box
        // side long: min(1280/6, 810/6) = 135.
        Line_length = (x2-x1)/6;
        int temp = (y2-y1)/6;
        Line_length = Math.min(Line_length, temp);


	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		b_InPreview = true;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	public void DrawResult(int lineType) {
        if (this.getWindowVisibility() != this.VISIBLE) {
            return;
        }
        if (null == sh.getSurface()
                || false == sh.getSurface().isValid()) {
            return;
        }
        Canvas canvas = sh.lockCanvas();
        if (null == canvas) {
            return;
        }

        // The final CLEAR leaves the whole buffer transparent, so the box interior shows whatever
        // lies beneath the surface.
        canvas.drawColor(0x000000, PorterDuff.Mode.CLEAR);
        canvas.drawColor(0xFF000000);
        canvas.drawColor(0x000000, PorterDuff.Mode.CLEAR);

        // Each corner gets two bars starting at the corner point. One runs Line_length along the
        // horizontal edge and is lineWidth deep, and the other is lineWidth wide and runs
        // Line_length along the vertical edge. The bars lie inside the box, so the shade drawn
        // later never covers them.
        canvas.drawRect(x1, y1, (x1 + Line_length) ,
                (y1 + lineWidth), mPaintGreen);
        canvas.drawRect(x1, y1, (x1 + lineWidth) ,
                (y1 + Line_length), mPaintGreen);
        canvas.drawRect(x2, y1, (x2 - Line_length),
                (y1 + lineWidth), mPaintGreen);
        canvas.drawRect(x2, y1, (x2 - lineWidth),
                (y1 + Line_length), mPaintGreen);
        canvas.drawRect(x1, y2, (x1 + Line_length),
                (y2 - lineWidth), mPaintGreen);
        canvas.drawRect(x1, y2, (x1 + lineWidth),
                (y2 - Line_length), mPaintGreen);
        canvas.drawRect(x2, y2, (x2 - Line_length),
                (y2 - lineWidth), mPaintGreen);
        canvas.drawRect(x2, y2, (x2 - lineWidth),
                (y2 - Line_length), mPaintGreen);

        /************************框外灰色区域**************************/
        mPaintBlack.setAlpha(bgAlpha);
        // The four shade rects tile everything outside the box without overlapping, so the shade
        // alpha is uniform. They are a full-width band above y1, the strips left of x1 and right
        // of x2 between y1 and y2, and a full-width band below y2.
        canvas.drawRect(0, 0, (ScreenWidth) ,
                y1 , mPaintBlack);
        canvas.drawRect(0, y1, x1 , y2 , mPaintBlack);
        canvas.drawRect(x2, y1, (ScreenWidth), y2 , mPaintBlack);
        canvas.drawRect(0, y2, ScreenWidth , ScreenHeight , mPaintBlack);
        /************************框外灰色区域***********************/

        sh.unlockCanvasAndPost(canvas);
	}
}
