/*
 * Masks the scan preview with a translucent colour, clears a hole at each result rect, may overlay
 * corner bitmaps on those rects, and reports taps inside a rect. Setting scanning and calling
 * scheduleBlink starts BlinkRunnable, which flips showCorners and redraws every 500 ms until
 * scanning is false.
 */
package com.alipay.mobile.scan.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MultiMaScanResult;
import com.alipay.mobile.scan.util.ServiceLocator;
import com.alipay.phone.scancode.config2.DrawableRes;

public class CodePosView extends View implements View.OnTouchListener {
  private int maskColor = Color.parseColor("#7b03112b");
  private Bitmap luBitmap;
  private Bitmap ruBitmap;
  private Bitmap ldBitmap;
  private Bitmap rdBitmap;
  private Paint bitmapPaint;
  private Paint maskPaint;
  /**
   * Volatile so a write from another thread is seen by BlinkRunnable on the UI thread; once false,
   * no further blink is posted.
   */
  public volatile boolean scanning;
  boolean showCorners;
  public static int multiFrameGap = 4;
  public MaScanResult[] maScanResults;
  public MaClickListener maClickListener;

  public CodePosView(Context context) {
    this(context, null);
  }

  public CodePosView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CodePosView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // An offscreen layer lets the DST_OUT paint clear only this view's own mask pixels, leaving
    // the preview beneath untouched.
    setLayerType(View.LAYER_TYPE_HARDWARE, null);
    Resources resources = context.getResources();
    luBitmap = BitmapFactory.decodeResource(resources, DrawableRes.scan_aimingbox_lu);
    ruBitmap = BitmapFactory.decodeResource(resources, DrawableRes.scan_aimingbox_ru);
    ldBitmap = BitmapFactory.decodeResource(resources, DrawableRes.scan_aimingbox_ld);
    rdBitmap = BitmapFactory.decodeResource(resources, DrawableRes.scan_aimingbox_rd);

    bitmapPaint = new Paint();
    bitmapPaint.setAntiAlias(true);

    maskPaint = new Paint();
    maskPaint.setAntiAlias(true);
    maskPaint.setColor(Color.WHITE);
    // DST_OUT keeps the destination only where the source is transparent, so each opaque rect
    // erases the mask; only the paint's alpha matters.
    PorterDuffXfermode stripXfermode = new PorterDuffXfermode(Mode.DST_OUT);
    maskPaint.setXfermode(stripXfermode);

    setOnTouchListener(this);
  }

  public final void scheduleBlink() {
    postDelayed(new BlinkRunnable(this), 500);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawColor(maskColor);
    Rect r = null;
    // The null check sits in the loop condition, so a null or empty result array leaves the whole
    // view masked.
    for (int i = 0; maScanResults != null && i < maScanResults.length; i++) {
      r = maScanResults[i].rect;
      canvas.drawRect(r, maskPaint);
    }
    if (showCorners) {
      for (int i = 0; maScanResults != null && i < maScanResults.length; i++) {
        r = maScanResults[i].rect;
        canvas.drawBitmap(luBitmap, r.left, r.top, bitmapPaint);
        // Right and bottom bitmaps are shifted by their size so their outer edge meets the rect:
        // right 300 and width 40 give x 260.
        canvas.drawBitmap(ruBitmap, r.right - ruBitmap.getWidth(), r.top, bitmapPaint);
        canvas.drawBitmap(ldBitmap, r.left, r.bottom - ldBitmap.getHeight(), bitmapPaint);
        canvas.drawBitmap(rdBitmap, r.right - rdBitmap.getWidth(), r.bottom - rdBitmap.getHeight(),
            bitmapPaint);
      }
    }
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    boolean indicator = true;
    Logger.d("CodePosView", event.toString());
    if (v == this) {
      // Every event on this view returns true, which keeps DOWN consumed so the later UP is
      // delivered; only UP is acted on.
      if (event.getAction() == MotionEvent.ACTION_UP) {
        int tIndex = -1; 
        float ex = event.getX();
        float ey = event.getY();
        // Coordinates are truncated to int and the first containing rect wins, so overlapping
        // rects resolve to the lowest index.
        for (int i = 0; maScanResults != null && i < maScanResults.length; i++) {
          if(maScanResults[i].rect.contains((int)ex,(int)ey)){
            tIndex = i;
            break;
          }
        }
        if(tIndex>=0 && maClickListener != null){
          maClickListener.onMaClick(maScanResults[tIndex]);
        }
      }
    } else {
      indicator = false;
    }
    return indicator;
  }

  public void setOnMaClickListener(MaClickListener maClickListener) {
    this.maClickListener = maClickListener;
  }
  public void setQrPosList(MultiMaScanResult maScanResults) {
    // Only the array reference is stored and no redraw is requested, so new rects appear at the
    // next invalidate, such as a blink.
    this.maScanResults = maScanResults.maScanResults;
  }
  public void setTouchEnable(boolean flag){
    android.view.View.OnTouchListener listener = null;
    if(flag){
      listener = this;
    }
    setOnTouchListener(listener);
  }

  public static boolean isMultiMaSupported() {
    boolean bool = false;
    ConfigService configService =
        ((ConfigService) (ServiceLocator.getInstance()
            .getExternalService(ConfigService.class.getName())));
    if (configService == null) {
      return bool;
    }
    String config = configService.getConfig("config_multi_frame_gap");
    try {
      multiFrameGap = Integer.parseInt(config);
    } catch (NumberFormatException e) {
      Logger.e("CodePosView", e.getMessage());
    }
    config = configService.getConfig("config_support_multi_ma");
    // Only the exact, case-sensitive string YES enables multi-code support; a null config compares
    // unequal.
    if (TextUtils.equals(config, "YES")) {
      bool = true;
    } else {
      bool = false;
    }
    return bool;
  }
}
