/*
 * Draws a dimmed overlay with a clear rounded box and a coloured rim, plus a solid white band
 * across the lower part of the screen. setRatio fixes the geometry: ScreenWidth becomes the
 * shorter display side and ScreenHeight 70% of the longer side. The box spans that width less
 * leftWidth and 20 dp each side, and sits centred in the upper 70% band. DrawResult uses those
 * fields and the two Paint objects to render a frame, and changeBackground and changeLineColor
 * edit a Paint and redraw at once.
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
public class PortraitMaskView extends SurfaceView implements
    SurfaceHolder.Callback {

  private int Line_length;
  private int lineWidth;
  private int leftViewWith;
  /**
   * Alpha 77 for the dim layer, which the constructor applies over black.
   */
  private int bgAlpha = 77;
  /**
   * screenWidth and screenHeight keep the full display size, while ScreenWidth and ScreenHeight
   * hold the drawing bounds that setRatio shrinks.
   */
  public int screenHeight;
  public int screenWidth;

  public int x1;
  public int x2;
  public int y1;
  public int y2;

  public boolean b_InPreview = true;

  private int WidthSpacePara = 40;
  private int HeightSpacePara;

  private String lineColor = "#108ee9";

  public int ScreenHeight;
  public int ScreenWidth;

  Paint mPaintGreen;
  Paint mPaintBlack;
  SurfaceHolder sh = null;

  public PortraitMaskView(Context context, AttributeSet attrs) {
    super(context, attrs);

    sh = this.getHolder();
    sh.addCallback(this);
    sh.setFormat(PixelFormat.UNKNOWN);

    sh.setFormat(PixelFormat.TRANSPARENT);
    this.setZOrderMediaOverlay(true);

    // 动态获取手机的分辨率
    DisplayMetrics dm = this.getResources().getDisplayMetrics();
    if (dm.widthPixels > dm.heightPixels) {
      ScreenWidth = dm.widthPixels;
      ScreenHeight = dm.heightPixels;
    } else {
      ScreenWidth = dm.heightPixels;
      ScreenHeight = dm.widthPixels;
    }

    // Until setRatio runs, both pairs hold the longer side as width and the shorter side as
    // height.
    this.screenHeight = ScreenHeight;
    this.screenWidth = ScreenWidth;

    b_InPreview = true;

    mPaintGreen = new Paint();
    mPaintGreen.setStyle(Paint.Style.FILL);
    mPaintGreen.setAntiAlias(true);

    mPaintBlack = new Paint();
    mPaintBlack.setStyle(Paint.Style.FILL);
    mPaintBlack.setColor(0x00000000);
    mPaintBlack.setAntiAlias(true);
    mPaintBlack.setAlpha(bgAlpha);
  }

  public void setWidthSpacePara(int width) {
    WidthSpacePara = width;
  }

  public void setHeightSpacePara(int Height) {
    HeightSpacePara = Height;
  }

  public void changeBackground(int alpha, int color){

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
   *
   * @param ratio 宽高比
   * @param leftWidth 左边遮挡的像素点宽度
   * @param lineType 颜色，0为蓝色，1为白色
   */
  public void setRatio(final float ratio, final int leftWidth,
      final int lineType) {
    // 动态获取手机的分辨率
    DisplayMetrics dm = this.getResources().getDisplayMetrics();
    // In either branch ScreenWidth is the shorter side and ScreenHeight is 70% of the longer side.
    // For example, 1080x1920 gives 1080 and 1344, while screenHeight keeps 1920.
    if (dm.heightPixels > dm.widthPixels) {
      ScreenWidth = dm.widthPixels;
      screenWidth = dm.widthPixels;
      screenHeight = dm.heightPixels;
      ScreenHeight = dm.heightPixels * 7 / 10;
    } else {
      ScreenWidth = dm.heightPixels;
      screenWidth = ScreenWidth;
      screenHeight = dm.widthPixels;
      ScreenHeight = dm.widthPixels * 7 / 10;
    }

    StringBuilder builder = new StringBuilder();
    builder.append(dm.widthPixels).append("|").append(dm.heightPixels);

    if (lineType == 0) {
      lineColor = "#108ee9";
    } else {
      lineColor = "#ffffff";
    }

    mPaintGreen.setColor(Color.parseColor(lineColor));

    float px = getContext().getResources().getDisplayMetrics().density;

    // 宽高比
    float screenRetio = 1.0f * ScreenWidth / ScreenHeight;
    // ScreenWidth is at most the longer side and ScreenHeight is 0.7 of it, so this ratio never
    // exceeds about 1.43 and both margins are always recomputed here.
    if (screenRetio < 1.6) {
      WidthSpacePara = (int) (ScreenWidth / 20f);
      HeightSpacePara = (int) (ScreenHeight / 25f);
    }

    leftViewWith = (int) (leftWidth * px + 0.5f);

    // This sets a fixed 20 dp side margin, so pw is 40 dp in pixels, for example 120 at density 3.
    WidthSpacePara = 20;
    int pw = (int) (WidthSpacePara * 2 * px + 0.5f);

    float deviceWithRatio = ScreenWidth - pw - leftViewWith;

    int imgHeight;
    int imgWidth;
    // The box always takes the full free width, with ratio read as height over width. For 1080
    // wide at density 3, with no leftWidth and ratio 0.63, this gives 960 by 604.
    imgWidth = (int) (deviceWithRatio);
    imgHeight = (int) (deviceWithRatio * ratio);

    // For that example x1 = 60 and x2 = 1020, which leaves 20 dp on each side after leftViewWith.
    x1 = leftViewWith + (ScreenWidth - imgWidth - leftViewWith) / 2;
    x2 = (ScreenWidth - (ScreenWidth - imgWidth - leftViewWith) / 2);
      // pw2 centres the box vertically in the band: (1344 - 604) / 2 = 370, so y1 = 370 and y2 =
      // 974. A box taller than the band makes pw2 negative and puts y1 above the top.
      int pw2 = (ScreenHeight - imgHeight) / 2;
      y1 = pw2;
      y2 = (ScreenHeight - pw2);

      lineWidth = (int)(3* px);
    Line_length = (int)(8* px);

      // Line_length ends as one sixth of the shorter box side, which is min(160, 100) = 100 here.
      Line_length = (x2-x1)/6;
    int temp = (y2-y1)/6;
    Line_length = Math.min(Line_length, temp);

    new StringBuilder("height:").append(ScreenHeight).append("wighth:").append(ScreenWidth);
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
    if (this.getWindowVisibility() == this.VISIBLE) {

      if (null == sh.getSurface()
          || false == sh.getSurface().isValid())
        return;

      Canvas canvas = sh.lockCanvas();
      if (null == canvas)
        return;

      // Clearing first keeps the box interior transparent instead of holding old buffer contents.
      canvas.drawColor(0, PorterDuff.Mode.CLEAR);

      Path path = new Path();
      path.addRoundRect(new RectF(x1, y1, x2, y2), 30, 30, Path.Direction.CCW);
      canvas.save();
      // The DIFFERENCE clip confines the dim colour and the lineWidth-grown rim rect to outside
      // the rounded box, so only a thin rim band shows.
      canvas.clipPath(path, Region.Op.DIFFERENCE);
      canvas.drawColor(mPaintBlack.getColor());
      mPaintGreen.setStrokeWidth(lineWidth);

      canvas.drawRoundRect(new RectF(x1 - lineWidth, y1 - lineWidth, x2 + lineWidth, y2+lineWidth),
          30,
          30, mPaintGreen);

        // This white rect runs from ScreenHeight down to 5/3 of it, and since 0.7 × 5/3 of the
        // long side exceeds the whole side, it covers the 30% below the band, for example 1344 to
        // 2240 on a 1920-pixel screen. The clip is still active, so the rect stops at the box if
        // the box reaches into it.
        Paint blackPainter = new Paint();
        blackPainter.setColor(Color.WHITE);
        canvas.drawRect(
                0,
                ScreenHeight,
                ScreenWidth,
                ScreenHeight * 5 / 3, blackPainter);


      canvas.restore();
      sh.unlockCanvasAndPost(canvas);
    }
  }

}
