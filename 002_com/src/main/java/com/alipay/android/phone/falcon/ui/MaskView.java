/*
 * Draws a translucent dimming layer with a clear rounded box and a coloured rim onto its own
 * transparent surface, which sits as a media overlay above another surface in the window. setRatio
 * needs to run before drawing, since until then the box corners and lineWidth are all zero. It
 * measures the display, applies density-scaled margins and the requested aspect ratio, and stores
 * the box corners in x1, y1, x2, y2. DrawResult reads those fields and the two shared Paint
 * objects to render one frame, and changeBackground and changeLineColor update a Paint and redraw
 * at once.
 */
package com.alipay.android.phone.falcon.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 自定义View
 * 此类中重点说明三个写参数取值：
 *      WidthSpacePara  rect左右的空白控制距离合数
 *      HeightSpacePara rect上下控制空比
 *      bgAlpha 背景透明度
 */
public class MaskView extends SurfaceView implements
	SurfaceHolder.Callback {

    private int Line_length;
    private int lineWidth;
    private int leftViewWith;
    /**
     * Alpha for the dim layer outside the box. The constructor applies it over black, and
     * changeBackground replaces it.
     */
    private int bgAlpha = 0x99;

    public int x1;
    public int x2;
    public int y1;
    public int y2;

    public boolean b_InPreview = true;

    /**
     * Side margin in dp, which setRatio doubles and scales by density. HeightSpacePara is the
     * vertical counterpart and stays 0 unless it is set or setRatio's aspect test replaces both.
     */
    private int WidthSpacePara=40;
    private int HeightSpacePara;

    private String lineColor = "#00AAEE";

    public int ScreenHeight;
    public int ScreenWidth;

    Paint mPaintGreen;
    Paint mPaintBlack;
    SurfaceHolder sh = null;

    public MaskView(Context context, AttributeSet attrs) {
	super(context, attrs);

	sh = this.getHolder();
	sh.addCallback(this);
	sh.setFormat(PixelFormat.UNKNOWN);

	sh.setFormat(PixelFormat.TRANSPARENT);
	// Places this surface above another SurfaceView in the same window, such as a preview, but
	// below the window's own views. With the transparent format set just before, any pixels left
	// clear let that surface show through.
	this.setZOrderMediaOverlay(true);

	// 动态获取手机的分辨率
	DisplayMetrics dm = this.getResources().getDisplayMetrics();
	// ScreenWidth always takes the longer display side, whatever the current rotation.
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
	// Colour 0 followed by alpha 0x99 leaves black RGB at alpha 0x99, a translucent dimming
	// colour.
	mPaintBlack.setColor(0x00000000);
	mPaintBlack.setAntiAlias(true);
	mPaintBlack.setAlpha(bgAlpha);
    }

    public void setWidthSpacePara(int width){
        WidthSpacePara = width;
    }

    public void setHeightSpacePara(int Height){
        HeightSpacePara = Height;
    }



    public void changeBackground(int alpha,int color){

	// setAlpha runs after setColor, so the alpha argument overrides any alpha carried in color.
	mPaintBlack.setColor(color);
	mPaintBlack.setAlpha(alpha);
	DrawResult(2);
    }

    public void changeLineColor(int color){
	mPaintGreen.setColor(color);
	DrawResult(2);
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
		// keeps the width and height as the display currently reports them.
		if(screenOriention == 1 && dm.widthPixels <= dm.heightPixels){
			ScreenWidth = dm.heightPixels;
			ScreenHeight = dm.widthPixels;
		}else{
			ScreenWidth = dm.widthPixels;
			ScreenHeight = dm.heightPixels;
		}

		if (lineType == 0) {
			lineColor = "#108ee9";
		} else {
			lineColor = "#ffffff";
		}

		mPaintGreen.setColor(Color.parseColor(lineColor));

		float px = getContext().getResources().getDisplayMetrics().density;

		// 宽高比
		float screenRetio = 1.0f * ScreenWidth / ScreenHeight;
		// Below 1.6, the margins become a twentieth of the width and a twenty-fifth of the height,
		// and these pixel values are still multiplied by density below. For example, 1600x1200 at
		// density 2 gives WidthSpacePara 80, so pw = 320.
		if (screenRetio < 1.6) {
			WidthSpacePara = (int) (ScreenWidth / 20f);
			HeightSpacePara = (int) (ScreenHeight / 25f);
		}

		leftViewWith = (int) (leftWidth * px + 0.5f);

		int pw = (int) (WidthSpacePara * 2 * px + 0.5f);
		int ph = (int) (HeightSpacePara * 2 * px + 0.5f);
		float deviceWithRatio = ScreenWidth - pw - leftViewWith;
		float deviceHeightRatio = ScreenHeight - ph;
		int imgWidth;
		int imgHeight;
		// Both branches fit the largest box of the given ratio into the free area. Portrait treats
		// ratio as height over width and landscape as width over height, and each switches to the
		// other side when the first choice overflows. For example, landscape 1920x1080 at density
		// 3 with margins 40 and 0 and ratio 1.58 gives 1680 wide and 1063 high, which fits under
		// 1080.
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

		// x1 and x2 centre the box in the space right of leftViewWith, and y1 and y2 centre it
		// vertically. For the example above, x1 = 120, x2 = 1800, y1 = 8 and y2 = 1072.
		x1 = leftViewWith + (ScreenWidth - imgWidth - leftViewWith) / 2;
		x2 = (ScreenWidth - (ScreenWidth - imgWidth - leftViewWith) / 2);
		y1 = (ScreenHeight - imgHeight) / 2;
		y2 = (ScreenHeight - (ScreenHeight - imgHeight) / 2);

	    lineWidth = (int)(3* px);
	    Line_length = (int)(8* px);

	    // Line_length ends as one sixth of the shorter box side, for example min(1680/6, 1063/6) =
	    // 177.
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

    /**
     * 绘制边框
     */
    public void DrawResult(int lineType) {
	// Nothing is drawn while the window is hidden or while the surface is missing or invalid, so
	// early calls return quietly.
	if (this.getWindowVisibility() == this.VISIBLE) {

	    if (null == sh.getSurface()
		    || false == sh.getSurface().isValid())
		return;

		Canvas canvas = sh.lockCanvas();
		if (null == canvas)
			return;

		// Clearing first keeps the box interior, which nothing else paints, transparent instead of
		// holding old buffer contents.
		canvas.drawColor(0, PorterDuff.Mode.CLEAR);


	    Path path = new Path();
	    path.addRoundRect(new RectF(x1, y1, x2, y2), 30, 30, Path.Direction.CCW);
	    canvas.save();
	    // With a DIFFERENCE clip, the dim colour and the rim fill land only outside the rounded
	    // box. The rim rect is grown by lineWidth on every side, so only a band about lineWidth
	    // thick shows, and both shapes use a 30 px corner radius.
	    canvas.clipPath(path, Region.Op.DIFFERENCE);
	    canvas.drawColor(mPaintBlack.getColor());
	    mPaintGreen.setStrokeWidth(lineWidth);

	    canvas.drawRoundRect(new RectF(x1-lineWidth, y1-lineWidth, x2+lineWidth, y2+lineWidth), 30, 30, mPaintGreen);

	    canvas.restore();
	    sh.unlockCanvasAndPost(canvas);
	}
    }

}
